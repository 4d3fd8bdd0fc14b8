/*
 * Holds one currency's buying and selling rates as strings, plus selection, ordering and view-type
 * fields. It is Serializable, so it can be passed between screens. @Expose marks each field for
 * Gson's exposure filtering.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates

import com.google.gson.annotations.Expose

import java.io.Serializable

class CurrencyRate : Serializable {

    @Expose
    var currency_code: String? = null

    @Expose
    var currency_char: String? = null

    @Expose
    var buying_rate: String? = null

    @Expose
    var selling_rate: String? = null

    @Expose
    var sb_course : String? = null

    /**
     * If any of these three fields is missing from the input, it keeps its default of false or 0.
     */
    @Expose
    var selected: Boolean = false

    @Expose
    var order: Int = 0

    @Expose
    var viewType: Int = 0




}
