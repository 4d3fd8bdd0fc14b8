package app.hce.remote;

/** The data of a DESTKNKEYCHANGE request. */
public final class KeyChangeData {
    public String provisionTokenReference;
}
