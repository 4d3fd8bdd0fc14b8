package app.hce.remote;

/** How a registration ended, with the server's response. */
public interface RegistrationResult {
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
