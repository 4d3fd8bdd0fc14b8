// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** How a finished tap ended. */
public enum CompletedTransactionOutcome {
    AUTHORIZE_ONLINE,
    AUTHENTICATE_OFFLINE,
    DECLINE_BY_TERMINAL,
    DECLINE_BY_CARD,
    WALLET_ACTION_REQUIRED
}
