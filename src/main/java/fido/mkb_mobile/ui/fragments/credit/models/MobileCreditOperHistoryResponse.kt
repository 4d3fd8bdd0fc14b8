package fido.mkb_mobile.ui.fragments.credit.models

import java.util.ArrayList

/**
 * Wraps result and msg with a mutable list of CreditOperationsHistory entries; the data class
 * supplies equality and copy.
 */
data class MobileCreditOperHistoryResponse(
    var result: String,
    var msg: String,
    var credit_operations_histories: ArrayList<CreditOperationsHistory>
)
