/*
 * Holds one phone string that Gson reads from the JSON key phone.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

data class Contacts(
    @SerializedName("phone")
    val phone: String = ""
)
