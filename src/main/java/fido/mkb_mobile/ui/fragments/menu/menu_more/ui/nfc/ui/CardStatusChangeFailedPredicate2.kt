/*
 * This function object returns true only for the STATUS_CHANGE_FAILED card event, and it has no
 * extension property.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.CardLnr

internal object CardStatusChangeFailedPredicate2 : (CardLnr.CardEvent) -> Boolean {
    override fun invoke(value: CardLnr.CardEvent): Boolean =
        value == CardLnr.CardEvent.STATUS_CHANGE_FAILED
}
