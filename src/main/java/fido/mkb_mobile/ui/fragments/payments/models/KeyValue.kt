package fido.mkb_mobile.ui.fragments.payments.models

import java.io.Serializable

/**
 * A payment parameter (key = parameter code, sent in "params" of PREPARE_PAYMENT /
 * CREATE_PAYMENT) and/or a row of the confirmation screen (name = label, value = text).
 */
class KeyValue(
    var key: String? = null,
    var value: String? = null,
    var level_position: String? = null,
    var name: String = "",
    var title: String? = null,
    var cardname: String? = null,
    var key_string: String? = null
) : Serializable
