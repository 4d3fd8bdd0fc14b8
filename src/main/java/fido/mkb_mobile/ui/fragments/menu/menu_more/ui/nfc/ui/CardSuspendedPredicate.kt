/*
 * Tests whether a card event is SUSPENDED, both as a function object and as an extension property
 * on the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardSuspendedPredicate : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.SUSPENDED
}

internal val CardLnr.CardEvent.suspended: Boolean get() = CardSuspendedPredicate(this)
