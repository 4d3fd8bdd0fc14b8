/*
 * One check entry's name, code and value, each defaulting to an empty string.
 */
package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.Expose

data class Check(
        @Expose var name: String = "",
        @Expose var code: String = "",
        @Expose var value: String = ""
)
