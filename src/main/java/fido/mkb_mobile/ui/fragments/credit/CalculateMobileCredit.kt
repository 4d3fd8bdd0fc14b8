/*
 * Wraps product id and total sum in a JSON object, passes it to the repository's credit
 * calculation, and emits the result into the enclosing LiveData.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

suspend fun LiveDataScope<Any>.calculateMobileCredit(productId: String, sumAll: String, baseRepository: BaseRepository) {
    val json = JsonObject()
    json.addProperty("product_id", productId)
    json.addProperty("sum_all", sumAll)

    emit(baseRepository.calculateMobileCredit(json))
}
