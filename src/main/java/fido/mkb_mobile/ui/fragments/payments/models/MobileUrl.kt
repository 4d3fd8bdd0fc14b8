package fido.mkb_mobile.ui.fragments.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A link of the payment catalogue (mobile_urls), one URL per language.
 */
class MobileUrl : Serializable {

    var url_en: String? = null
    var url_uzl: String? = null
    var url_uzc: String? = null
    var url_ru: String? = null
    var code: String? = null

    @SerializedName("discription")
    var description: String? = null
}
