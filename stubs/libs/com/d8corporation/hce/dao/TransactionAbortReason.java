// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** Why a tap was broken off before it finished. */
public enum TransactionAbortReason {
    CDCVM_BLOCKED
}
