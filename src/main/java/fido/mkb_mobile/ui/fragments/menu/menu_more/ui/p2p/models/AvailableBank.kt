/*
 * One bank row: the prefix that picks its icon, a percentage kept as text, and a display name.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models

data class AvailableBank(
    val prefix: String,
    val percent: String,
    val bank_name: String
)
