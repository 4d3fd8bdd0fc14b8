/*
 * Tests whether a card event is ACTIVATED, both as a function object and as an extension property
 * on the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardActivatedPredicate : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.ACTIVATED
}

internal val CardLnr.CardEvent.activated: Boolean get() = CardActivatedPredicate(this)
