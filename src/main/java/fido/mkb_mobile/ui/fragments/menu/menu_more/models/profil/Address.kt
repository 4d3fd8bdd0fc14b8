/*
 * Maps the snake_case JSON keys of an address record through Gson onto one permanent address
 * string and two nested registration objects.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("permanent_address")
    val permanentAddress: String = "",
    @SerializedName("permanent_registration")
    val permanentRegistration: PermanentRegistration,
    @SerializedName("temporary_registration")
    val temporaryRegistration: TemporaryRegistration
)
