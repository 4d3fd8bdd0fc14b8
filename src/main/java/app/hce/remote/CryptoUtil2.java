package app.hce.remote;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The remote-management crypto. Session keys are the first 16 bytes of HMAC-SHA256(key,
 * sessionId); a CMS message is a 3-byte big-endian counter, the data encrypted with AES/CTR under
 * the session key of the secret key (IV: 12 zero bytes and the 4-byte counter) and an 8-byte MAC
 * (HMAC-SHA256 under the session key of the MAC key, cut to 8 bytes) over the encrypted data.
 */
final class CryptoUtil2 {

    static final class CryptoException extends Exception {
        CryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CryptoUtil2() {
    }

    static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 15];
            out[i * 2 + 1] = HEX[bytes[i] & 15];
        }
        return new String(out);
    }

    /** @throws IllegalArgumentException for a string that is not hex of whole bytes */
    static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            out[i] = (byte) (high << 4 | low);
        }
        return out;
    }

    /** SHA-256. */
    static byte[] hash(byte[] data) throws CryptoException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Hash failed", e);
        }
    }

    static byte[] deriveKey(byte[] key, byte[] sessionId) throws CryptoException {
        return Arrays.copyOf(hmac(key, sessionId), 16);
    }

    static byte[] computeMac(byte[] data, byte[] key) throws CryptoException {
        return Arrays.copyOf(hmac(key, data), CmsPayload.MAC_LENGTH);
    }

    /** The counter as 4 bytes, big-endian or little-endian. */
    static byte[] encodeCounter(int counter, boolean bigEndian) {
        byte[] out = {(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter};
        if (!bigEndian) {
            for (int i = 0; i < 2; i++) {
                byte b = out[i];
                out[i] = out[3 - i];
                out[3 - i] = b;
            }
        }
        return out;
    }

    static byte[] encryptBlock(byte[] data, byte[] key, int counter) throws CryptoException {
        byte[] iv = new byte[16];
        System.arraycopy(encodeCounter(counter, true), 0, iv, 12, 4);
        return aesCtr(key, iv, data);
    }

    /** Checks and decrypts a CMS message (the layout is in the class comment). */
    static byte[] decryptPayload(byte[] cms, byte[] mpaKey, byte[] mpaSecretKey, byte[] sessionId)
            throws CryptoException {
        byte[] counter = new CmsPayload(cms).getCounter();
        byte[] data = Arrays.copyOfRange(cms, CmsPayload.COUNTER_LENGTH, cms.length - CmsPayload.MAC_LENGTH);
        byte[] mac = Arrays.copyOfRange(cms, cms.length - CmsPayload.MAC_LENGTH, cms.length);
        if (!MessageDigest.isEqual(computeMac(data, deriveKey(mpaKey, sessionId)), mac)) {
            throw new CryptoException("CMS message MAC does not match", null);
        }
        int value = (counter[0] & 0xff) << 16 | (counter[1] & 0xff) << 8 | (counter[2] & 0xff);
        return encryptBlock(data, deriveKey(mpaSecretKey, sessionId), value);
    }

    /**
     * Checks and decrypts a push message: keyA is the AES/CTR IV, keyB the data encrypted under
     * the secret key followed by an 8-byte MAC (HMAC-SHA256 under the MAC key, cut to 8 bytes) over
     * keyA and the encrypted data.
     */
    static byte[] decryptPushMessage(byte[] keyA, byte[] keyB, byte[] mpaKey, byte[] mpaSecretKey)
            throws CryptoException {
        if (keyB.length < CmsPayload.MAC_LENGTH) {
            throw new CryptoException("Push message too short", null);
        }
        byte[] data = Arrays.copyOf(keyB, keyB.length - CmsPayload.MAC_LENGTH);
        byte[] mac = Arrays.copyOfRange(keyB, data.length, keyB.length);
        byte[] signed = Arrays.copyOf(keyA, keyA.length + data.length);
        System.arraycopy(data, 0, signed, keyA.length, data.length);
        if (!MessageDigest.isEqual(computeMac(signed, mpaKey), mac)) {
            throw new CryptoException("Push message MAC does not match", null);
        }
        return aesCtr(mpaSecretKey, keyA, data);
    }

    private static byte[] hmac(byte[] key, byte[] data) throws CryptoException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException("HMAC failed", e);
        }
    }

    // AES/CTR: the same call encrypts and decrypts.
    private static byte[] aesCtr(byte[] key, byte[] iv, byte[] data) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException("AES failed", e);
        }
    }
}

/** A push message: keyA, its first 16 bytes, and keyB, the rest; the payload is the whole message. */
final class PushMessage {
    private final byte[] payload;
    private final byte[] keyA;
    private final byte[] keyB;

    PushMessage(byte[] message) {
        if (message.length <= 16) {
            throw new IllegalArgumentException("Push message too short");
        }
        payload = message;
        keyA = Arrays.copyOf(message, 16);
        keyB = Arrays.copyOfRange(message, 16, message.length);
    }

    byte[] getPayload() {
        return payload;
    }

    byte[] getKeyA() {
        return keyA;
    }

    byte[] getKeyB() {
        return keyB;
    }
}

/** Zeroes secrets once used (null is ignored). */
final class SecureWiper {
    static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}

/** Zeroes secrets once used (null is ignored). */
final class SecureWiper2 {
    static void wipe(byte[] data) {
        SecureWiper.wipe(data);
    }
}

/** Zeroes keys and salts held in memory (null is ignored). */
final class SecureMemory {
    static void wipeKey(ApduCommand key) {
        if (key != null) {
            key.wipe();
        }
    }

    static void wipeBytes(byte[] data) {
        SecureWiper.wipe(data);
    }
}

/** A hash of a key. */
final class HashValue {
    final byte[] value;

    HashValue(byte[] value) {
        this.value = value;
    }
}

/** A key's hash with the salt it was made with. */
final class KeyInfo {
    final HashValue hash;
    final byte[] salt;

    private KeyInfo(HashValue hash, byte[] salt) {
        this.hash = hash;
        this.salt = salt;
    }

    static KeyInfo of(HashValue hash, byte[] salt) {
        return new KeyInfo(hash, salt);
    }
}
