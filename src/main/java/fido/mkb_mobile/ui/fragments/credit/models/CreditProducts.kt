/*
 * Holds one credit product's attributes as mutable strings, flags and numeric limits included, so
 * any conversion to numbers or booleans happens wherever these values are read.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class CreditProducts(
    var is_online: String,
    var product_id: String,
    var name: String,
    var additional_info: String,
    var min_sum: String,
    var max_sum: String,
    var period_months_max: String,
    var first_pay_percent_max: String,
    var percent_rate_max: String,
    var purpose_name: String,
    var percent_rate_dlo: String,
    var grace_period_max: String,
    var delivery_form_name: String,
    var max_term: String,
    var term_type: String,
    var is_consumer: String
)
