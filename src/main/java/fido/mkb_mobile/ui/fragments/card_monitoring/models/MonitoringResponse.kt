/*
 * Models one page of a monitoring response as Gson reads it: a list of NewMonitoringItem entries
 * plus paging fields and totals, most of them carried as strings.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.models

import com.google.gson.annotations.Expose
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.NewMonitoringItem

/**
 * Code that builds this class must pass the first five properties, and the rest default to empty
 * strings, zero or false.
 */
data class MonitoringResponse(
    @Expose
    var content: List<NewMonitoringItem>,
    @Expose
    var totalDebit: String,
    @Expose
    var number: String,
    @Expose
    var totalPages: String,
    @Expose
    var last: String,
    @Expose
    val result: String = "",
    @Expose
    val first: String = "",
    @Expose
    val sort: String = "",
    @Expose
    val size: String = "",
    @Expose
    val numberOfElements: Int = 0,
    @Expose
    val totalCredit: String = "",
    @Expose
    val msg: String = "",
    @Expose
    val credit: Boolean = false,
    @Expose
    val totalElements: String = ""
)
