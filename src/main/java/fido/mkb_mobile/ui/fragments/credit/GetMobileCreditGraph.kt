/*
 * Wraps a single loan id in JSON, fetches the repository's credit graph for it and emits the
 * result.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

suspend fun LiveDataScope<Any>.getMobileCreditGraph(loan_Id: String, baseRepository: BaseRepository) {
    val json = JsonObject()
    json.addProperty("loan_id", loan_Id)

    emit(baseRepository.getMobileCreditGraph(json))
}
