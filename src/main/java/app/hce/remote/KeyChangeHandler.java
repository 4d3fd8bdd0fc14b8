package app.hce.remote;

/** Makes the task for a DESTKNKEYCHANGE request. */
public interface KeyChangeHandler {
    RemoteTask handle(String provisionTokenReference);
}
