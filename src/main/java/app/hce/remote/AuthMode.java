/*
 * Names two authorization modes plus UNKNOWN for neither of them.
 */
package app.hce.remote;

public enum AuthMode {
    AUTHORIZE,
    AUTHENTICATE,
    UNKNOWN
}
