/*
 * Block cipher contract: init sets the direction and parameters, then processBlock transforms one
 * block of getBlockSize bytes from in to out.
 */
package fido.mkb_mobile.utils.encryption.crypto;

/**
 * Интерфейс блочного шифра.
 */

public interface BlockCipher
{

    String getAlgorithmName();

    void init(boolean forEncryption, CipherParameters params)
            throws IllegalArgumentException;

    int getBlockSize();

    int processBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException;

    void reset();
}
