package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One entry of a reference list (references_list): a code and its names, grouped by ref_code.
 */
class PaymentReference : Serializable {

    var ref_code: String? = null
    var code: String? = null
    var name_ru: String? = null
    var name_uzl: String? = null
    var name_uzc: String? = null
    var name_en: String? = null

    @SerializedName("ord")
    var order: String? = null

    var name: String? = null

    /**
     * Fills an entry read from SQLite; name is already in the selected language.
     */
    fun PaymentReference(ref_code: String?, code: String?, order: String?, name: String?) {
        this.ref_code = ref_code
        this.code = code
        this.order = order
        this.name = name
    }

    companion object {
        val TABLE_NAME = "references_list"
        val COLUMN_REF_CODE = "ref_code"
        val COLUMN_CODE = "code"
        val COLUMN_ORDER = "ord"
    }
}
