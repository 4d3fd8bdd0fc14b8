/*
 * Holds card strings plus result and message text, all empty by default.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model

data class CardListLimitResponse(
        var card_list: ArrayList<String> = ArrayList(),
        var msg: String = "",
        var result: String = ""
)
