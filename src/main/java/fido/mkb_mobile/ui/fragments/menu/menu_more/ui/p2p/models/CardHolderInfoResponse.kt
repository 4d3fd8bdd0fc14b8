/*
 * Card holder lookup reply with name, limit and percent as strings. errMsg is empty unless passed
 * in.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models

data class CardHolderInfoResponse(
    val fio: String, val limit: String, val percent: String, val errMsg: String = ""
)
