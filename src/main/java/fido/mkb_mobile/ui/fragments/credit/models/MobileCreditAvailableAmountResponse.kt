package fido.mkb_mobile.ui.fragments.credit.models

/**
 * Carries result, msg and amount as Strings, without data-class equality or copy.
 */
class MobileCreditAvailableAmountResponse(
    var result: String,
    var msg: String,
    var amount: String
)
