package app.hce.remote;

/** What a user registers with. */
public interface RegistrationData {
    String getDeviceId();
}
