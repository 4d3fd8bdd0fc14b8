// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** A tap at a terminal: the amount in minor units (tiyin) and the ISO 4217 currency code. */
public class Transaction {
    private final long amount;
    private final String currencyCode;

    public Transaction(long amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
