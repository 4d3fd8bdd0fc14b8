/*
 * Holds a permanent registration address, pairing each place name with its id string, mapped from
 * JSON by Gson.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

/**
 * All fields default to empty strings, so MyIdProfil's default profile can create one with no
 * arguments.
 */
data class PermanentRegistration(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("cadastre")
    val cadastre: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("country_id")
    val countryId: String = "",
    @SerializedName("district")
    val district: String = "",
    @SerializedName("district_id")
    val districtId: String = "",
    @SerializedName("region")
    val region: String = "",
    @SerializedName("region_id")
    val regionId: String = "",
    @SerializedName("registration_date")
    val registrationDate: String = ""
)
