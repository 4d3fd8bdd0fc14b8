package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.listeners

import com.d8corporation.hce.dao.CompletedTransactionOutcome
import com.d8corporation.hce.dao.HCECard
import com.d8corporation.hce.dao.Transaction
import com.d8corporation.hce.dao.TransactionAbortReason
import com.d8corporation.hce.listeners.CardNotAllowedReason

/**
 * Every callback has an empty default body, so an implementer overrides only the events it
 * handles. Parameters are nullable and may arrive null.
 */
interface NFCPaymentListener {

    fun contactlessPaymentCompleted(
        hceCard: HCECard?,
        completedTransactionOutcome: CompletedTransactionOutcome?,
        transaction: Transaction?
    ) {
        // do nothing by default
    }

    fun contactlessPaymentAborted(
        hceCard: HCECard?,
        transactionAbortReason: TransactionAbortReason?,
        e: Exception?
    ) {
        // do nothing by default
    }

    fun contactlessPaymentFailed(
        hceCard: HCECard?,
        e: Exception?
    ) {
        // do nothing by default
    }

    fun transactionStopped() {
        // do nothing by default
    }

    fun cardNotAllowed(cardNotAllowedReason: CardNotAllowedReason?) {
        // do nothing by default
    }
}
