// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls,
// plus simulateTap, which plays a terminal's tap.
package com.d8corporation.hce;

import com.d8corporation.hce.dao.CardNetwork;
import com.d8corporation.hce.dao.CardStatus;
import com.d8corporation.hce.dao.CompletedTransactionOutcome;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAbortReason;
import com.d8corporation.hce.dao.TransactionAdvice;
import com.d8corporation.hce.dao.TransactionRepeatReason;
import com.d8corporation.hce.http.HTTPCallback;
import com.d8corporation.hce.http.HTTPClient;
import com.d8corporation.hce.http.HTTPException;
import com.d8corporation.hce.http.HTTPResponse;
import com.d8corporation.hce.internal.common.HCELogger;
import com.d8corporation.hce.listeners.CardListener;
import com.d8corporation.hce.listeners.CardNotAllowedReason;
import com.d8corporation.hce.listeners.TransactionConsentProvider;
import com.d8corporation.hce.listeners.TransactionListener;
import com.d8corporation.hce.listeners.WalletListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet: its id, PIN and cards, kept in memory. Each change is asked of the wallet server
 * through the app's HTTPClient, as a POST of a JSON object to the relative URL named on the
 * method; a 2xx reply (a JSON object, or empty) applies it, and the outcome goes to the app's
 * listeners on the thread the HTTPClient answers on. A tap at a terminal is played with
 * simulateTap and reported to the TransactionListener.
 */
public class HCEAPI {

    private final HTTPClient httpClient;
    private final WalletListener walletListener;
    private final CardListener cardListener;
    private final TransactionListener transactionListener;
    private final TransactionConsentProvider consentProvider;
    private final HCELogger logger = new HCELogger();
    private final List<HCECard> cards = new ArrayList<>();
    private String walletId;
    private String pin;
    private HCECard paymentCard;

    public HCEAPI(HTTPClient httpClient, WalletListener walletListener, CardListener cardListener,
                  TransactionListener transactionListener, TransactionConsentProvider consentProvider) {
        this.httpClient = httpClient;
        this.walletListener = walletListener;
        this.cardListener = cardListener;
        this.transactionListener = transactionListener;
        this.consentProvider = consentProvider;
    }

    public boolean isWalletCreated() {
        return walletId != null;
    }

    /** A copy of the wallet's cards, in the order they were added. */
    public List<HCECard> getCards() {
        return new ArrayList<>(cards);
    }

    public WalletCreator buildWalletCreator(String pushId, String customerId) {
        return new WalletCreator(pushId, customerId);
    }

    public class WalletCreator {
        private final String pushId;
        private final String customerId;
        private String hostAppId;
        private String walletPin;

        WalletCreator(String pushId, String customerId) {
            this.pushId = pushId;
            this.customerId = customerId;
        }

        public WalletCreator hostAppId(String hostAppId) {
            this.hostAppId = hostAppId;
            return this;
        }

        public WalletCreator pin(String pin) {
            walletPin = pin;
            return this;
        }

        /** "wallet/create" {customerId, pushId, hostAppId} → {walletId}. */
        public void createWallet() {
            post("wallet/create", json("customerId", customerId, "pushId", pushId, "hostAppId", hostAppId),
                    reply -> {
                        walletId = reply.getString("walletId");
                        pin = walletPin;
                        walletListener.walletCreated();
                    },
                    walletListener::walletCreationFailed);
        }
    }

    /**
     * "card/add" {walletId, pan, expiryDate, language, network, and the other details given} →
     * {externalId, status (default ACTIVATED)}. The card is added and reported provisioned, and
     * also activated when its status is ACTIVATED.
     */
    public void addCard(String pan, String cvc, String expiryDate, String language, String cardholderName,
                        String otp, String issuerData, CardNetwork network) {
        if (walletId == null) {
            cardListener.cardProvisionFailed(new IllegalStateException("No wallet"));
            return;
        }
        post("card/add", json("walletId", walletId, "pan", pan, "cvc", cvc, "expiryDate", expiryDate,
                        "language", language, "cardholderName", cardholderName, "otp", otp,
                        "issuerData", issuerData, "network", network),
                reply -> {
                    HCECard card = new HCECard(reply.getString("externalId"),
                            CardStatus.valueOf(reply.optString("status", CardStatus.ACTIVATED.name())));
                    cards.add(card);
                    cardListener.cardProvisionCompleted(card);
                    if (card.getStatus() == CardStatus.ACTIVATED) {
                        cardListener.cardActivated(card);
                    }
                },
                cardListener::cardProvisionFailed);
    }

