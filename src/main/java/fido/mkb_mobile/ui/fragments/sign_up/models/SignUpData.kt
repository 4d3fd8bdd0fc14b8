/*
 * Holds sign-up fields and is Serializable, so it can be put into a Bundle.
 */
package fido.mkb_mobile.ui.fragments.sign_up.models

import java.io.Serializable

data class SignUpData(
    val phoneNumber: String, val dateExpire: String,
    val cardNumber: String, val password: String
) : Serializable
