/*
 * Holds one history entry as twelve strings, so amounts and dates must be parsed before any sum or
 * sort.
 */
package fido.mkb_mobile.ui.fragments.my_cards.models

data class LocalMonitoring(
    val contract_id: String,
    val amount: String,
    val service_type: String,
    val currency_code: String,
    val provider_name: String,
    val icon_name: String,
    val date_birth: String,
    val provider_amount: String,
    val transact_id: String,
    val date_time: String,
    val card_number: String,
    val service_type_name: String
)
