/*
 * Carries a required integer status plus result, extra info and message strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model

data class LimitStatus (
    var status : Int,
    var result : String = "",
    var extra_info : String = "",
    var msg : String = ""
)
