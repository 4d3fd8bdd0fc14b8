/*
 * Tests whether a card event is STATUS_CHANGE_FAILED, both as a function object and as the
 * cardStatusFail extension property.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardStatusChangeFailedPredicate : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.STATUS_CHANGE_FAILED

}

internal val CardLnr.CardEvent.cardStatusFail: Boolean get() = CardStatusChangeFailedPredicate(this)
