package app.hce.remote;

/** Asks the server to replenish the device's cards. */
public final class ReplenishmentRequest {
    public final String userId;
    public final String deviceId;

    ReplenishmentRequest(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
