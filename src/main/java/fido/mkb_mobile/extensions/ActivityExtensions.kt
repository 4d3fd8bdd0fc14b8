package fido.mkb_mobile.extensions

import android.content.Context
import android.content.Intent

/**
 * Starts the given activity as the only one in a new task.
 */
fun Context.startActivityWithClearTask(cls: Class<*>) {
    startActivity(Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
