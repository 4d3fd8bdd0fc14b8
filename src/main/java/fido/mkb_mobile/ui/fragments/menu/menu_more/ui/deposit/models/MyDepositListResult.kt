/*
 * Wraps a deposit list reply: result, message and deposits, each null when absent.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

data class MyDepositListResult(
        var result: String? = null,
        var msg: String? = null,
        var deposits: ArrayList<MyDeposit>? = null
)
