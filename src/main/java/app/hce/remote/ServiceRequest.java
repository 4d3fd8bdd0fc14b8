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
