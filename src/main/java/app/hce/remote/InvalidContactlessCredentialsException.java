package app.hce.remote;

/**
 * Signals invalid contactless credentials.
 */
public class InvalidContactlessCredentialsException extends CardException {

    /**
     * Constructor with a specific detail message.
     *
     * @param detail The detail message.
     */
    public InvalidContactlessCredentialsException(String detail) {
        // The fixed error code lets handlers tell this case apart from other CardException
        // failures.
        super(detail, ErrorCode.INVALID_CONTACTLESS_CREDENTIALS);
    }
}
