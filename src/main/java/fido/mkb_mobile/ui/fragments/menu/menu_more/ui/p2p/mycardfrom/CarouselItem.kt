/*
 * Holds one card's data as Serializable fields, mostly string-typed with empty defaults.
 * is_default can only be read and changed through is_default() and set_default(). The three status
 * helpers derive flags from processing_server_status, sv_state and pincnt.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.mycardfrom

import java.io.Serializable

class CarouselItem(

): Serializable {
    val account_id = ""
    val bank_name = ""
    val filial_code = ""
    var balance = ""
    val currency = ""
    val currency_char = ""
    var exp_date = ""
    var card_number = ""
    val account_external = ""
    val owerdraft_limit = ""
    val processing_server_status = ""
    val state = ""
    var sv_state = ""
    var sv_state_name = ""
    val in_sum = ""
    val out_sum = ""
    val current_month = ""
    private var is_default = ""
    var client_id = 0
        private set
    var card_name = ""
    var pincnt: Int? = 0
    val uzcard_id = ""
    val cashback_state = ""
    var image_name = ""
    var card_type = ""

    fun is_default(): String {
        return this.is_default
    }
    fun set_default(default: String) {
        this.is_default = default
    }
    fun isNotWorking() = processing_server_status == "1"
    fun isBlocked() = sv_state == "009" || sv_state == "017"
    /**
     * Only a count of exactly 3 counts as locked, and a null pincnt gives false.
     */
    fun isPinLocked() = pincnt?.toInt() == 3
}
