// Stand-in for internals of the D8 HCE SDK (not served by any registry) that app/hce/remote uses:
// only the members those files call.
package app.hce.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** Replenishes the cards' payment keys in the background. */
final class ReplenishmentWorker {
    final SyncTask task;
    final ReplenishmentManager manager;
    final CardStore store;

    ReplenishmentWorker(SyncTask task, ReplenishmentManager manager, CardStore store) {
        this.task = task;
        this.manager = manager;
        this.store = store;
    }
}

/** The background synchronisation. */
interface SyncTask {
}

/** The stored credentials and replenishment entries. */
interface CardStore {
    void saveCredentials(Credentials credentials) throws StorageException;

    List<ReplenishmentInfo> getReplenishments(boolean done);
}

/** A stored replenishment entry: the device, its cards and how many of its items are pending. */
interface ReplenishmentInfo {
    String getDeviceId();

    Collection<String> getExternalIds();

    int getPendingCount();
}

/** Sends requests to the wallet server. */
interface NetworkClient {
    void send(ReplenishmentRequest request, Consumer<RemoteResponse> onResponse, Consumer<Exception> onError);
}

/** A server reply. */
interface RemoteResponse {
}

/** Asks the server to replenish the device's cards. */
final class ReplenishmentRequest {
    final String userId;
    final String deviceId;

    ReplenishmentRequest(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}

/** What a user registers with. */
interface RegistrationData {
    String getDeviceId();
}

/** Told how a registration ended. */
interface RegistrationCallback {
    void onSuccess();

    void onError(String message);

    void onNetworkError();

    void onCancelled();
}

/** How a registration ended, with the server's response. */
interface RegistrationResult {
    enum Status {
        SUCCESS,
        ERROR_DCBP,
        ERROR_NETWORK,
        ERROR_URL,
        INVALID_RNS_MPA_ID
    }

    Status getStatus();

    RegistrationResponse getResponse();

    String getErrorMessage();
}

/** The credentials the server registered: the id (hex) and the secret (hex). */
interface RegistrationResponse {
    String getId();

    String getSecret();
}

/** A registered user's credentials: id, device and secret, wiped by clear(). */
final class Credentials {
    private final ApduCommand id;
    private final String deviceId;
    private byte[] secret;

    Credentials(ApduCommand id, String deviceId) throws InvalidDataException {
        if (id == null || deviceId == null || deviceId.isEmpty()) {
            throw new InvalidDataException("Credentials need an id and a device id");
        }
        this.id = id;
        this.deviceId = deviceId;
    }

    void setSecret(String secretHex) throws CryptoOperationException {
        try {
            secret = CryptoUtil2.fromHex(secretHex);
        } catch (RuntimeException e) {
            throw new CryptoOperationException("Secret is not hex", e);
        }
    }

    void clear() {
        id.wipe();
        SecureWiper.wipe(secret);
    }
}

/** Work done off the main thread, then finished on it. */
interface BackgroundTask {
    void doInBackground();

    void onPostExecute();

    void onCancelled();
}

/** Runs doInBackground on a new thread, then onPostExecute on the main thread (onCancelled if it failed). */
final class TaskExecutor {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    void execute(BackgroundTask task) {
        new Thread(() -> {
            try {
                task.doInBackground();
                mainThread.post(task::onPostExecute);
            } catch (RuntimeException e) {
                mainThread.post(task::onCancelled);
            }
        }).start();
    }
}
