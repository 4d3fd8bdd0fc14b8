/*
 * Gives a MaterialButton a fixed look: centered text at 16sp, no all-caps, text squeezed to 0.9
 * width and no letter spacing.
 */
package fido.mkb_mobile.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.google.android.material.button.MaterialButton

class MKBBoldButton @JvmOverloads constructor(
    context : Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        init(attrs)
    }

    /**
     * Runs after the superclass constructor has applied XML attributes, so these values override
     * matching ones from the layout.
     */
    private fun init(attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        isAllCaps = false;
        this.textScaleX =0.9f;
        this.letterSpacing = 0f;
    }
}
