/*
 * Pairs a transaction count and a HumoTransaction list with a result string and an RE value.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.responseData

data class HumoResult(val tranCount:Int, val result:String, val RE:Int, val transactions: ArrayList<HumoTransaction>)
