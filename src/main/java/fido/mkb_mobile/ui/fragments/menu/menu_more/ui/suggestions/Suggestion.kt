/*
 * Gson model for one suggestion: the JSON key created_on fills date, and email is the only mutable
 * property.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions

import com.google.gson.annotations.SerializedName

class Suggestion(
    @SerializedName("mobile_phone") val mobile_phone: String,
    @SerializedName("text") val text: String,
    @SerializedName("fio") val fio: String,
    @SerializedName("email") var email: String,
    @SerializedName("created_on") val date: String,
    @SerializedName("theme") val theme: String,
)
