package app.hce.remote;

/** A registered user's credentials: id, device and secret, wiped by clear(). */
public final class Credentials {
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

    /** The id as hex. */
    public String getId() {
        return id.toHexString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** A copy of the secret, which clear() wipes. */
    public byte[] getSecret() {
        return secret.clone();
    }

    void clear() {
        id.wipe();
        SecureWiper.wipe(secret);
    }
}
