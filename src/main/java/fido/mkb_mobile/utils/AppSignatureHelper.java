package fido.mkb_mobile.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The 11-character hash the SMS Retriever API expects at the end of an SMS for this app: the
 * Base64 of SHA-256 over "package signature", cut to 9 bytes.
 */
public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /** The hash of the app's first signing certificate, or "" when it has none. */
    @SuppressWarnings("deprecation")
    public String getAppKeyHash() {
        try {
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            String text = getPackageName() + " " + signatures[0].toCharsString();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            byte[] hash = new byte[9];
            System.arraycopy(digest, 0, hash, 0, 9);
            return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (Exception e) {
            return "";
        }
    }
}
