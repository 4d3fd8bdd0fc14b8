package fido.mkb_mobile.network.interfaces.rest.crypto;

import fido.mkb_mobile.utils.encryption.crypto.digests.SHA1Digest;
import fido.mkb_mobile.utils.encryption.encoders.Hex;

/**
 * SHA1 message digest helpers
 */
public class Digest {

    /**
     * Returns string representation of the digest of the given string
     */
    static synchronized public String getDigest(String mesg) throws Exception{
        // Get new SHA1 digest
        SHA1Digest digest = new SHA1Digest();
        // getBytes() uses the platform default charset, so non-ASCII text may hash differently
        // between devices.
        byte bytes[] = mesg.getBytes();
        // Add message to it
        digest.update(bytes, 0, bytes.length);
        // Get the result
        byte result[] = new byte[digest.getDigestSize()];
        // result is sized by getDigestSize(), so the whole digest fits from offset 0.
        digest.doFinal(result, 0);
        // Turn it into hex
        return new String(Hex.encode(result));
    }

    /**
     * Raw-bytes variant that returns the digest without hex encoding.
     */
    static synchronized public byte[] getDigest(byte[] bytes) {
        // Get new SHA1 digest
        SHA1Digest digest = new SHA1Digest();
        // Add message to it
        digest.update(bytes, 0, bytes.length);
        // Get the result
        byte result[] = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

}
