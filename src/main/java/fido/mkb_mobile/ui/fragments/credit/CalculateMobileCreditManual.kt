/*
 * Packs manually entered loan terms into a JSON object, hands it to the repository's manual credit
 * calculation and emits whatever that call returns.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

suspend fun LiveDataScope<Any>.calculateMobileCreditManual(sumAll: String, percRate: String, initialPercent: String, termMonth: String, gracePeriod: String, startDate: String?, baseRepository: BaseRepository) {
    val json = JsonObject()
    json.addProperty("sum_all", sumAll)
    json.addProperty("perc_rate", percRate)
    json.addProperty("initial_percent", initialPercent)
    json.addProperty("term_month", termMonth)
    json.addProperty("grace_period", gracePeriod)
    // Gson stores a null startDate as JSON null, so the key is still present in the request.
    json.addProperty("start_date", startDate)

    emit(baseRepository.calculateMobileCreditManual(json))
}
