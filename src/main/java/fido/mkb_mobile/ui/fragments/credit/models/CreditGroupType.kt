/*
 * Holds one credit group type as mutable fields: text attributes, including flags and currency,
 * plus lists of purposes, insurers, providers and products.
 */
package fido.mkb_mobile.ui.fragments.credit.models

import java.util.ArrayList

class CreditGroupType {
    lateinit var name: String
    lateinit var credit_group_type: String
    lateinit var is_online: String
    lateinit var currency: String
    lateinit var currency_name: String
    lateinit var type_info: String
    var loan_purposes: ArrayList<LoanPurposes> = arrayListOf()
    var loan_insure_compnys: ArrayList<LoanInsureCompany> = arrayListOf()
    var loan_providers: ArrayList<LoanProviders> = arrayListOf()
    /**
     * Unlike the lists above, this has no default, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credit_products: ArrayList<CreditProducts>

}
