/*
 * Wraps a list of LimitInfo entries with result and message, empty by default.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model

data class LimitListResponse (
        var limitInfos : ArrayList<LimitInfo> = ArrayList(),
        var result : String = "",
        var msg : String = ""
)
