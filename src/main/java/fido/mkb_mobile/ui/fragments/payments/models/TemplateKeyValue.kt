package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * A saved value of a payment template (payment_details of SAVE/GET_PAYMENT_TEMPLATE).
 */
class TemplateKeyValue : Serializable {
    @Expose
    var code: String? = null

    @Expose
    var value: String? = null

    @Expose
    var level_position: String? = null
}
