/*
 * Tests whether a wallet event is WALLET_CREATED, both as a function object and as an extension
 * property on the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.WalletLnr

internal object WalletCreatedPredicate : (WalletLnr.WalletEvt) -> Boolean {
    override fun invoke(value: WalletLnr.WalletEvt): Boolean =
        value == WalletLnr.WalletEvt.WALLET_CREATED
}

internal val WalletLnr.WalletEvt.walletCreated: Boolean get() = WalletCreatedPredicate(this)
