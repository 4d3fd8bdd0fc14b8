// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** What the person must do before tapping again. */
public enum TransactionRepeatReason {
    CONSENT_REQUIRED,
    CDCVM_REQUIRED
}
