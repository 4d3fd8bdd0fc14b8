package app.hce.remote;

/** Sends the encrypted ServiceResponse (hex) to the server, with the MPA id and the push payload (hex). */
public final class ProofSubmission {
    public final String cmsMpaId;
    public final String cmsMessage;
    public final String pushPayload;

    public ProofSubmission(String cmsMpaId, String cmsMessage, String pushPayload) {
        this.cmsMpaId = cmsMpaId;
        this.cmsMessage = cmsMessage;
        this.pushPayload = pushPayload;
    }
}
