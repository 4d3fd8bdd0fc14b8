package fido.mkb_mobile.ui.fragments.credit.models

/**
 * A credit application (application_list of GET_MOBILE_CREDIT_LIST). Every field defaults to an
 * empty string, so it can be read even when absent.
 */
class ApplicationData {
    var product_name: String = ""
    var status: String = ""
    var perc_rate: String = ""
    var summ_claim: String = ""
    var claim_date: String = ""
    var loan_term: String = ""
    var guar_type: String = ""
    var initiation_date: String = ""
    var mfo: String = ""
    var description: String = ""
    var error_msg: String = ""
}
