/*
 * Data class pairing an html string with result and msg strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models

data class BuildChequeResponse(
    val html: String,
    val result: String,
    val msg: String
)
