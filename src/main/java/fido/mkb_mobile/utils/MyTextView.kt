package fido.mkb_mobile.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

/**
 * TextView in the app's regular font. The context may come from a fragment's nullable context.
 */
class MyTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.createFromAsset(getContext().assets, "fonts/google_regular.ttf")
    }
}
