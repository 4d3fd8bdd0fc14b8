/*
 * Holds one dated row of sums and a month number, all as strings.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class Graphs(
    var oper_date: String,
    var sum_all: String,
    var sum_percent: String,
    var sum_dept: String,
    var month_number: String
)
