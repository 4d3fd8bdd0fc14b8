/*
 * Holds a list of NewMonitoringItem histories as Gson reads it, with a count, a result and a
 * message.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.Expose

data class DebitResponse(
    @Expose
    val totalCount: Int = 0,
    @Expose
    var histories: List<NewMonitoringItem>,
    @Expose
    val result: String = "",
    @Expose
    val msg: String = ""
)
