/*
 * Holds the reply to a credit creation; loan_id stays "0" unless it is assigned.
 */
package fido.mkb_mobile.ui.fragments.credit.models

class CreateMobileCreditResponse {
    lateinit var result: String
    lateinit var msg: String
    var loan_id: String = "0"
}
