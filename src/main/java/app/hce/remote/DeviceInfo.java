package app.hce.remote;

/** The phone's registration with the wallet server. */
public interface DeviceInfo {
    void clear();
}
