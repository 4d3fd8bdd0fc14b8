/*
 * Asks the repository for the available credit amount for a product and card, passed together as
 * JSON, and emits the reply.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

suspend fun LiveDataScope<Any>.getMobileCreditAvailableAmount(productId: String, cardNumber: String, baseRepository: BaseRepository) {
    val json = JsonObject()
    json.addProperty("product_id", productId)
    json.addProperty("card_number", cardNumber)

    emit(baseRepository.getMobileCreditAvailableAmount(json))
}
