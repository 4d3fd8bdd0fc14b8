/*
 * Serializable data class for one service entry, with merchant, terminal, address, phone and type
 * fields, all strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models

import java.io.Serializable

data class PaymentByLocationService(
    val icon_name : String ,
    val merchant_name : String,
    val serial_number : String,
    val merchant_id : String,
    val id : String,
    val service_type : String,
    val terminal_id : String,
    val address : String,
    val phone : String,
    val service_type_id : String = "50"
): Serializable
