/*
 * Checked exception for cryptographic failures, with or without a message.
 */
package fido.mkb_mobile.utils.encryption.crypto;

public class CryptoException extends Exception {
    public CryptoException() {
    }

    public CryptoException(String message) {
        super(message);
    }
}
