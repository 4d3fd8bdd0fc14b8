package app.hce.remote;

/** The wallet's payment tokens. */
public interface TokenStore {
    void clear();
}
