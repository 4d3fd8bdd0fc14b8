/*
 * Adapts the platform MessageDigest to the project's ExtendedDigest calls: updates feed the
 * running hash, and doFinal writes the 20-byte result and resets the hash for the next message.
 */
package fido.mkb_mobile.utils.encryption.crypto.digests;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import fido.mkb_mobile.utils.encryption.crypto.ExtendedDigest;

/**
 * SHA-1 behind the project's Digest interface, computed by the platform's MessageDigest.
 */
public class SHA1Digest implements ExtendedDigest {

    private final MessageDigest md;

    public SHA1Digest() {
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-1";
    }

    @Override
    public int getDigestSize() {
        return 20;
    }

    @Override
    public int getByteLength() {
        // 64 is SHA-1's internal block size in bytes, unlike the 20-byte output.
        return 64;
    }

    @Override
    public void update(byte b) {
        md.update(b);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        md.update(in, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        byte[] digest = md.digest();
        // out needs 20 free bytes from outOff, or arraycopy throws.
        System.arraycopy(digest, 0, out, outOff, digest.length);
        return digest.length;
    }

    @Override
    public void reset() {
        md.reset();
    }
}
