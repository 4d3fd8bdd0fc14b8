/*
 * Response with a result code, a message and two nullable lists of history entries, one for
 * deposit operations and one for percent operations.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import com.google.gson.annotations.Expose
import java.util.ArrayList

/**
 * Expose only has an effect when Gson is built with excludeFieldsWithoutExposeAnnotation; every
 * field here carries it, so all four are mapped either way.
 */
data class DepositOperationHistoryResponse(
        @Expose
        var result: String? = null,
        @Expose
        var msg: String? = null,
        @Expose
        var dep_operations_histories: ArrayList<DepositOperationHistory>? = null,
        @Expose
        var dep_percent_oper_histories: ArrayList<DepositOperationHistory>? = null
)
