/*
 * Top-level profile response wrapping a code, a message, the nested Profile and a client type
 * number.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

import com.google.gson.annotations.SerializedName

/**
 * The default profile fills every part empty; its positional empty string is authenticationMethod.
 */
data class MyIdProfil(
    @SerializedName("code")
    val code: Int = 1,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("profile")
    val profile: Profile = Profile(
        Address(
            permanentRegistration = PermanentRegistration(),
            temporaryRegistration = TemporaryRegistration()
        ),
        "",
        CommonData(),
        Contacts(),
        DocData()
    ),
    @SerializedName("client_type_id")
    val client_type_id: Int = 1
)
