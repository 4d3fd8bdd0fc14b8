/*
 * Holds a rates reply: result and message strings plus rate entries.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.models

import java.util.ArrayList

data class ConversionRatesResponse(var result: String, var msg: String, var currency_rates: ArrayList<CurrencyConvertData>)
