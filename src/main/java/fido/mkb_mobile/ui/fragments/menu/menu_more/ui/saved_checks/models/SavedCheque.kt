/*
 * Data class pairing a display name with a payment_id string.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models

data class SavedCheque(
    val name: String,
    val payment_id: String
)
