package fido.mkb_mobile.utils.encryption.crypto;

/**
 * Исключение времени выполнения, сигнализирующее о неверной длине данных.
 */
public class DataLengthException
        extends RuntimeCryptoException
{
    /**
     * Unchecked through RuntimeCryptoException; this constructor leaves the message null.
     */
    public DataLengthException()
    {
        super();
    }



    public DataLengthException(String message)
    {
        super(message);
    }

}
