/*
 * Data class holding a group's icon name, service type and name, and implementing Serializable.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models

import java.io.Serializable

data class PaymentByLocationGroup(
    val icon_name : String ,
    val service_type : String,
    val name : String
): Serializable
