/*
 * Hashes UTF-8 text with SHA-256 and trims the digest. SHA2 returns the first 8 digest bytes as 16
 * uppercase hex characters, and SHA1Bytes returns the first 16 raw bytes. The private hex helper
 * serves SHA2, and byteArrayToHexString is a separate public byte-to-hex routine.
 */
package fido.mkb_mobile.network.interfaces.rest.crypto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AeSimpleSHA1 {

    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte byteData : data) {
            // Starts with the high nibble and then switches to the low nibble, so the do-while
            // runs exactly twice per byte; for example, 0x3F yields '3' then 'f'.
            int halfByte = (byteData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfByte) && (halfByte <= 9)) {
                    buf.append((char) ('0' + halfByte));
                } else {
                    buf.append((char) ('a' + (halfByte - 10)));
                }
                halfByte = byteData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public static String SHA2(String text)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String strCipherText;

        MessageDigest md;
        md = MessageDigest.getInstance("SHA-256");
        byte[] dataToencrypt = text.getBytes(StandardCharsets.UTF_8);
        md.update(dataToencrypt, 0, dataToencrypt.length);
        byte[] cipherText = md.digest();
        strCipherText = convertToHex(cipherText);
        // The 32-byte digest gives 64 lowercase hex characters, so keeping 16 of them keeps the
        // first 8 bytes, which are then uppercased.
        return strCipherText.substring(0, 16).toUpperCase();
    }

    public static String byteArrayToHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits so that substring(1) keeps any leading zero;
            // for example, 0x0A gives "10a" and then "0a". The mask turns negative bytes into 0 to
            // 255 first.
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    public static byte[] SHA1Bytes(String text)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] dataToencrypt = text.getBytes(StandardCharsets.UTF_8);
        md.update(dataToencrypt, 0, dataToencrypt.length);
        byte[] tmpCipherText = md.digest();
        byte[] cipherText = new byte[16];
        // Keeps the first 16 of the 32 SHA-256 bytes.
        System.arraycopy(tmpCipherText, 0, cipherText, 0, 16);
        return cipherText;
    }

}
