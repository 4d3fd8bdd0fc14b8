/*
 * Response body holding the list of saved templates and a result string.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.models

data class HomeMenuSavedPaymentResponse(
    val list: ArrayList<HomeSavedPayment>,
    val result: String
)
