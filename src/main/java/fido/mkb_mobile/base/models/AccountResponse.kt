/*
 * Carries a card list together with client fields and a result and message. need_update is
 * nullable but has no default, so every caller must pass it.
 */
package fido.mkb_mobile.base.models

import java.io.Serializable
import java.util.ArrayList

data class AccountResponse(

        var card_list: ArrayList<Account>,
        var client_id: String,
        val need_update: String?,
        val client_type_name: String? = "",
        val client_type_color: String? = "",
        val client_type_id: Int = 0,
        var fio: String,
        var token: String,
        var result: String,
        var msg: String

) : Serializable
