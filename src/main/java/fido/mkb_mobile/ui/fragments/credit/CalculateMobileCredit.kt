package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.liveData

import com.google.gson.JsonObject

/**
 * The request starts only when the LiveData is observed and emits one result per call.
 */
fun CreditViewModel.calculateMobileCredit(productId: String, sumAll: String) = liveData {
    val json = JsonObject()
    json.addProperty("product_id", productId)
    json.addProperty("sum_all", sumAll)

    emit(baseRepository.calculateMobileCredit(json))
}
