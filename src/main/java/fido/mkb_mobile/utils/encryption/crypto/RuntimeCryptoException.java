/*
 * Unchecked base for cryptographic errors; because DataLengthException extends it, callers need
 * not declare it.
 */
package fido.mkb_mobile.utils.encryption.crypto;

public class RuntimeCryptoException
        extends RuntimeException
{

    public RuntimeCryptoException()
    {
        super();
    }

    public RuntimeCryptoException(String message)
    {
        super(message);
    }

}
