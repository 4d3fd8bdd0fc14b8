/*
 * Sends a loan id and account code as JSON to the repository's operation-history call and emits
 * the returned value into the LiveData.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

suspend fun LiveDataScope<Any>.getMobileCreditOperHistories(loan_Id: String, accountCode: String, baseRepository: BaseRepository) {
    val json = JsonObject()
    json.addProperty("loan_id", loan_Id)
    json.addProperty("account_code", accountCode)

    emit(baseRepository.getMobileCreditOperHistories(json))
}
