package app.hce.remote;

/** The remote-management requests the server can send. */
public enum ServiceCode {
    GETDEVICEINFORMATION,
    REMOTEWIPE,
    RESETMPA,
    DESTKNKEYCHANGE,
    DESTKNSTATUS,
    DESREPRESO,
    PROVISIONCP,
    PROVISIONSUK,
    DELETE,
    RESUME,
    SUSPEND
}
