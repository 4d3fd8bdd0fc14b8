// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.listeners;

import com.d8corporation.hce.dao.HCECard;

/** Told of changes to the wallet's cards. */
public interface CardListener {
    void cardProvisionCompleted(HCECard card);

    void cardProvisionFailed(Exception e);

    void cardActivated(HCECard card);

    void replenishmentRequired(HCECard card, boolean isTransactionLimitSet);

    void cardDeleted(HCECard card);

    void cardSuspended(HCECard card);

    void cardStatusChangeFailed(HCECard card, Exception e);
}
