package fido.mkb_mobile.ui.fragments.payments.models

/**
 * Reply to PREPARE_PAYMENT. level_position "-1" means the form is complete; sms_confirmation is
 * "Y" when CREATE_PAYMENT needs an SMS code.
 */
data class PreparePaymentResponse(
    var level_position: String? = null,
    var sms_confirmation: String? = null,
    var service_details: ArrayList<PaymentParams> = arrayListOf()
)
