// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.listeners;

import com.d8corporation.hce.dao.CDCVMMethod;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAdvice;
import com.d8corporation.hce.dao.TransactionRepeatReason;

import java.util.List;

/** The app's say on each tap: whether the person consented and proved it is them, and the final advice. */
public interface TransactionConsentProvider {
    TransactionAdvice getFinalAssessment(TransactionAdvice advice, List<TransactionRepeatReason> repeatReasons,
                                         Transaction transaction);

    boolean isConsentGiven();

    boolean isCDCVMBlocked();

    boolean isCDCVMEnabled();

    boolean isAuthenticated(HCECard card);

    long getTimeOfLastSuccessfulCDCVM();

    CDCVMMethod getAuthenticationMethod();
}
