/*
 * One saved payment template, Serializable for Java serialization; is_personal_account is mutable
 * because the adapter blanks bare Y/N values.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.models

import java.io.Serializable

data class HomeSavedPayment(
    val client_id: Int,
    val contract_id: Int,
    val detail_code: String,
    val icon_name: String,
    var is_personal_account: String,
    val lic: String,
    val name: String,
    val service_type: String,
    val temp_id: Int,
    val template_type: String
) : Serializable
