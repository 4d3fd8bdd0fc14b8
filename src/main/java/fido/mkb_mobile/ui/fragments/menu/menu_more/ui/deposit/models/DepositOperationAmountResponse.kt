/*
 * Response holding a result code, a message, an amount and a flag for whether the amount may be
 * edited, all as strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

data class DepositOperationAmountResponse(
    val result: String,
    val msg: String,
    val amount: String,
    val is_edit_amount: String
)
