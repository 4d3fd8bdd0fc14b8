// Stand-in for internals of the D8 HCE SDK (not served by any registry) that app/hce/remote uses:
// only the members those files call.
package app.hce.remote;

/** A request of the remote-management server, as it sends it (JSON). */
public final class ServiceRequest {
    public String serviceID;
    public String serviceRequestID;
    public String serviceData;

    @Override
    public String toString() {
        return "ServiceRequest(serviceID=" + serviceID + ", serviceRequestID=" + serviceRequestID + ")";
    }
}
