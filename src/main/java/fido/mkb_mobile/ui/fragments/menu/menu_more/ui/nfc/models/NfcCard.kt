/*
 * Row data that NfcCardsAdapter draws: card id, default flag, status.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models

import com.d8corporation.hce.dao.CardStatus

data class NfcCard(
    val externalId: String,
    var isDefault: Boolean,
    var cardStatus: CardStatus,
)
