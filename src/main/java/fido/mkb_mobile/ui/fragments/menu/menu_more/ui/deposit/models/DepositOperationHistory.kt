/*
 * One deposit history entry: its date, the operation sum, the remaining balance and the operation
 * name, all kept as strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON keys oper_sum and oper_name onto the camel-case properties; date
 * and amount keep their JSON names.
 */
data class DepositOperationHistory(
    @SerializedName("date")
    val date: String,
    @SerializedName("oper_sum")
    val operationSum: String,//сумма операции
    @SerializedName("amount")
    val amount: String, //остаток
    @SerializedName("oper_name")
    val operationName: String)
