// Stand-in for internals of the D8 HCE SDK (not served by any registry) that app/hce/remote uses:
// only the members those files call.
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
