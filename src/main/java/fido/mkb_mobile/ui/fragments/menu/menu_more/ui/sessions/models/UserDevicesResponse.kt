/*
 * Wraps a list of user devices together with message and result text.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models

data class UserDevicesResponse(
    val user_devices: ArrayList<UserDevice>,
    val msg: String,
    val result: String
)
