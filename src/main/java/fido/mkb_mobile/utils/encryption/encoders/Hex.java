/*
 * Turns each byte into two ASCII digits, high half first; the mask after the shift drops sign
 * bits, so byte -1 becomes "ff".
 */
package fido.mkb_mobile.utils.encryption.encoders;

/**
 * Lower-case hexadecimal encoding of bytes.
 */
public class Hex {

    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    public static byte[] encode(byte[] data) {
        byte[] out = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return out;
    }
}
