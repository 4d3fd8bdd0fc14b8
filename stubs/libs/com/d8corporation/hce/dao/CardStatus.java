// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** The state of a card in the wallet; only ACTIVATED cards pay. */
public enum CardStatus {
    NOT_ACTIVATED,
    ACTIVATED,
    SUSPENDED
}
