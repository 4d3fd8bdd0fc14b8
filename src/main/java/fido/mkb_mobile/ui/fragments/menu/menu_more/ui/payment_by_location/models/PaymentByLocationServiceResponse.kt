/*
 * Pairs a list of PaymentByLocationService entries with result and msg strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models

import java.util.ArrayList

/**
 * Here result comes before msg, unlike PaymentByLocationResponse, which matters for positional
 * constructor calls.
 */
data class PaymentByLocationServiceResponse(
    val list: ArrayList<PaymentByLocationService>,
    val result : String,
    val msg : String)
