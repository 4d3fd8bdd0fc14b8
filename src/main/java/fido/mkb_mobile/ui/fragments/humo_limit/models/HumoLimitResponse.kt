/*
 * Wraps result, message and type fields around the limit entries in ref_data_all.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.models

data class HumoLimitResponse(
    val result: String,
    val msg: String,
    val code_owner: String,
    val ref_type: String,
    val ref_data_all: ArrayList<HumoLimit>
)
