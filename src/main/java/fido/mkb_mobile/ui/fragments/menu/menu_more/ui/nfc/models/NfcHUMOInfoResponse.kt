/*
 * Response fields; only masked_pan may be left out, defaulting to null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models

data class NfcHUMOInfoResponse(
    val result: String,
    val msg: String,
    val bank_bin_code: String,
    val card_holder_id: String,
    val masked_pan: String? = null,
)
