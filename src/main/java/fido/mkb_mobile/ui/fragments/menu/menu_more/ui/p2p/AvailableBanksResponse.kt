/*
 * Carries the server's two bank lists, read as UZCARD and HUMO, with result and message text.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.AvailableBank

data class AvailableBanksResponse(
    val bank_list: ArrayList<AvailableBank>,
    val humo_bank_list: ArrayList<AvailableBank>,
    val result: String,
    val msg: String,
)
