/*
 * A plain class of six string fields, not a data class, so it gets no generated equals or
 * toString.
 */
package fido.mkb_mobile.ui.fragments.credit.models

class OperationsCredit {
   /**
    * Reading any of these lateinit fields before it is assigned throws
    * UninitializedPropertyAccessException.
    */
   lateinit var month_number: String
   lateinit var oper_date: String
   lateinit var sum_dept: String
   lateinit var sum_percent: String
   lateinit var sum_all: String
   lateinit var saldo_dept: String
}
