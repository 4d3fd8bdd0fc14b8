// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.listeners;

/** Told of the wallet's creation and deletion. */
public interface WalletListener {
    void walletCreated();

    void walletCreationFailed(Exception e);

    void cardsDeleted();

    void walletDeleted();
}
