/*
 * Holds a transact_id together with msg and result strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models

data class QRCodePaymentResponse(
    val transact_id: String,
    val msg: String,
    val result: String
)
