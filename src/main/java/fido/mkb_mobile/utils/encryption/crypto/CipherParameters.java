package fido.mkb_mobile.utils.encryption.crypto;

/**
 * Маркерный интерфейс параметров шифра.
 */

public interface CipherParameters
{
}
