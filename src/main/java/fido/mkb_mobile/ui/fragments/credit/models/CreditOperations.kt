/*
 * Data class for one credit operation; every field is a String, even the flags and the maximum
 * amount.
 */
package fido.mkb_mobile.ui.fragments.credit.models

data class CreditOperations(
        var oper_id: String,
        var name:String,
        var is_allowed:String,
        var oper_info:String,
        var is_readonly:String,
        var operation_property:String,
        var max_amount:String
)
