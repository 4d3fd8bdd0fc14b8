/*
 * Tests whether a card event is REPLENISH_REQUIRED, both as a function object and as an extension
 * property on the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardReplenishRequiredPredicate : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.REPLENISH_REQUIRED
}

internal val CardLnr.CardEvent.replenishRequired: Boolean get() = CardReplenishRequiredPredicate(this)
