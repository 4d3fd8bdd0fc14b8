// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls,
// plus simulateTap, which plays a terminal's tap.
package com.d8corporation.hce;

import android.content.Context;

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

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.hce.remote.AppSettings;
import app.hce.remote.CardManager;
import app.hce.remote.CardOperationFactory;
import app.hce.remote.CardStore;
import app.hce.remote.ConfigStore;
import app.hce.remote.Credentials;
import app.hce.remote.IdentifierFactory;
import app.hce.remote.IdentifierModule;
import app.hce.remote.NetworkClient;
import app.hce.remote.RegistrationCallback;
import app.hce.remote.RegistrationData;
import app.hce.remote.RegistrationResponse;
import app.hce.remote.RegistrationResult;
import app.hce.remote.RemoteManagementService;
import app.hce.remote.RemoteResponse;
import app.hce.remote.RemoteTask;
import app.hce.remote.ReplenishmentInfo;
import app.hce.remote.ReplenishmentManager;
import app.hce.remote.ReplenishmentRequest;
import app.hce.remote.StatusData;
import app.hce.remote.TokenStore;

/**
 * The wallet: its id, PIN and cards, kept in memory. Each change is asked of the wallet server
 * through the app's HTTPClient, as a POST of a JSON object to the relative URL named on the
 * method; a 2xx reply (a JSON object, or empty) applies it, and the outcome goes to the app's
 * listeners on the thread the HTTPClient answers on. A tap at a terminal is played with
 * simulateTap and reported to the TransactionListener.
 *
 * The SDK's remote management is the app's own package app.hce.remote: this stand-in creates its
 * RemoteManagementService and ReplenishmentManager with the wallet's stores below, registers each
 * added card through ReplenishmentManager.register (which gives the keys remote management uses)
 * and hands D8WLT/VTS pushes to RemoteManagementService.processPushNotification.
 */
public class HCEAPI {

    private final HTTPClient httpClient;
    private final WalletListener walletListener;
    private final CardListener cardListener;
    private final TransactionListener transactionListener;
    private final TransactionConsentProvider consentProvider;
    private final HCELogger logger = new HCELogger();
    private final List<HCECard> cards = new ArrayList<>();
    private final Context context;
    private final RemoteManagementService remoteManagement;
    private final ReplenishmentManager replenishment;
    private String walletId;
    private String pin;
    private HCECard paymentCard;
    // The remote-management registration: the MPA id (hex) and its keys (MPA key, then secret key).
    private String mpaId;
    private byte[] mpaKeys;

    public HCEAPI(Context context, HTTPClient httpClient, WalletListener walletListener, CardListener cardListener,
                  TransactionListener transactionListener, TransactionConsentProvider consentProvider) {
        this.context = context;
        this.httpClient = httpClient;
        this.walletListener = walletListener;
        this.cardListener = cardListener;
        this.transactionListener = transactionListener;
        this.consentProvider = consentProvider;
        AppSettings settings = new Settings();
        CardManager cardManager = new CardManager() {
            @Override
            public List<HCECard> getCards() {
                return HCEAPI.this.getCards();
            }

            @Override
            public void forgetCards() {
                // the cards are held only in memory: there is nothing to read again
            }
        };
        TokenStore tokenStore = () -> paymentCard = null;
        CardOperationFactory statusOperations = StatusTask::new;
        ConfigStore configStore = () -> deviceId().getBytes(StandardCharsets.US_ASCII);
        remoteManagement = new RemoteManagementService(context, settings, cardManager, httpClient, logger,
                tokenStore, () -> {
                    mpaId = null;
                    mpaKeys = null;
                }, statusOperations, reference -> null, configStore, (code, request) -> null);
        replenishment = new ReplenishmentManager(new Store(), new Client(), settings, cardListener, cardManager);
    }

    /** The phone's id, as the app's IdentifierModule gives it. */
    private String deviceId() {
        return IdentifierFactory.proxyProvideIdentifier(new IdentifierModule(), context);
    }

    /** The keys and ids remote management uses: none until a card's registration is stored. */
    private class Settings implements AppSettings {
        @Override
        public byte[] getKey() {
            return mpaKeys == null ? null : java.util.Arrays.copyOfRange(mpaKeys, 0, 16);
        }

        @Override
        public byte[] getSecondaryKey() {
            return mpaKeys == null ? null : java.util.Arrays.copyOfRange(mpaKeys, 16, mpaKeys.length);
        }

