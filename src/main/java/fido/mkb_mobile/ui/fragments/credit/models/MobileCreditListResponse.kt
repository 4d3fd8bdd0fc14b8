package fido.mkb_mobile.ui.fragments.credit.models

import java.util.ArrayList

/**
 * Bundles result and msg with three lists: application_list of ApplicationData, plus credit_list
 * and offline_credit_list, which both hold CreditData.
 */
class MobileCreditListResponse(
    var result: String,
    var msg: String,
    var application_list: ArrayList<ApplicationData>,
    var credit_list: ArrayList<CreditData>,
    var offline_credit_list: ArrayList<CreditData>
)
