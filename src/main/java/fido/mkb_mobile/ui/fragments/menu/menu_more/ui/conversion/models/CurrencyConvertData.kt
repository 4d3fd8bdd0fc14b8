/*
 * One rate between two currencies, with all three fields kept as strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.models

class CurrencyConvertData(var rate:String, var from_currency:String, var to_currency:String)
