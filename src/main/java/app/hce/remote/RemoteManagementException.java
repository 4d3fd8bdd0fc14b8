/*
 * Remote management failure with an ErrorCode; a missing or null code falls back to
 * REMOTE_MANAGEMENT_ERROR.
 */
package app.hce.remote;

public class RemoteManagementException extends CardException2 {

    public RemoteManagementException(String message) {
        super(message, ErrorCode.REMOTE_MANAGEMENT_ERROR);
    }

    public RemoteManagementException(String message, ErrorCode errorCode) {
        super(message, errorCode == null ? ErrorCode.REMOTE_MANAGEMENT_ERROR : errorCode);
    }

}
