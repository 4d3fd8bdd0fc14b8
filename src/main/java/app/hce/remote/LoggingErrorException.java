/*
 * Reports a logging failure as a processing exception tagged LOGGING_ERROR.
 */
package app.hce.remote;

public class LoggingErrorException extends ProcessingException {

    public LoggingErrorException(String message) {
        super(message, ErrorCode.LOGGING_ERROR);
    }

}
