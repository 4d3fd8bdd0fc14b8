/*
 * Tests whether a wallet event is WALLET_DELETED, both as a function object and as an extension
 * property on the event.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils.WalletLnr

internal object WalletDeletedPredicate : (WalletLnr.WalletEvt) -> Boolean {
    override fun invoke(value: WalletLnr.WalletEvt): Boolean =
        value == WalletLnr.WalletEvt.WALLET_DELETED
}

internal val WalletLnr.WalletEvt.walletDeleted: Boolean get() = WalletDeletedPredicate(this)
