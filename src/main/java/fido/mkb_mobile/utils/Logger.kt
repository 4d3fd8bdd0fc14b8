package fido.mkb_mobile.utils

import android.util.Log
import fido.mkb_mobile.BuildConfig

/**
 * Debug logging through android.util.Log. Nothing is written in release builds, because callers
 * log key material and server answers.
 */
object Logger {

    @JvmStatic
    fun writeLog(msg: String?) {
        if (BuildConfig.DEBUG) Log.d(Constant.TAG, msg.toString())
    }

    @JvmStatic
    fun writeErrorLog(msg: String?) {
        if (BuildConfig.DEBUG) Log.e(Constant.TAG, msg.toString())
    }

    @JvmStatic
    fun writeLogByKey(key: String, msg: String?) {
        if (BuildConfig.DEBUG) Log.d(key, msg.toString())
    }
}
