package app.hce.remote;

/** The phone's configuration. */
public interface ConfigStore {
    byte[] getDeviceFingerprint();
}
