package app.hce.remote;

import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.internal.common.HCELogger;
import com.d8corporation.hce.listeners.CardListener;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers users and checks for pending replenishments.
 */
@Singleton
public class ReplenishmentManager {
    public static final String NOT_YET_SUPPORTED_MESSAGE = "Not yet supported";
    public static final String DB_ERROR_MESSAGE = "DB Error";
    public static final String URL_ERROR_MESSAGE = "Please check URL";
    public static final String NOT_INITIALIZED_MESSAGE = "Application is not initialized properly. " +
            "Please close and reopen the application.";

    public static boolean registering;

    /**
     * The card repository.
     */
    public final CardManager cardRepository;

    /**
     * The card management store.
     */
    public final CardStore store;

    /**
     * The client for remote operations.
     */
    public final NetworkClient client;

    /**
     * The application configuration settings.
     */
    public final AppSettings config;

    /**
     * The listener for HCE card events.
     */
    public final CardListener cardListener;

    /**
     * The logger.
     */
    public final HCELogger logger = new HCELogger();

    /**
     * Instantiates the class with the required dependencies.
     *
     * @param store          The card management store.
     * @param client         The client for remote operations.
     * @param settings       The application configuration settings.
     * @param cardListener   The HCE card event listener.
     * @param cardRepository The HCE card repository.
     */
    @Inject
    public ReplenishmentManager(
            CardStore store,
            NetworkClient client,
            AppSettings settings,
            CardListener cardListener,
            CardManager cardRepository) {


        this.store = store;
        this.client = client;
        this.config = settings;
        this.cardListener = cardListener;
        this.cardRepository = cardRepository;
    }

    /**
     * Runs the user registration as a background task and reports the outcome to the callback.
     * On success the received credentials are stored.
     *
     * @param data          The registration data.
     * @param cardProxy     The callback that receives the result.
     */
    public void register(RegistrationData data, RegistrationCallback cardProxy) {
        // The status switch runs in onPostExecute and reads result, so result must be set by then.
        new TaskExecutor().execute(new BackgroundTask() {

            public RegistrationResult result;

            @Override
            public void onPostExecute() {

                // Read before the switch; only the SUCCESS branch uses it.
                RegistrationResponse response = result.getResponse();

                switch (result.getStatus()) {

                    case SUCCESS:

                        logger.d("User registration has been successfully completed");

                        // build the credentials from the response and store them
                        ApduCommand id = ApduCommand.from(response.getId());
                        String secret = response.getSecret();

                        // Stays null only when the Credentials constructor throws, so the clear
                        // step below skips that case.
                        Credentials credentials = null;

                        try {
                            credentials = new Credentials(id, data.getDeviceId());
                            credentials.setSecret(secret);
                            store.saveCredentials(credentials);
                            // Reported only after saving, so a success callback means the
                            // credentials were stored.
                            cardProxy.onSuccess();

                        } catch (StorageException | CryptoOperationException | InvalidDataException e) {
                            // Storage, crypto and data failures all reach the caller as the same
                            // DB error message.
                            cardProxy.onError(DB_ERROR_MESSAGE);
                        }

                        // tidy up
                        if (credentials != null) {
                            // Runs whether or not saving succeeded, so the credential object is
                            // cleared on both paths.
                            credentials.clear();
                        }

                        break;

                    case ERROR_DCBP:

                        // The message from the result is passed through unchanged, unlike the
                        // fixed messages in the other error branches.
                        cardProxy.onError(result.getErrorMessage());

                        break;

                    case ERROR_NETWORK:

                        cardProxy.onNetworkError();

                        break;

                    case ERROR_URL:

                        cardProxy.onError(URL_ERROR_MESSAGE);

                        break;

                    case INVALID_RNS_MPA_ID:

                        cardProxy.onError(NOT_INITIALIZED_MESSAGE);

                        break;
                }
            }

            @Override
            public void doInBackground() {
                result = client.register(data);
            }

            @Override
            public void onCancelled() {

                // Cancellation gets its own callback and never reaches the status switch.
                cardProxy.onCancelled();
            }
        });
    }

    /**
     * Sends a replenishment request for the given device ID.
     *
     * @param deviceId The device ID.
     */
    public void requestReplenishment(String deviceId) {
        ReplenishmentRequest request = new ReplenishmentRequest(config.getUserId(), deviceId);
        // A successful response is discarded. On failure the locally stored replenishment entries
        // are checked instead, so listeners can still be notified without a server reply.
        client.send(
                request,
                response -> ignore(response),
                error -> checkReplenishment(this, deviceId, error));
    }

    /**
     * Notifies the card listener for every known card that is listed in a stored replenishment
     * entry of the given device.
     *
     * @param manager  The manager whose store, repository and listener are used.
     * @param deviceId The device ID to look for.
     * @param e        Not used.
     */
    public static void checkReplenishment(ReplenishmentManager manager, String deviceId, Exception e) {

        // The argument is passed as is. Every entry returned is scanned, and entries for other
        // devices are skipped below.
        for (ReplenishmentInfo notification : manager.store.getReplenishments(false)) {

            // only entries of the given device
            if (!notification.getDeviceId().equals(deviceId)) {
                continue;
            }

            for (HCECard card : manager.cardRepository.getCards()) {

                // A card listed in several entries of the same device is reported once per entry.
                if (notification.getExternalIds().contains(card.getExternalId())) {

                    // The flag is true only when the entry has at least one pending item; a count
                    // of zero still notifies, with false.
                    manager.cardListener.replenishmentRequired(card, notification.getPendingCount() > 0);
                }
            }
        }
    }

    /**
     * Ignores the given value.
     */
    public static void ignore(Object maybeAnything) {
    }

    public void onStart() {
    }

    public void onResult(RemoteResponse response) {
    }

}
