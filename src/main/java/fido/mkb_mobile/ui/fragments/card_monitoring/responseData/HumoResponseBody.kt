/*
 * Gson-read transaction count with its list of HumoTransaction entries.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.Expose

data class HumoResponseBody(@Expose val tranCount:Int,@Expose val transactions:ArrayList<HumoTransaction>)
