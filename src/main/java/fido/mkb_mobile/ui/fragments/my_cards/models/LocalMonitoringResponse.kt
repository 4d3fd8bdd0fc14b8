/*
 * Wraps a list of history entries with result and message strings.
 */
package fido.mkb_mobile.ui.fragments.my_cards.models

data class LocalMonitoringResponse(
    val histories: ArrayList<LocalMonitoring>,
    val result: String,
    val msg: String
)
