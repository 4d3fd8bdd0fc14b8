package app.hce.remote;

/** Error codes carried by the SDK's exceptions. */
enum ErrorCode {
    INVALID_CONTACTLESS_CREDENTIALS,
    LOGGING_ERROR,
    REMOTE_MANAGEMENT_ERROR
}

/** A card operation failed. */
class CardException extends Exception {
    final ErrorCode errorCode;

    CardException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}

/** A remote card operation failed. */
class CardException2 extends Exception {
    final ErrorCode errorCode;

    CardException2(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}

/** Processing inside the SDK failed. */
class ProcessingException extends Exception {
    final ErrorCode errorCode;

    ProcessingException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}

/** Stored data could not be written. */
class StorageException extends Exception {
    StorageException(String message) {
        super(message);
    }
}

/** A key operation failed. */
class CryptoOperationException extends Exception {
    CryptoOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}

/** Data given to the SDK was not valid. */
class InvalidDataException extends Exception {
    InvalidDataException(String message) {
        super(message);
    }
}
