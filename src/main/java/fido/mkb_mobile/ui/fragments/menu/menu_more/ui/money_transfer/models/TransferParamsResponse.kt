/*
 * Carries the remittance types and countries returned with a result code and message.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models

import java.util.ArrayList

data class TransferParamsResponse(
        var result: Int,
        var msg: String,
        val remittance_types : ArrayList<RemittanceType>,
        val countries : ArrayList<RemittanceCountry>)
