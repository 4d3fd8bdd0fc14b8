/*
 * Carries one monitoring entry that Gson fills by matching JSON keys to these property names
 * verbatim. Every field, even flags such as credit and reversal, is a nullable String that stays
 * null when its key is absent.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.Expose

class NewMonitoringItem {
    @Expose
    var acctbal: String? = null
    @Expose
    var actamt: String? = null
    @Expose
    var bankDate: String? = null
    @Expose
    var city: String? = null
    /**
     * Unlike the Boolean credit in HumoTransaction, this is text, so callers compare strings.
     */
    @Expose
    var credit: String? = null
    @Expose
    var currency: String? = null
    @Expose
    var hpan: String? = null
    @Expose
    var mcc: String? = null
    @Expose
    var merchant: String? = null
    @Expose
    var merchantName: String? = null
    @Expose
    var orgdev: String? = null
    @Expose
    var provider_icon_name: String? = null
    @Expose
    var reqamt: String? = null
    @Expose
    var resp: String? = null
    @Expose
    var reversal: String? = null
    @Expose
    var street: String? = null
    @Expose
    var terminal: String? = null
    @Expose
    var transType: String? = null
    @Expose
    var udate: String? = null
    @Expose
    var utime: String? = null
    @Expose
    var utrnno: String? = null
}
