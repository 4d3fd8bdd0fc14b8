/*
 * Gson model for a suggestions reply: a result code, the list under the applications key, and msg.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions

import com.google.gson.annotations.SerializedName

data class SuggestionResponse(
    @SerializedName("result") val result: Int,
    @SerializedName("applications") val suggestionList: List<Suggestion>,
    @SerializedName("msg") val msg: String
)
