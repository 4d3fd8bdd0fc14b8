/*
 * Holds one card account as a Serializable record whose fields default to empty strings or zero.
 * Read-only flags such as isBlocked are computed on each access by comparing fields to fixed
 * codes.
 */
package fido.mkb_mobile.base.models

import java.io.Serializable

class Account : Serializable{

    val bank_name = ""
    val filial_code = ""
    val account_id = ""
    val account_external = ""
    val uzcard_id = ""
    var balance = ""
    val currency = ""
    val currency_char = ""
    val out_sum = ""
    val in_sum = ""
    var sv_state = ""
    var sv_state_name = ""
    val owerdraft_limit = ""
    val state = ""
    val current_month = ""
    val cashback_state = ""
    val client_id = 0

    var card_name = ""
    var card_type = ""
    var card_number = ""
    var image_name = ""
    var exp_date = ""

    var is_default = ""
    var pincnt: Int? = 0

    val processing_server_status = ""

    /**
     * True when sv_state is one of the blocking state codes "009" or "017".
     */
    val isBlocked: Boolean
        get() = sv_state == "009" || sv_state == "017"

    /**
     * True only when pincnt is exactly 3, so a null count or any other value reads as not locked.
     */
    val isPinLocked: Boolean
        get() = pincnt == 3

    /**
     * True only when processing_server_status is exactly "1". The default empty string gives
     * false.
     */
    val isNotWorking : Boolean
        get() = processing_server_status == "1"
}
