/*
 * Holds a list of remittance requests with a result code and message.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models

import java.util.ArrayList

data class RemmitanceListResponse(val client_requests : ArrayList<RemmitanceItem>, var result: Int, var msg : String)
