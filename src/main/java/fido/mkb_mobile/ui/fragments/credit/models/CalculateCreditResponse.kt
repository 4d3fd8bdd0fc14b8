/*
 * Holds a credit calculation reply: result status, message text and the list of operations.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class CalculateCreditResponse(
    var result: String,
    var msg: String,
    var operations: ArrayList<OperationsCredit>
)
