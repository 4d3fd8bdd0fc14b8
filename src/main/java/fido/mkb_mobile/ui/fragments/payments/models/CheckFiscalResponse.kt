/*
 * Result, message and fiscal QR link. Gson reads the link from the JSON key fiscal_qr_code_url.
 */
package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckFiscalResponse(
    @Expose var result: String = "",
    @Expose var msg: String = "",
    @SerializedName("fiscal_qr_code_url") var fiscal_qr_code: String = ""
)
