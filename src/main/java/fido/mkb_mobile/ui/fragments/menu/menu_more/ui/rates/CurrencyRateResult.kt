package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates

/**
 * Reply to GET_COURSE_LIST.
 */
data class CurrencyRateResult(
    var courses: ArrayList<CurrencyRate>? = null
)
