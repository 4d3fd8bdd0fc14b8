package app.hce.remote;

/** A server reply. */
public interface RemoteResponse {
}
