/*
 * A data class of four string fields, so two instances with equal fields compare equal.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class OnlineCreditInfo(var loan_uid: String,
                            var client_name: String,
                            var filial_code: String,
                            var loan_summ: String)
