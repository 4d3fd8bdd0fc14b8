package fido.mkb_mobile.ui.fragments.payments.models

import java.io.Serializable

/**
 * A code/name row of a picker list (ServicesAdapter, BottomSheetCodeAndName). addition carries
 * an extra value of the row, price an optional amount shown next to the name.
 */
class AllServiceLists : Serializable {
    var code: String? = null
    var name: String? = null
    var addition: String? = null
    var price: String? = null
}
