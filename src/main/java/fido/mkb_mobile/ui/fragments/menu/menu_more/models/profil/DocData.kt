/*
 * Holds the identity document part of a profile. Gson maps it from JSON through the serialized
 * name on each property.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so it can be built with no arguments as a blank
 * placeholder.
 */
data class DocData(
    @SerializedName("doc_type")
    val docType: String = "",
    @SerializedName("doc_type_id")
    val docTypeId: String = "",
    @SerializedName("expiry_date")
    val expiryDate: String = "",
    @SerializedName("issued_by")
    val issuedBy: String = "",
    @SerializedName("issued_by_id")
    val issuedById: String = "",
    @SerializedName("issued_date")
    val issuedDate: String = "",
    @SerializedName("pass_data")
    val passData: String = ""
)
