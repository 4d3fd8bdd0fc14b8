package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import java.util.ArrayList

/**
 * No defaults, so every field must be supplied when built directly.
 */
data class DepositOperationsResponse(
    // список операций
    val dep_operations: ArrayList<DepositOperation>,
    // код результата
    val result: String,
    // текст сообщения о результате вызова метода
    val msg: String
)
