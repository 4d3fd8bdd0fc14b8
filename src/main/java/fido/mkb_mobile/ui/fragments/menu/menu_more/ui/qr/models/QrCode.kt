/*
 * A QR code field with optional name, id, value and length, each null by default.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.models

import java.io.Serializable

data class QrCode(
    var name: String? = null,
    var id: String? = null,
    var value: String? = null,
    var length: Int? = null,
    ) : Serializable
