/*
 * Response model with a result code, a message and an optional list of deposit group types; all
 * three default to null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import java.util.ArrayList

data class DepositCategoriesResult(
    var result: String? = null,
    var msg: String? = null,
    var deposit_group_types: ArrayList<DepositGroupType>? = null) {

}
