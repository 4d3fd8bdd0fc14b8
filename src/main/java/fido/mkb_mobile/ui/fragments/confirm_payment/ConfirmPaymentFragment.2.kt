package fido.mkb_mobile.ui.fragments.confirm_payment

/**
 * Top-level constant, so it can be read without a fragment instance.
 */
const val SMS_CONFIRMATION = 2