        @Override
        public String getCmsMpaId() {
            return mpaId;
        }

        @Override
        public String getUserId() {
            return walletId;
        }
    }

    /** Keeps the registration's credentials; the stand-in stores no replenishment entries. */
    private class Store implements CardStore {
        @Override
        public void saveCredentials(Credentials credentials) {
            mpaId = credentials.getId();
            mpaKeys = credentials.getSecret();
        }

        @Override
        public List<ReplenishmentInfo> getReplenishments(boolean done) {
            return Collections.emptyList();
        }
    }

    /** The registration and replenishment calls, to the wallet server. */
    private class Client implements NetworkClient {
        /** "rm/register" {walletId, deviceId} → {id, secret} (hex). */
        @Override
        public RegistrationResult register(RegistrationData data) {
            RegistrationResult[] result = new RegistrationResult[1];
            CountDownLatch done = new CountDownLatch(1);
            post("rm/register", json("walletId", walletId, "deviceId", data.getDeviceId()),
                    reply -> {
                        String id = reply.getString("id");
                        String secret = reply.getString("secret");
                        result[0] = registration(RegistrationResult.Status.SUCCESS, id, secret, null);
                        done.countDown();
                    },
                    e -> {
                        boolean network = !(e instanceof HTTPException) || ((HTTPException) e).getStatusCode() == 0;
                        result[0] = registration(network ? RegistrationResult.Status.ERROR_NETWORK
                                : RegistrationResult.Status.ERROR_DCBP, null, null, e.getMessage());
                        done.countDown();
                    });
            try {
                if (!done.await(30, TimeUnit.SECONDS)) {
                    return registration(RegistrationResult.Status.ERROR_NETWORK, null, null, "No answer");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return registration(RegistrationResult.Status.ERROR_NETWORK, null, null, "Interrupted");
            }
            return result[0];
        }

        /** "rm/replenish" {walletId, userId, deviceId}. */
        @Override
        public void send(ReplenishmentRequest request, java.util.function.Consumer<RemoteResponse> onResponse,
                         java.util.function.Consumer<Exception> onError) {
            post("rm/replenish", json("walletId", walletId, "userId", request.userId, "deviceId", request.deviceId),
                    reply -> onResponse.accept(new RemoteResponse() {
                    }), onError::accept);
        }
    }

    private static RegistrationResult registration(RegistrationResult.Status status, String id, String secret,
                                                   String message) {
        return new RegistrationResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public RegistrationResponse getResponse() {
                return new RegistrationResponse() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public String getSecret() {
                        return secret;
                    }
                };
            }

            @Override
            public String getErrorMessage() {
                return message;
            }
        };
    }

    /** DESTKNSTATUS: once the server has its proof, the card takes the status sent and it is reported. */
    private class StatusTask implements RemoteTask {
        private final StatusData data;

        StatusTask(StatusData data) {
            this.data = data;
        }

        @Override
        public void execute() {
            logger.d("Status %s asked for card %s", data.status, data.externalId);
        }

        @Override
        public void execute(TokenStore tokenStore) {
            for (HCECard card : getCards()) {
                if (card.getExternalId().equals(data.externalId)) {
                    card.setStatus(CardStatus.valueOf(data.status));
                    reportStatus(card);
                }
            }
        }

        @Override
        public Object getResult() {
            return null;
        }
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
     * also activated when its status is ACTIVATED; then the wallet registers for remote
     * management through ReplenishmentManager.register (a failed registration is reported as a
     * failed provisioning).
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
                    replenishment.register(HCEAPI.this::deviceId, new RegistrationCallback() {
                        @Override
                        public void onSuccess() {
                            logger.d("Registered for remote management with card %s", card.getExternalId());
                        }

                        @Override
                        public void onError(String message) {
                            cardListener.cardProvisionFailed(new IllegalStateException(message));
                        }

                        @Override
                        public void onNetworkError() {
                            cardListener.cardProvisionFailed(new IOException("Registration: no network"));
                        }

                        @Override
                        public void onCancelled() {
                            cardListener.cardProvisionFailed(new IllegalStateException("Registration cancelled"));
                        }
                    });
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
                    mpaId = null;
                    mpaKeys = null;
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
     * A push from the wallet server ("D8WLT:" or "VTS:" and the message in hex): the message goes to
     * remote management, which opens its session with the server.
     */
    public void processPushNotification(String message) {
        remoteManagement.processPushNotification(message.substring(message.indexOf(':') + 1));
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
