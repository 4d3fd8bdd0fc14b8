/*
 * Bundles result, msg and error_type strings with a mutable list of OnlineCreditInfo entries.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class TakeCreditIdResult(var result: String, var online_credit_info_list: ArrayList<OnlineCreditInfo>, var msg: String, var error_type: String)
