/*
 * Groups address, authentication method, common data, contacts and document data into the profile
 * that MyIdProfil carries.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

/**
 * Only authenticationMethod has a default.
 */
data class Profile(
    @SerializedName("address")
    val address: Address,
    @SerializedName("authentication_method")
    val authenticationMethod: String = "",
    @SerializedName("common_data")
    val commonData: CommonData,
    @SerializedName("contacts")
    val contacts: Contacts,
    @SerializedName("doc_data")
    val docData: DocData
)
