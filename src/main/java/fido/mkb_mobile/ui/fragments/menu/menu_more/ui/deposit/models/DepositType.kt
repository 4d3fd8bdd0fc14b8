/*
 * Holds one deposit type's terms as nullable strings with no checks; it is Serializable, so an
 * instance can be written out whole.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import java.io.Serializable

class DepositType: Serializable {
    /**
     * Yes/no flags are kept as text, not Boolean.
     */
    var has_replenishment: String? = null
    var has_partial_withdrawal: String? = null
    var additional_info: String? = null
    var min_sum: String? = null
    var percent: String? = null
    var max_sum: String? = null
    var prolongation: String? = null
    var deposit_type: String? = null
    var deposit_type_name: String? = null
    var keeping_time_value: String? = null
}
