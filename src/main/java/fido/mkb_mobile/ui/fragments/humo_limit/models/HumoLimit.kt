/*
 * Holds one limit entry as display name, type and code strings.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.models

data class HumoLimit(
    val ref_name: String,
    val ref_type: String,
    val ref_code: String
)
