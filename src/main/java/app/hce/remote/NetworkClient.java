package app.hce.remote;

import java.util.function.Consumer;

/** Sends requests to the wallet server. */
public interface NetworkClient {
    /** Registers the device with the wallet server and waits for the outcome. */
    RegistrationResult register(RegistrationData data);

    void send(ReplenishmentRequest request, Consumer<RemoteResponse> onResponse, Consumer<Exception> onError);
}
