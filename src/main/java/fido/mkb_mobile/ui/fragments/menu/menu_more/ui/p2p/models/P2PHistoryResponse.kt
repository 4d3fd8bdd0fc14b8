/*
 * History reply: msg and result strings alongside the card_list rows that P2PHistoryAdapter
 * displays.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models

data class P2PHistoryResponse(
    val msg: String, val result: String, val card_list: ArrayList<P2PHistory>
)
