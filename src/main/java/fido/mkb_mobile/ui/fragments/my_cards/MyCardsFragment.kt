package fido.mkb_mobile.ui.fragments.my_cards

/**
 * Top-level constant, so any code in this package can use it without a fragment instance.
 */
const val SMS_ACTIVATION = 3
