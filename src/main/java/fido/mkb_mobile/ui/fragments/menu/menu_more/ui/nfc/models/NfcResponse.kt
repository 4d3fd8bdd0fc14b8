package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models

/**
 * Reply to the nfc_Transporter_Request tunnel: response_type is "onResponse" (resp_code,
 * resp_body) or "onFailure" (exception_type, exception_msg).
 */
data class NfcResponse(
    val response_type: String? = null,
    val resp_code: String? = null,
    val resp_body: String? = null,
    val exception_type: String? = null,
    val exception_msg: String? = null
)
