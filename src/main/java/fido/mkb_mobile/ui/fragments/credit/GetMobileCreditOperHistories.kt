package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.liveData

import com.google.gson.JsonObject

/**
 * Both ids go out as JSON strings under snake_case keys.
 */
fun CreditViewModel.getMobileCreditOperHistories(loan_Id: String, accountCode: String) = liveData {
    val json = JsonObject()
    json.addProperty("loan_id", loan_Id)
    json.addProperty("account_code", accountCode)

    emit(baseRepository.getMobileCreditOperHistories(json))
}
