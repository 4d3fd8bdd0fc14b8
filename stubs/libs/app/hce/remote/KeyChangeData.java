// Stand-in for internals of the D8 HCE SDK (not served by any registry) that app/hce/remote uses:
// only the members those files call.
package app.hce.remote;

/** The data of a DESTKNKEYCHANGE request. */
public final class KeyChangeData {
    public String provisionTokenReference;
}
