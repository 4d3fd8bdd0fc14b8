/*
 * Gson maps the JSON keys code and comparison_value onto this pair.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models

import com.google.gson.annotations.SerializedName

data class FaceCode(
    @SerializedName("code")
    val code: String,
    @SerializedName("comparison_value")
    val comparisonValue: Double
)
