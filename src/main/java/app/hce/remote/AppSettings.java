package app.hce.remote;

/** The wallet's keys and ids. */
public interface AppSettings {
    byte[] getKey();

    byte[] getSecondaryKey();

    String getCmsMpaId();

    String getUserId();
}