    /** The wallet's own record of the card (the one given when the wallet does not hold it). */
    public HCECard getCardDetails(HCECard card) {
        for (HCECard c : cards) {
            if (c.getExternalId().equals(card.getExternalId())) {
                return c;
            }
        }
        return card;
    }

    public CardStatus getCardStatus(HCECard card) {
        return getCardDetails(card).getStatus();
    }

    /** "card/resume" {walletId, externalId} → the card is ACTIVATED. */
    public void resumeCard(HCECard card) {
        if (card == null) {
            cardListener.cardStatusChangeFailed(null, new IllegalArgumentException("No card"));
            return;
        }
        post("card/resume", json("walletId", walletId, "externalId", card.getExternalId()),
                reply -> {
                    card.setStatus(CardStatus.ACTIVATED);
                    cardListener.cardActivated(card);
                },
                e -> cardListener.cardStatusChangeFailed(card, e));
    }

    /** "card/delete" {walletId, externalId} → the card leaves the wallet. */
    public void removeCard(HCECard card) {
        post("card/delete", json("walletId", walletId, "externalId", card.getExternalId()),
                reply -> {
                    cards.remove(card);
                    if (paymentCard == card) {
                        paymentCard = null;
                    }
                    cardListener.cardDeleted(card);
                },
                e -> cardListener.cardStatusChangeFailed(card, e));
    }

    /** "card/replenish" {walletId, externalId}: asks the server for new payment keys for the card. */
    public void replenishCard(HCECard card) {
        if (card == null) {
            logger.w("No card to replenish");
            return;
        }
        post("card/replenish", json("walletId", walletId, "externalId", card.getExternalId()),
                reply -> logger.d("Card %s replenished", card.getExternalId()),
                e -> logger.e(e, "Replenishment of card %s failed", card.getExternalId()));
    }

    /** "wallet/delete" {walletId} → the wallet and its cards are gone. */
    public void deleteWallet() {
        if (walletId == null) {
            return;
        }
        post("wallet/delete", json("walletId", walletId),
                reply -> {
                    boolean hadCards = !cards.isEmpty();
                    cards.clear();
                    walletId = null;
                    pin = null;
                    paymentCard = null;
                    if (hadCards) {
                        walletListener.cardsDeleted();
                    }
                    walletListener.walletDeleted();
                },
                e -> logger.e(e, "Wallet deletion failed"));
    }

    /**
     * Readies the card for the next tap, once the wallet PIN is given. A card the wallet does not
     * hold, or one that is not ACTIVATED, is not allowed; a wrong PIN fails the payment.
     */
    public void startContactlessPayment(HCECard card, String pin) {
        if (card == null || !cards.contains(card)) {
            transactionListener.cardNotAllowed(CardNotAllowedReason.NO_CARD_SELECTED);
        } else if (card.getStatus() != CardStatus.ACTIVATED) {
            transactionListener.cardNotAllowed(CardNotAllowedReason.CARD_NOT_ACTIVATED);
        } else if (this.pin != null && !this.pin.equals(pin)) {
            transactionListener.contactlessPaymentFailed(card, new SecurityException("Wrong PIN"));
        } else {
            paymentCard = card;
        }
    }

    public void stopContactlessPayment() {
        paymentCard = null;
        transactionListener.transactionStopped();
    }

