// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.internal.common;

import android.util.Log;

/** The wallet's log, on Logcat under the tag "HCE"; messages with arguments are String.format patterns. */
public class HCELogger {
    private static final String TAG = "HCE";

    public void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void e(Throwable error, String message, Object... args) {
        Log.e(TAG, format(message, args), error);
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
