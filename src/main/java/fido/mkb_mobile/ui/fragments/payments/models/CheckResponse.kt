/*
 * Result, message and check entries. Gson fills checks from the JSON key print_check.
 */
package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckResponse(
    @Expose var result: String = "",
    @Expose var msg: String = "",
    @SerializedName("print_check") var checks : List<Check>
)
