/*
 * Gson maps each snake_case JSON key onto the matching camelCase property.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists; the strings default to empty
 * and code defaults to 7.
 */
data class MyIdIdentification(
    @SerializedName("birthday")
    val birthday: String = "",
    @SerializedName("client_id")
    val clientId: String = "",
    @SerializedName("code")
    val code: Int = 7,
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("document_seria")
    val documentSeria: String = "",
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
)
