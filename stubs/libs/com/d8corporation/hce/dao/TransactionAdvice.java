// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** The wallet's advice on a tap, which the app's TransactionConsentProvider may overrule. */
public enum TransactionAdvice {
    PROCEED,
    DECLINE
}
