/*
 * Holds a flat record of personal data, where each field is a String that Gson fills from the
 * snake_case JSON key named in its SerializedName annotation. Every field has an empty string as
 * its Kotlin default.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

/**
 * Birth country, citizenship and nationality each come as a pair: a text value and a separate id
 * field. The three last_update fields stay plain strings, with no date parsing done here.
 */
data class CommonData(
    @SerializedName("birth_country")
    val birthCountry: String = "",
    @SerializedName("birth_country_id")
    val birthCountryId: String = "",
    @SerializedName("birth_date")
    val birthDate: String = "",
    @SerializedName("birth_place")
    val birthPlace: String = "",
    @SerializedName("citizenship")
    val citizenship: String = "",
    @SerializedName("citizenship_id")
    val citizenshipId: String = "",
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("first_name_en")
    val firstNameEn: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("inn")
    val inn: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("last_name_en")
    val lastNameEn: String = "",
    @SerializedName("last_update_address")
    val lastUpdateAddress: String = "",
    @SerializedName("last_update_inn")
    val lastUpdateInn: String = "",
    @SerializedName("last_update_pass_data")
    val lastUpdatePassData: String = "",
    @SerializedName("middle_name")
    val middleName: String = "",
    @SerializedName("nationality")
    val nationality: String = "",
    @SerializedName("nationality_id")
    val nationalityId: String = "",
    @SerializedName("pinfl")
    val pinfl: String = "",
    @SerializedName("sdk_hash")
    val sdkHash: String = ""
)
