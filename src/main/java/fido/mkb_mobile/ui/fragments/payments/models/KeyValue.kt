package fido.mkb_mobile.ui.fragments.payments.models

import java.io.Serializable

/**
 * A payment parameter (key = parameter code, sent in "params" of PREPARE_PAYMENT /
 * CREATE_PAYMENT) and/or a row of the confirmation screen (name = label, value = text).
 * P2P labels its rows with key_string, conversion with title and cardname: they are the row's
 * name and value too.
 */
class KeyValue(
    var key: String? = null,
    var value: String? = null,
    var level_position: String? = null,
    var name: String = "",
    var title: String? = null,
    var cardname: String? = null,
    var key_string: String? = null
) : Serializable {
    init {
        if (name.isEmpty()) name = key_string ?: title ?: ""
        if (value == null) value = cardname
    }
}
