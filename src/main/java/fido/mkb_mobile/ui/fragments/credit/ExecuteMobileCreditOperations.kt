/*
 * Builds a credit operation request from loan, operation, amount and card, sends it through the
 * repository and emits the returned value.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

suspend fun LiveDataScope<Any>.executeMobileCreditOperations(loan_Id: String, operId: String, amount: String, cardNumber: String, baseRepository: BaseRepository) {
    val json = JsonObject()
    json.addProperty("loan_id", loan_Id)
    json.addProperty("oper_id", operId)
    // Amount is added as a string, so it serializes as quoted text rather than a JSON number.
    json.addProperty("amount", amount)
    json.addProperty("card_number", cardNumber)

    emit(baseRepository.executeMobileCreditOperations(json))
}
