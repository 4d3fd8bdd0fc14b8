package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields by reflection, so a key missing from the response leaves a non-null
 * field holding null. Check before use. Amounts and dates stay strings exactly as sent, and
 * "crated_date" keeps that spelling to match the key.
 */
data class MyDeposit(
        @SerializedName("closed_day") val closedDay: String,
        @SerializedName("state_name") val stateName: String, // Наименование статуса
        @SerializedName("main_account") val mainAccount: String, // Операционный счет
        @SerializedName("deposit_info") val depositInfo: String, // Условия по вкладу
        @SerializedName("percent_amount") val percentAmount: String, // Сумма начисленных процентов
        @SerializedName("cashbox_type") val cashboxType: String, // Тип вклада
        @SerializedName("crated_date") val cratedDate: String, // Дата открытия вклада
        @SerializedName("closed_date") val closedDate: String, // Дата закрытия вклада
        @SerializedName("percent_account") val percentAccount: String, // Счет начисления процентов
        val percent: String,
        val name: String, // Наименование вклада
        @SerializedName("state_id") val stateID: String, // Код статуса
        @SerializedName("dep_id") val depID: String, // Номер вклада/продукта
        @SerializedName("current_amount") val currentAmount: String, // Текущий остаток
        val currency: String, // Код валюты
        @SerializedName("filial_code") val filialCode: String, // Код филиала
        @SerializedName("start_sum") val startSum: String, // Первоначально размещенная сумма
        @SerializedName("end_date") val endDate: String, // Окончание срока вклада
        @SerializedName("currency_name") val currencyName: String // Наименование валюты
) : Serializable
