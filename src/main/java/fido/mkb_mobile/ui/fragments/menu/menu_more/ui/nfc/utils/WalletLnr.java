/*
 * Relays wallet lifecycle callbacks from the HCE library as WalletEvt values on a PublishRelay; a
 * creation failure first stores its exception on the WALLET_CREATION_FAILED constant.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils;

import com.d8corporation.hce.listeners.WalletListener;
import com.jakewharton.rxrelay2.PublishRelay;

public class WalletLnr implements WalletListener {

    public PublishRelay<WalletEvt> events = PublishRelay.create();

    @Override
    public void walletCreated() {
        events.accept(WalletEvt.WALLET_CREATED);
    }

    @Override
    public void walletCreationFailed(Exception e) {
        WalletEvt.WALLET_CREATION_FAILED.exception = e;
        events.accept(WalletEvt.WALLET_CREATION_FAILED);
    }

    @Override
    public void cardsDeleted() {
        events.accept(WalletEvt.CARDS_DELETED);
    }

    @Override
    public void walletDeleted() {
        events.accept(WalletEvt.WALLET_DELETED);
    }

    public enum WalletEvt{
        WALLET_CREATED, WALLET_DELETE_START, WALLET_DELETED, CARDS_DELETED, WALLET_CREATION_FAILED;
        /**
         * Only walletCreationFailed sets this, and it stays on the shared constant until the next
         * failure overwrites it.
         */
        public Exception exception;
    }
}
