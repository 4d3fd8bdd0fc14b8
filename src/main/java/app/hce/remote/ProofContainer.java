package app.hce.remote;

/** The proof that a request was carried out: the activation proof (hex) and, for some requests, a value. */
public final class ProofContainer {
    public final String activationProof;
    public final String proofValue;

    public ProofContainer(String activationProof, String proofValue) {
        this.activationProof = activationProof;
        this.proofValue = proofValue;
    }
}
