/*
 * Tests whether a card event is DELETED, both as a function object and as an extension property on
 * the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardDeletedPredicate : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.DELETED
}

internal val CardLnr.CardEvent.deleteCardSuccess: Boolean get() = CardDeletedPredicate(this)
