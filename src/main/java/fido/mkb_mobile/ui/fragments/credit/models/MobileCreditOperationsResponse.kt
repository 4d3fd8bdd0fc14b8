/*
 * Holds a result string, a msg string and a mutable list of CreditOperations.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class MobileCreditOperationsResponse(var result: String, var msg: String, var credit_operations:ArrayList<CreditOperations>)