    /**
     * Plays a terminal's tap for the given amount (minor units) and ISO 4217 currency code. The
     * card readied by startContactlessPayment pays once: the wallet advises PROCEED when the
     * person consented and, with CDCVM on, is authenticated, the TransactionConsentProvider gives
     * the final advice, and the tap completes as AUTHORIZE_ONLINE (PROCEED) or DECLINE_BY_CARD.
     * With no readied card the card is not allowed; with CDCVM blocked the tap is aborted.
     */
    public void simulateTap(long amount, String currencyCode) {
        HCECard card = paymentCard;
        if (card == null) {
            transactionListener.cardNotAllowed(CardNotAllowedReason.NO_CARD_SELECTED);
            return;
        }
        if (card.getStatus() != CardStatus.ACTIVATED) {
            transactionListener.cardNotAllowed(CardNotAllowedReason.CARD_NOT_ACTIVATED);
            return;
        }
        if (consentProvider.isCDCVMBlocked()) {
            transactionListener.contactlessPaymentAborted(card, TransactionAbortReason.CDCVM_BLOCKED, null);
            return;
        }
        Transaction transaction = new Transaction(amount, currencyCode);
        List<TransactionRepeatReason> repeatReasons = new ArrayList<>();
        if (!consentProvider.isConsentGiven()) {
            repeatReasons.add(TransactionRepeatReason.CONSENT_REQUIRED);
        }
        if (consentProvider.isCDCVMEnabled() && !consentProvider.isAuthenticated(card)) {
            repeatReasons.add(TransactionRepeatReason.CDCVM_REQUIRED);
        }
        TransactionAdvice advice = consentProvider.getFinalAssessment(
                repeatReasons.isEmpty() ? TransactionAdvice.PROCEED : TransactionAdvice.DECLINE,
                repeatReasons, transaction);
        paymentCard = null;
        transactionListener.contactlessPaymentCompleted(card,
                advice == TransactionAdvice.PROCEED
                        ? CompletedTransactionOutcome.AUTHORIZE_ONLINE
                        : CompletedTransactionOutcome.DECLINE_BY_CARD,
                transaction);
    }

    /**
     * A remote-management push from the wallet server. "wallet/push" {walletId, message} →
     * {cards: [{externalId, status, replenish}]}, the cards as the server holds them: a card it no
     * longer lists is deleted, a changed status is applied and reported (ACTIVATED, SUSPENDED), a
     * new card is added, and replenish true asks for replenishment.
     */
    public void processPushNotification(String message) {
        if (walletId == null) {
            logger.w("Push ignored: no wallet");
            return;
        }
        post("wallet/push", json("walletId", walletId, "message", message),
                reply -> {
                    JSONArray list = reply.getJSONArray("cards");
                    List<HCECard> listed = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        CardStatus status = CardStatus.valueOf(item.getString("status"));
                        HCECard card = getCardDetails(new HCECard(item.getString("externalId"), status));
                        listed.add(card);
                        if (!cards.contains(card)) {
                            cards.add(card);
                            cardListener.cardProvisionCompleted(card);
                            reportStatus(card);
                        } else if (card.getStatus() != status) {
                            card.setStatus(status);
                            reportStatus(card);
                        }
                        if (item.optBoolean("replenish")) {
                            cardListener.replenishmentRequired(card, false);
                        }
                    }
                    for (HCECard card : getCards()) {
                        if (!listed.contains(card)) {
                            cards.remove(card);
                            cardListener.cardDeleted(card);
                        }
                    }
                },
                e -> logger.e(e, "Push handling failed"));
    }

    private void reportStatus(HCECard card) {
        if (card.getStatus() == CardStatus.ACTIVATED) {
            cardListener.cardActivated(card);
        } else if (card.getStatus() == CardStatus.SUSPENDED) {
            cardListener.cardSuspended(card);
        }
    }

    private interface Reply {
        void on(JSONObject reply) throws JSONException;
    }

    private interface Failure {
        void on(Exception e);
    }

    private void post(String relativeUrl, JSONObject body, Reply reply, Failure failure) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        logger.d("POST %s", relativeUrl);
        httpClient.call("POST", relativeUrl, headers, body.toString().getBytes(StandardCharsets.UTF_8),
                new HTTPCallback() {
                    @Override
                    public void onResponse(HTTPResponse response) {
                        int status = response.getStatusCode();
                        if (status < 200 || status > 299) {
                            failure.on(new HTTPException(status, HTTPException.Reason.Unknown,
                                    relativeUrl + " answered HTTP " + status));
                            return;
                        }
                        byte[] content = response.getContent();
                        try {
                            reply.on(new JSONObject(content == null || content.length == 0
                                    ? "{}" : new String(content, StandardCharsets.UTF_8)));
                        } catch (JSONException | IllegalArgumentException e) {
                            failure.on(e);
                        }
                    }

                    @Override
                    public void onFailure(HTTPException exception) {
                        failure.on(exception);
                    }
                });
    }

    // The given keys with their non-null values.
    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                try {
                    object.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return object;
    }
}
