package fido.mkb_mobile.ui.fragments.payments.models

/**
 * Reply to CREATE_PAYMENT.
 */
data class CreatePaymentResponse(
    var transact_id: String? = null
)
