// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.listeners;

import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;

/** Told how each tap at a terminal went. */
public interface TransactionListener {
    void contactlessPaymentCompleted(HCECard card, CompletedTransactionOutcome outcome, Transaction transaction);

    void contactlessPaymentFailed(HCECard card, Exception e);

    void contactlessPaymentAborted(HCECard card, TransactionAbortReason reason, Exception e);

    void transactionStopped();

    void cardNotAllowed(CardNotAllowedReason reason);
}
