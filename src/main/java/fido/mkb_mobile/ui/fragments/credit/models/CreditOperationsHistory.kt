/*
 * One history entry with date, operation name and sum as strings; reading any before it is set
 * throws.
 */
package fido.mkb_mobile.ui.fragments.credit.models

class CreditOperationsHistory {
    lateinit var date: String
    lateinit var oper_name: String
    lateinit var oper_sum: String
}
