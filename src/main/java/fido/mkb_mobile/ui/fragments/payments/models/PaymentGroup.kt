package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A service group of the payment catalogue (service_groups). The server sends the names of every
 * language; MobileDBHelper reads one of them back into name and attaches service_list.
 */
class PaymentGroup : Serializable {

    var icon_name: String? = null
    var name_ru: String? = null
    var name_uzl: String? = null
    var name_uzc: String? = null
    var name_en: String? = null
    var service_group_code: String? = null

    @SerializedName("ord")
    var order: String? = null

    var group_code: String? = null
    var name: String? = null
    var service_list: ArrayList<PaymentService>? = null

    /**
     * Fills a group read from SQLite; name is already in the selected language.
     */
    fun PaymentGroup(group_code: String?, name: String?, icon_name: String?, order: String?) {
        this.group_code = group_code
        this.name = name
        this.icon_name = icon_name
        this.order = order
    }

    companion object {
        val TABLE_NAME = "service_groups"
        val INDEX_NAME_RU = "name_ru"
        val INDEX_NAME_UC = "name_uzc"
        val INDEX_NAME_UL = "name_uzl"
        val INDEX_NAME_EN = "name_en"
        val SERVICE_GROUP_CODE = "service_group_code"
        val ICON_NAME = "icon_name"
        val ORDER = "ord"
        val CONTRACT_ID = "contract_id"
        val PAYMENT_DETAIL_CODE = "payment_detail_code"
        val PAYMENT_TYPE = "payment_type"
        val PAYMENT_MIN_AMOUNT = "min_amount"
        val PAYMENT_MAX_AMOUNT = "max_amount"
        val PAYMENT_INFO = "info"
    }
}
