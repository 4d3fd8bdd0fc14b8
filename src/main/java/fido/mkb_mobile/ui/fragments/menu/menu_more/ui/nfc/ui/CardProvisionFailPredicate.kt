/*
 * Tests whether a card event is PROVISION_FAIL, both as a function object and as an extension
 * property on the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardProvisionFailPredicate : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.PROVISION_FAIL
}

internal val CardLnr.CardEvent.cardProvisionFail: Boolean get() = CardProvisionFailPredicate(this)
