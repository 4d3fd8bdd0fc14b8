package fido.mkb_mobile.ui.fragments.payments.models

import java.io.Serializable

/**
 * A payment service (service_list, stored in service_types). nameIndex holds the name in the
 * selected language; it is set when the service is read back from SQLite.
 */
class PaymentService : Serializable {

    var icon_name: String? = null
    var name_ru: String? = null
    var name_uzl: String? = null
    var name_uzc: String? = null
    var name_en: String? = null
    var service_group_code: String? = null
    var contract_id: Int? = null
    var payment_detail_code: String? = null
    var payment_type: String? = null

    @get:JvmName("getOrder")
    var ord: String? = null

    var min_amount: String? = null
    var max_amount: String? = null
    var info: String? = null
    var nameIndex: String? = null

    /**
     * Fills a service read from SQLite.
     */
    fun PaymentService(
        icon_name: String?, contract_id: Int, payment_detail_code: String?, payment_type: String?,
        ord: String?, nameIndex: String?, min_amount: String?, max_amount: String?, info: String?
    ) {
        this.icon_name = icon_name
        this.contract_id = contract_id
        this.payment_detail_code = payment_detail_code
        this.payment_type = payment_type
        this.ord = ord
        this.nameIndex = nameIndex
        this.min_amount = min_amount
        this.max_amount = max_amount
        this.info = info
    }

    companion object {
        val TABLE_NAME = "service_types"
        val COLUMN_SERVICE_GROUP_CODE = "service_group_code"
        val ICON_NAME = "icon_name"
        val ORDER = "ord"
    }
}
