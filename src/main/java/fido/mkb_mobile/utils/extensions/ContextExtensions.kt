package fido.mkb_mobile.utils.extensions

import android.content.Context
import android.util.TypedValue

/**
 * Takes the number as dp and gives it in pixels on this context's screen: at density 2.0, 8
 * gives 16.
 */
fun Int.toDp(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
).toInt()
