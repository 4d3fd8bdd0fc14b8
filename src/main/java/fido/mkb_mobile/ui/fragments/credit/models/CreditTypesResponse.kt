/*
 * Pairs result and msg strings with a mutable list of CreditGroupType entries.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class CreditTypesResponse(
    var result: String,
    var msg: String,
    var credit_group_types: ArrayList<CreditGroupType>
)
