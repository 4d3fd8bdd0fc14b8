/*
 * Forwards each payment callback from the HCE library's TransactionListener, with its arguments
 * unchanged, to an NFCPaymentListener that the UI supplies.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils;

import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;
import com.d8corporation.hce.listeners.CardNotAllowedReason;
import com.d8corporation.hce.listeners.TransactionListener;

import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.listeners.NFCPaymentListener;

public class TransactionLnr implements TransactionListener {

    /**
     * Stays null until setListenerForUI is called, so any callback before then throws
     * NullPointerException, except cardNotAllowed, which catches it.
     */
    private NFCPaymentListener nfcPaymentListener;

    /**
     * Every later callback goes to the listener set most recently.
     */
    public void setListenerForUI(NFCPaymentListener nfcPaymentListener){
        this.nfcPaymentListener = nfcPaymentListener;
    }

    @Override
    public void contactlessPaymentCompleted(HCECard hceCard, CompletedTransactionOutcome completedTransactionOutcome,
                                            Transaction transaction) {
       nfcPaymentListener.contactlessPaymentCompleted(hceCard, completedTransactionOutcome, transaction);
    }

    @Override
    public void contactlessPaymentFailed(HCECard hceCard, Exception e) {
        nfcPaymentListener.contactlessPaymentFailed(hceCard, e);
    }

    @Override
    public void contactlessPaymentAborted(HCECard hceCard, TransactionAbortReason transactionAbortReason, Exception e) {
        nfcPaymentListener.contactlessPaymentAborted(hceCard, transactionAbortReason, e);
    }

    @Override
    public void transactionStopped() {
        nfcPaymentListener.transactionStopped();
    }

    @Override
    public void cardNotAllowed(CardNotAllowedReason cardNotAllowedReason) {
        // Any exception from the UI listener here, including the one for a listener not yet set,
        // is caught and ignored, so the library never sees it.
        try {
            nfcPaymentListener.cardNotAllowed(cardNotAllowedReason);
        }catch (Exception ignored){}

    }
}
