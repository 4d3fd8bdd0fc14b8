/*
 * Gives a TextView the bold typeface from the app's assets, set once when the view is built.
 */
package fido.mkb_mobile.ui.custom_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class MKBTextViewBold @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr){

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Each new view loads the font file from assets again; the path must match a file under
        // assets.
        typeface = Typeface.createFromAsset(context.resources.assets,"fonts/google_bold_2.ttf")
    }
}
