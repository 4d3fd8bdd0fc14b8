/*
 * A saved card entry whose name and number are mutable and both default to null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models

data class P2PHistory(var fio: String? = null, var card_number: String? = null)
