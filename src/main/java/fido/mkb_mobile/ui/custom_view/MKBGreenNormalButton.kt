/*
 * Styles a MaterialButton as a filled primary-colour button with white, centered, upper-case text,
 * 8 rounded corners and height 60, each passed through toDp.
 */
package fido.mkb_mobile.ui.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import fido.mkb_mobile.R
import fido.mkb_mobile.utils.extensions.toDp

class MKBGreenNormalButton @JvmOverloads constructor(
    context : Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        init(attrs)
    }

    /**
     * Runs after the superclass constructor, so the background, colour and height set here replace
     * those given in the layout XML.
     */
    private fun init(attrs: AttributeSet?) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        setTextColor(Color.WHITE)
        this.cornerRadius = 8.toDp(context)
        this.height = 60.toDp(context)
        gravity = Gravity.CENTER
        isAllCaps = true;
    }
}
