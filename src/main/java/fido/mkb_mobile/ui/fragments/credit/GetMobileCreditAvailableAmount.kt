package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.liveData

import com.google.gson.JsonObject

/**
 * Emits one result per call, after the LiveData gains an observer.
 */
fun CreditViewModel.getMobileCreditAvailableAmount(productId: String, cardNumber: String) = liveData {
    val json = JsonObject()
    json.addProperty("product_id", productId)
    json.addProperty("card_number", cardNumber)

    emit(baseRepository.getMobileCreditAvailableAmount(json))
}
