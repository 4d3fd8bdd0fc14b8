package app.hce.remote;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class DeviceIdHelper {
    /**
     * Upper-case digits, so the device id is always upper-case hex.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Returns the first 15 hex characters of the SHA-256 hash of the ANDROID_ID setting.
     * @param context The context used to read the setting.
     * @return The device id.
     */
    public static String getDeviceId(Context context) {
        // Takes 15 hex characters, covering the first 7 full bytes and the high nibble of the 8th.
        // The string is encoded with the platform default charset before hashing.
        return toHex(
                sha256(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes())
        ).substring(0, 15);
    }

    public static byte[] sha256(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            md.update(data);
            return md.digest();
        }
        catch (Exception e) {
            // If the digest cannot be created, the input bytes are returned unhashed.
            return data;
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        char[] buffer = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            // Masks off sign extension so the index stays within 0–15. For example, byte -1
            // becomes 0xFF and gives "FF".
            b &= 0xff;
            buffer[i * 2] = HEX_DIGITS[b >>> 4];
            buffer[i * 2 + 1] = HEX_DIGITS[b & 15];
        }

        return new String(buffer);
    }
}
