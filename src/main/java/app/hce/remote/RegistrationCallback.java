package app.hce.remote;

/** Told how a registration ended. */
public interface RegistrationCallback {
    void onSuccess();

    void onError(String message);

    void onNetworkError();

    void onCancelled();
}
