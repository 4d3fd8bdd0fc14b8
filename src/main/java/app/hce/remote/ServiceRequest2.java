package app.hce.remote;

import flexjson.JSON;

/**
 * A datatype class that is ready to be sent via the remote service
 */
public final class ServiceRequest2 {

    /**
     * The service operation ID.
     */
    @JSON(name = "serviceId")
    public String serviceId;

    /**
     * The unique service request ID.
     */
    @JSON(name = "serviceRequestId")
    public String serviceRequestId;

    /**
     * The operation data.
     */
    @JSON(name = "serviceData")
    public String serviceData;

    /**
     * Returns the default object description.
     *
     * @return The default object description.
     */
    public String toString() {

        // Object's default form, class name plus hash code, so field contents never appear in the
        // output.
        return super.toString();

    }
}
