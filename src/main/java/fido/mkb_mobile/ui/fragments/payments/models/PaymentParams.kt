/*
 * Holds one payment form field that is filled in two ways: Gson sets the properties from JSON,
 * where two properties take differently spelled keys, and the PaymentParams member function
 * overwrites the fields of an existing object with values read back from SQLite. The companion
 * constants name the payment_details table and its columns; the per-language columns match the
 * name_* and hint_* properties, while the member function takes a single name and hint instead.
 */
package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One input field of a payment form (payment_details of the catalogue, service_details of
 * PREPARE_PAYMENT). name and hint hold the texts in the selected language once read from SQLite.
 * Flags are "Y"/"N" strings.
 */
class PaymentParams : Serializable {

    var payment_detail_code: String? = null
    var name_ru: String? = null
    var name_uzl: String? = null
    var name_uzc: String? = null
    var name_en: String? = null
    var hint_ru: String? = null
    var hint_uzl: String? = null
    var hint_uzc: String? = null
    var hint_en: String? = null
    var is_visible: String? = null
    var param_type: String? = null
    var ord: String? = null
    var param_length: String? = null

    /**
     * Read from the JSON key is_need_send, which is also the IS_NEED_SEND column name; only the
     * Kotlin property name differs.
     */
    @SerializedName("is_need_send")
    var is_required: String? = null

    var is_read_only: String? = null
    /**
     * The class has a no-argument constructor, so Gson keeps these empty-string defaults when a
     * key is absent.
     */
    var code: String = ""

    /**
     * The spelling mondatory must match the JSON key and the MONDATORY column; changing it stops
     * the flag from being read.
     */
    @SerializedName("mondatory")
    var mandatory: String? = null

    var group_ord: String? = null
    var def_value: String = ""
    var icon_name: String? = null
    var level_position: String? = null
    var ref_code: String? = null
    var name: String = ""
    var hint: String? = null

    /**
     * Fills a parameter read from SQLite.
     */
    fun PaymentParams(
        payment_detail_code: String?, is_visible: String?, param_type: String?, ord: String?,
        param_length: String?, is_required: String?, is_read_only: String?, code: String,
        mandatory: String?, group_ord: String?, def_value: String, icon_name: String?,
        level_position: String?, name: String, hint: String?, ref_code: String?
    ) {
        // An ordinary member function, not a constructor: it overwrites sixteen fields of an
        // existing instance and leaves the eight name_* and hint_* fields as they were.
        this.payment_detail_code = payment_detail_code
        this.is_visible = is_visible
        this.param_type = param_type
        this.ord = ord
        this.param_length = param_length
        this.is_required = is_required
        this.is_read_only = is_read_only
        this.code = code
        this.mandatory = mandatory
        this.group_ord = group_ord
        this.def_value = def_value
        this.icon_name = icon_name
        this.level_position = level_position
        this.name = name
        this.hint = hint
        this.ref_code = ref_code
    }

    companion object {
        val TABLE_NAME = "payment_details"
        val MOBILE_URLS = "mobile_urls"
        val PAYMENT_DETAIL_CODE = "payment_detail_code"
        val INDEX_NAME_RU = "name_ru"
        val INDEX_NAME_UL = "name_uzl"
        val INDEX_NAME_UC = "name_uzc"
        val INDEX_NAME_EN = "name_en"
        val INDEX_HINT_RU = "hint_ru"
        val INDEX_HINT_UL = "hint_uzl"
        val INDEX_HINT_UC = "hint_uzc"
        val INDEX_HINT_EN = "hint_en"
        val IS_VISIBLE = "is_visible"
        val PARAM_TYPE = "param_type"
        val ORD = "ord"
        val PARAM_LENGTH = "param_length"
        val IS_NEED_SEND = "is_need_send"
        val IS_READ_ONLY = "is_read_only"
        val CODE = "code"
        val MONDATORY = "mondatory"
        val GROUP_ORD = "group_ord"
        val DEF_VALUE = "def_value"
        val ICON_NAME = "icon_name"
        val LEVEL_POSITION = "level_position"
        val REF_CODE = "ref_code"
    }
}
