/*
 * Turns card lifecycle callbacks from the HCE library into CardEvent values pushed on one
 * PublishRelay, so subscribers get provisioning, activation, deletion, suspension and failure
 * notices as a single stream. Each callback first stores its card or exception on the matching
 * enum constant, then emits that constant.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils;

import com.d8corporation.hce.HCEAPI;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.listeners.CardListener;
import com.jakewharton.rxrelay2.PublishRelay;

public class CardLnr implements CardListener {
    public HCEAPI hce;

    /**
     * A PublishRelay delivers only to subscribers present at the moment of emission and never
     * terminates or errors, so a subscriber that attaches late misses earlier card events.
     */
    public final PublishRelay<CardEvent> cardEvent = PublishRelay.create();

    @Override
    public void cardProvisionCompleted(HCECard hceCard) {
        CardEvent.PROVISIONED.card = hceCard;
        cardEvent.accept(CardEvent.PROVISIONED);
    }

    @Override
    public void cardProvisionFailed(Exception e) {
        CardEvent.PROVISION_FAIL.exception = e;
        cardEvent.accept(CardEvent.PROVISION_FAIL);
    }

    @Override
    public void cardActivated(HCECard hceCard) {
        CardEvent.ACTIVATED.card = hceCard;
        cardEvent.accept(CardEvent.ACTIVATED);
    }

    @Override
    public void replenishmentRequired(HCECard hceCard, boolean isTransactionLimitSet) {

    }

    @Override
    public void cardDeleted(HCECard hceCard) {
        CardEvent.DELETED.card = hceCard;
        cardEvent.accept(CardEvent.DELETED);
    }

    @Override
    public void cardSuspended(HCECard hceCard) {
        CardEvent.SUSPENDED.card = hceCard;
        cardEvent.accept(CardEvent.SUSPENDED);
    }

    @Override
    public void cardStatusChangeFailed(HCECard hceCard, Exception e) {
        CardEvent.STATUS_CHANGE_FAILED.card = hceCard;
        CardEvent.STATUS_CHANGE_FAILED.exception = e;
        cardEvent.accept(CardEvent.STATUS_CHANGE_FAILED);
    }

    public enum CardEvent {
        PROVISIONED, PROVISION_FAIL, ACTIVATED, DELETED, SUSPENDED, REPLENISH_REQUIRED, STATUS_CHANGE_FAILED;

        /**
         * These fields sit on the shared enum constant, so the next callback of the same kind
         * overwrites them for everyone holding that value; read them as soon as the event arrives.
         */
        public HCECard card;
        public Exception exception;
    }
}
