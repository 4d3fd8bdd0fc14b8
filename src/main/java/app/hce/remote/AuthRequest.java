package app.hce.remote;

/** Opens a remote-management session: the MPA id, its authentication code and the push payload (hex). */
public final class AuthRequest {
    public final String cmsMpaId;
    public final String authenticationCode;
    public final String pushPayload;

    public AuthRequest(String cmsMpaId, String authenticationCode, String pushPayload) {
        this.cmsMpaId = cmsMpaId;
        this.authenticationCode = authenticationCode;
        this.pushPayload = pushPayload;
    }

    @Override
    public String toString() {
        return "AuthRequest(cmsMpaId=" + cmsMpaId + ", authenticationCode=" + authenticationCode + ")";
    }
}
