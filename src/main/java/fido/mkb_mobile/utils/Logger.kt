package fido.mkb_mobile.utils

import android.util.Log

/**
 * Logging through android.util.Log under the app's tag, or a key of the caller's.
 */
object Logger {

    @JvmStatic
    fun writeLog(msg: String?) {
        Log.d(Constant.TAG, msg.toString())
    }

    @JvmStatic
    fun writeErrorLog(msg: String?) {
        Log.e(Constant.TAG, msg.toString())
    }

    @JvmStatic
    fun writeLogByKey(key: String, msg: String?) {
        Log.d(key, msg.toString())
    }
}
