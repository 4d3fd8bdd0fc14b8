/*
 * Holds one card's limit entry as strings; only card_no has no default and must be passed.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model

data class LimitInfo(
        var card_no : String,
        var lmt_id : String = "",
        var tdy : String = "",
        var lmt : String = "",
        var mem_no : String = "",
        var dsc : String = "",
        var end_date : String = ""
)
