/*
 * Wraps LimitIdName entries with result and message; every field defaults to empty.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model

data class LimitParamList (
        var limit_id : ArrayList<LimitIdName> = ArrayList(),
        var result : String = "",
        var msg : String = ""
)
