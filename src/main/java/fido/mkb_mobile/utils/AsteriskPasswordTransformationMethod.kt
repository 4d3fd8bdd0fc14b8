/*
 * Masks a password field by handing the view a sequence of the same length whose characters all
 * read as '*', while the real text stays in the wrapped source.
 */
package fido.mkb_mobile.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides a password with one '*' per character instead of the system dots.
 */
class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence =
        AsteriskCharSequence(source)

    private class AsteriskCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '*'
        // Slices the real text and wraps it again, so any sub-range stays masked and keeps the
        // right length.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            AsteriskCharSequence(source.subSequence(startIndex, endIndex))
        override fun toString(): String = "*".repeat(length)
    }
}
