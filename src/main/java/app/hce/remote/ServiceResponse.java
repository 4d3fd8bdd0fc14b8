package app.hce.remote;

/** The answer to a ServiceRequest. */
public final class ServiceResponse {
    public final String serviceRequestID;
    public final String result;
    public final String serviceData;

    public ServiceResponse(String serviceRequestID, String result, String serviceData) {
        this.serviceRequestID = serviceRequestID;
        this.result = result;
        this.serviceData = serviceData;
    }
}
