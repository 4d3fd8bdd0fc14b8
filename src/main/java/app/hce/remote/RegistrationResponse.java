package app.hce.remote;

/** The credentials the server registered: the id (hex) and the secret (hex). */
public interface RegistrationResponse {
    String getId();

    String getSecret();
}
