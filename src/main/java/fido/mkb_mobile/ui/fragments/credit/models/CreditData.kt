/*
 * Holds one credit's details, all as strings; Gson matches JSON keys to property names, except
 * where @SerializedName names another key.
 */
package fido.mkb_mobile.ui.fragments.credit.models

import com.google.gson.annotations.SerializedName

class CreditData {
    /**
     * Reading any lateinit field that was never assigned throws
     * UninitializedPropertyAccessException, so a missing key fails on access rather than during
     * parsing.
     */
    lateinit var product_id: String
    lateinit var summ_loan: String
    lateinit var contract_date: String
    lateinit var open_date: String
    lateinit var close_date: String
    lateinit var graph: String
    lateinit var acc_dept_curr: String
    lateinit var acc_dept_arrear: String
    lateinit var perc_curr: String
    lateinit var perc_arrear: String
    lateinit var perc_rate: String
    lateinit var loan_id: String
    /**
     * Unlike the lateinit fields, provider_id, purpose_id and provider_name start as empty
     * strings, so they can be read when never assigned.
     */
    var provider_id: String = ""
    lateinit var error_msg: String
    lateinit var contract_code: String
    lateinit var acc_perc_curr: String
    lateinit var acc_perc_arrear: String
    lateinit var acc_perc_arrear2: String
    lateinit var guar_types: String
    lateinit var condition: String
    lateinit var product_name: String
    /**
     * The JSON key is capitalized, so the annotation maps it onto this lowercase-initial property.
     */
    @SerializedName("Kred_Curr") lateinit var kred_Curr: String
    @SerializedName("Acc_Kred_Arrear") lateinit var acc_Kred_Arrear : String
    lateinit var dept_arrear: String
    lateinit var dept_curr: String
    var purpose_id: String = ""
    var provider_name: String = ""
    lateinit var condition_name: String
}
