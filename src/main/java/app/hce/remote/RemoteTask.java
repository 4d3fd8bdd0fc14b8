package app.hce.remote;

import android.content.Context;

import com.d8corporation.hce.internal.callback.ObjectCallback;
import com.d8corporation.hce.internal.common.HCELogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A remote-management request carried out on the phone: execute() when it arrives, execute(store)
 * once the server has accepted its proof, and its result for the proof.
 */
public interface RemoteTask {
    void execute();

    void execute(TokenStore tokenStore);

    Object getResult();
}

/** A task's result that goes into its proof. */
interface ProofData {
    String getProofValue();
}

/** RESETMPA: once the proof is accepted, the payment tokens are removed. */
final class ResetMpaTask implements RemoteTask {
    private final HCELogger logger;
    private final DeviceInfo deviceInfo;
    private final Context context;

    ResetMpaTask(HCELogger logger, DeviceInfo deviceInfo, Context context) {
        this.logger = logger;
        this.deviceInfo = deviceInfo;
        this.context = context;
    }

    @Override
    public void execute() {
        logger.d("RESETMPA requested for %s", context.getPackageName());
    }

    @Override
    public void execute(TokenStore tokenStore) {
        tokenStore.clear();
    }

    @Override
    public Object getResult() {
        return null;
    }
}

/** REMOTEWIPE: once the proof is accepted, the payment tokens and the phone's registration are removed. */
final class WipeTask implements RemoteTask {
    private final HCELogger logger;
    private final DeviceInfo deviceInfo;

    WipeTask(HCELogger logger, DeviceInfo deviceInfo) {
        this.logger = logger;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void execute() {
        logger.d("REMOTEWIPE requested");
    }

    @Override
    public void execute(TokenStore tokenStore) {
        tokenStore.clear();
        deviceInfo.clear();
    }

    @Override
    public Object getResult() {
        return null;
    }
}

/**
 * The counters of one remote-management session: the last counter accepted from the server and
 * the phone's own, advanced by reset() for each reply.
 */
final class SessionState {
    private int lastCounter = -1;
    private int counter;
    private ServiceRequest serviceRequest;

    int getLastCounter() {
        return lastCounter;
    }

    void setLastCounter(int lastCounter) {
        this.lastCounter = lastCounter;
    }

    ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    void setServiceRequest(ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    void reset() {
        counter++;
    }

    int getCounter() {
        return counter;
    }

    void clear() {
        lastCounter = -1;
        counter = 0;
        serviceRequest = null;
    }
}

/** The app's version as the server is told it. */
final class AppVersionInfo {
    final String gitHash;
    final String version;
    final String buildNumber;

    AppVersionInfo(String gitHash, String version, String buildNumber) {
        this.gitHash = gitHash;
        this.version = version;
        this.buildNumber = buildNumber;
    }
}

/** Hands results to the callbacks registered for them. */
final class CallbackDispatcher {
    private static final List<ObjectCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    static void register(ObjectCallback callback) {
        CALLBACKS.add(callback);
    }

    static void dispatch(Object result) {
        for (ObjectCallback callback : CALLBACKS) {
            callback.onResponse(result);
        }
    }
}

/** Work that runs when an operation is over. */
interface ShutdownTask {
    void run();

    static void run(ShutdownTask task) {
        task.run();
    }
}
