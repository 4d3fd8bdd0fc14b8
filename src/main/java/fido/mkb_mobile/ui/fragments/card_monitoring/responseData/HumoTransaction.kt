/*
 * Holds one card transaction record as Gson maps it from JSON. Each property name must match its
 * JSON key exactly, since nothing renames them, and every exposed value, amounts and dates
 * included, arrives as a nullable String that callers parse themselves.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.Expose

class HumoTransaction {
    @Expose
    var ABVR_NAME: String? = null
    @Expose
    var ACCNT_CCY: String? = null
    @Expose
    var ACCOUNT_NO: String? = null
    @Expose
    var ACQREF_NR: String? = null
    @Expose
    var ADD_INFO: String? = null
    @Expose
    var AMOUNT_NET: String? = null
    @Expose
    var APR_CODE: String? = null
    @Expose
    var APR_SCR: String? = null
    @Expose
    var BANK_C: String? = null
    @Expose
    var CARD: String? = null
    @Expose
    var CARD_ACCT: String? = null
    @Expose
    var CCY_EXP: String? = null
    @Expose
    var CITY: String? = null
    @Expose
    var CLIENT: String? = null
    @Expose
    var CL_ACCT_KEY: String? = null
    @Expose
    var COUNTERPARTY: String? = null
    @Expose
    var COUNTRY: String? = null
    @Expose
    var CTIME: String? = null
    @Expose
    var DEAL_DESC: String? = null
    @Expose
    var EXP_DATE: String? = null
    @Expose
    var FLD_104: String? = null
    @Expose
    var GROUPC: String? = null
    @Expose
    var INTERNAL_NO: String? = null
    @Expose
    var LOCKING_FLAG: String? = null
    @Expose
    var MCC_CODE: String? = null
    @Expose
    var MERCHANT: String? = null
    @Expose
    var POINT_CODE: String? = null
    @Expose
    var POST_DATE: String? = null
    @Expose
    var REC_DATE: String? = null
    @Expose
    var STAN: String? = null
    @Expose
    var TERM_ID: String? = null
    @Expose
    var TRAN_AMT: String? = null
    @Expose
    var TRAN_CCY: String? = null
    @Expose
    var TRAN_DATE_TIME: String? = null
    @Expose
    var TRAN_TYPE: String? = null
    @Expose
    var TR_CODE: String? = null
    @Expose
    var TR_CODE2: String? = null
    @Expose
    var TR_FEE: String? = null
    @Expose
    var TR_FEE2: String? = null
    var credit: Boolean = false
    /**
     * Starts at 1, but because it is exposed, a viewType key in the JSON replaces that default.
     */
    @Expose
    var viewType: Int? = 1
}
