// Stand-in for internals of the D8 HCE SDK (not served by any registry) that app/hce/remote uses:
// only the members those files call.
package app.hce.remote;

/** The data of a DESTKNSTATUS request; the CardOperationFactory reads it. */
public final class StatusData {
}
