/*
 * Answers the HCE library's consent and cardholder-verification questions for a payment. Consent
 * follows whether PowerManager reports the device as interactive. The final assessment passes on
 * any advice other than PROCEED and declines a PROCEED transaction whose amount is over a fixed
 * limit. The remaining checks return fixed values whatever card is passed.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.d8corporation.hce.dao.CDCVMMethod;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAdvice;
import com.d8corporation.hce.dao.TransactionRepeatReason;
import com.d8corporation.hce.listeners.TransactionConsentProvider;

import java.util.List;

public class CdCvmStatusProvider implements TransactionConsentProvider {

    private boolean authenticated = true;
    private final PowerManager powerManager;

    public CdCvmStatusProvider(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public TransactionAdvice getFinalAssessment(TransactionAdvice transactionAdvice, List<TransactionRepeatReason> list,
                                                Transaction transaction) {
        Log.d("Logger==", transactionAdvice.toString());
        // Advice other than PROCEED comes back unchanged, so this method can only turn PROCEED
        // into DECLINE, never the reverse.
        if(transactionAdvice!=TransactionAdvice.PROCEED){
            return transactionAdvice;
        }
        // Amounts above this limit are always declined
        if(transaction.getAmount()>75000000){
            return TransactionAdvice.DECLINE;
        }

        return TransactionAdvice.PROCEED;
    }

    @Override
    public boolean isConsentGiven() {
        return isDeviceInteractive();
    }

    @Override
    public boolean isCDCVMBlocked() {
        return false;
    }

    @Override
    public boolean isCDCVMEnabled() {
        return true;
    }

    @Override
    public boolean isAuthenticated(HCECard hceCard) {
        return true;
    }

    @Override
    public long getTimeOfLastSuccessfulCDCVM() {
        return -1;
    }

    @Override
    public CDCVMMethod getAuthenticationMethod() {
        return CDCVMMethod.PASSCODE;
    }

    private boolean isDeviceInteractive() {
        return powerManager.isInteractive();
    }
}
