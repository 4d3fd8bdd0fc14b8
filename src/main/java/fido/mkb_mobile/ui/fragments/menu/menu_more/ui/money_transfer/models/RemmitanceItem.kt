/*
 * Holds one remittance record, with amount, dates, state and currency kept as nullable strings
 * that default to null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models

data class RemmitanceItem(
        var remittance_id: String? = null,
        var operation_id: String? = null,
        var operation_name: String? = null,
        var remittance_type_name: String? = null,
        var remittance_type_img_name: String? = null,
        var remittance_amount: String? = null,
        var created_date: String? = null,
        var modified_date: String? = null,
        var client_phone: String? = null,
        var card_number: String? = null,
        var state_id: String? = null,
        var state_name: String? = null,
        var message: String? = null,
        var country: String? = null,
        var fio: String? = null,
        var currency_name: String? = null,
        var conversion: RemConversion? = null
)
