package fido.mkb_mobile.network.interfaces.rest.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The device's side of the Diffie-Hellman key exchange with the bank server. One instance per
 * process: g, p and key A go to the server (auth/swapKey), its key B comes back, and keyK, the
 * shared secret, keys the request and response bodies.
 */
public class DiffieHellman {

    /** RFC 2409 group 2 (1024-bit MODP) prime. */
    private static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
                    + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
                    + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE65381FFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);

    private static DiffieHellman diffieHellman;

    private final BigInteger privateKey = new BigInteger(256, new SecureRandom());
    private String keyK = "";

    public static synchronized DiffieHellman getDiffieHellman() {
        if (diffieHellman == null) {
            diffieHellman = new DiffieHellman();
        }
        return diffieHellman;
    }

    public String get_g() {
        return G.toString();
    }

    public String get_p() {
        return P.toString();
    }

    public String getG() {
        return get_g();
    }

    public String getP() {
        return get_p();
    }

    public String getKeyA() {
        return G.modPow(privateKey, P).toString();
    }

    /** Takes the server's key B and derives the shared secret keyK from it. */
    public void SetKeyB(String keyB) {
        keyK = new BigInteger(keyB).modPow(privateKey, P).toString(16);
    }

    public void setKeyB(String keyB) {
        SetKeyB(keyB);
    }

    public String getKeyK() {
        return keyK;
    }
}
