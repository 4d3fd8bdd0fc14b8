// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.http;

/** A failed server call: the HTTP status when there was one (else 0) and why it failed. */
public class HTTPException extends Exception {

    public enum Reason {
        Unknown,
        Timeout
    }

    private final int statusCode;
    private final Reason reason;

    public HTTPException(int statusCode, Reason reason, String message) {
        super(message);
        this.statusCode = statusCode;
        this.reason = reason;
    }

    public HTTPException(Reason reason, String message) {
        this(0, reason, message);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Reason getReason() {
        return reason;
    }
}
