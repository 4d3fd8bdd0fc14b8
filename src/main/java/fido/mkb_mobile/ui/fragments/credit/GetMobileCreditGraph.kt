package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.liveData

import com.google.gson.JsonObject

/**
 * Sends only loan_id and emits once when the LiveData is observed.
 */
fun CreditViewModel.getMobileCreditGraph(loan_Id: String) = liveData {
    val json = JsonObject()
    json.addProperty("loan_id", loan_Id)

    emit(baseRepository.getMobileCreditGraph(json))
}
