/*
 * Holds one insurance option's insurance_name, comission_perc and insurance_id, each a mutable
 * String.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class LoanInsureCompany(
    var insurance_name: String,
    var comission_perc: String,
    var insurance_id: String
)
