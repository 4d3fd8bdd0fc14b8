/*
 * Holds one device entry from a user's device list as plain immutable values.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models

data class UserDevice(
    val device_code: String,
    val device_type: String,
    val device_name: String,
    val state: String,
    val created_on: String,
    val modified_on: String
)
