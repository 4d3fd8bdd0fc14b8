package app.hce.remote;

/** Makes the task for the requests RemoteManagementService does not handle itself. */
public interface ConfigService {
    RemoteTask resolve(ServiceCode code, ServiceRequest request) throws Exception;
}
