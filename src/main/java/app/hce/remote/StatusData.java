package app.hce.remote;

/** The data of a DESTKNSTATUS request, which the CardOperationFactory reads: the card and its new status. */
public final class StatusData {
    public String externalId;
    public String status;
}
