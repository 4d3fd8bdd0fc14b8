package fido.mkb_mobile.ui.fragments.credit.models

/**
 * Joins purpose, account and client fields for one provider_id in one record, every field a
 * mutable non-null String.
 */
data class LoanProviders(
    var mobile_phone: String,
    var provider_id: String,
    var purpose_id: String,
    var account_inn: String,
    var account_name: String,
    var purpose_name: String,
    var account_mfo: String,
    var client_id: String,
    var account_code: String,
    var client_name: String
)
