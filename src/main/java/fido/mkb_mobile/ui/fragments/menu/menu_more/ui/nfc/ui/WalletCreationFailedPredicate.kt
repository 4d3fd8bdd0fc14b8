/*
 * Tests whether a wallet event is WALLET_CREATION_FAILED, both as a function object and as the
 * walletFailed extension property.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.WalletLnr

internal object WalletCreationFailedPredicate : (WalletLnr.WalletEvt) -> Boolean {
    override fun invoke(value: WalletLnr.WalletEvt): Boolean =
        value == WalletLnr.WalletEvt.WALLET_CREATION_FAILED
}

internal val WalletLnr.WalletEvt.walletFailed: Boolean get() = WalletCreationFailedPredicate(this)
