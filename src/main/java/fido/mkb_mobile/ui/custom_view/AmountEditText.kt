/*
 * Turns a text field into a money-entry field. An input filter limits what may be typed, and a
 * text watcher rewrites the whole text after every change into a grouped form, then moves the
 * cursor. The watcher keeps the last unformatted string, so the change made by its own rewrite,
 * which fires the watcher again, is recognised and stops there. Only the two-argument constructor
 * installs the filters; every constructor sets padding and attaches the watcher.
 */
package fido.mkb_mobile.ui.custom_view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fido.mkb_mobile.utils.FormatUtil
import fido.mkb_mobile.utils.toPx

class AmountEditText : TextInputEditText {

    private val amountTextWatcher = AmountTextWatcher(this)

    // Allows a single dot with at most MAX_DECIMAL digits after it
    var filter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val tmp = text!!.toString() + source.toString();

        if(tmp.contains(".")){
            // Only true when the field is empty and a dot is typed, so the field starts as 0.
            // instead.
            if(tmp == ".") return@InputFilter "0.";
            // Counts dots and commas in the text as it would read after the edit; commas count
            // because the watcher later turns them into dots.
            if(dest.replaceRange(dstart, dend, source.subSequence(start, end)).count { it == '.' || it == ',' } > 1) return@InputFilter "";
            // tmp is the current text with the new input appended, so for 12.34 plus a typed 5 the
            // part after the first dot is 345, three digits, and an insert after the dot is
            // dropped.
            if(dstart > tmp.indexOf(".")){
                val tmp2 = tmp.substring(tmp.indexOf(".") + 1);
                if(tmp2.length > MAX_DECIMAL){
                    return@InputFilter "";
                }
            }
        }
        // Returning null keeps the input exactly as typed.
        return@InputFilter null;
    }

    companion object {
        val MAX_DECIMAL = 2;
        val MAX_LENGTH = 20;
    }

    private class AmountTextWatcher(private val et: TextInputEditText) : TextWatcher {

        /**
         * A call whose cleaned text equals this value comes from the watcher's own replace and is
         * ignored.
         */
        private var previousCleanString: String? = null
        private fun noSpaceNoComma(text: String): String {
            var tmp = text
            if (tmp.contains(" ")) {
                tmp = tmp.replace(" ", "")
            }
            if (tmp.contains(",")) {
                tmp = tmp.replace(",", ".")
            }
            return tmp;
        }

        private fun handleSelection() {
            // The cursor goes to the end but never past MAX_LENGTH, 20.
            if (et.text!!.length <= MAX_LENGTH) {
                et.setSelection(et.text!!.length)
            } else {
                et.setSelection(MAX_LENGTH)
            }
        }

        // Walks the string from the end and inserts a space between digit groups
        private fun putMoneySpace(dataToSpace: String): String {
            var output = StringBuilder();
            // dotStart starts at the dot index minus the length, so it reaches 0 on the dot. For
            // 1234.56 it starts at -3, and a space follows the digit met when it equals 3, giving
            // 1 234.56. After each space it restarts at 1, so each later group also holds three
            // digits.
            var dotStart = if (dataToSpace.contains(".")) dataToSpace.indexOf(".") - dataToSpace.length else -4;
            for (i in dataToSpace.length - 1 downTo 0) {
                if (dataToSpace.length == 7 && dataToSpace.contains(".")) {
                    if (dotStart == 3) {
                        output.insert(0, "${dataToSpace[i]} ");
                        dotStart = if (dataToSpace.contains(".")) 1 else 0;
                        continue;
                    }
                    output.insert(0, "${dataToSpace[i]}");
                } else {
                    if (dotStart == 3) {
                        output.insert(0, "${dataToSpace[i]} ");
                        dotStart = if (dataToSpace.contains(".")) 1 else 0;
                        continue;
                    }
                    output.insert(0, "${dataToSpace[i]}");
                }
                dotStart++;
            }

            return output.toString();

        }

        override fun afterTextChanged(s: Editable?) {
            val cleanString = noSpaceNoComma(s.toString()) //remove all decimal formatting

            if (cleanString != previousCleanString && !cleanString.isEmpty()) {
                //update previousCleanString
                previousCleanString = cleanString;

                // Text with a dot is grouped here. A whole number is parsed as a Long and
                // formatted by FormatUtil.toString.
                val formatted = if (cleanString.contains(".")) putMoneySpace(cleanString) else FormatUtil.toString(cleanString.toLong());

                //update s/editable this watcher
                s!!.replace(
                    0,
                    s.length, // when modify to nth index, will become n+1, so just replace all of the string make sure it work
                    formatted
                )
                // This runs after the replace, so the cursor lands past the newly formatted text.
                handleSelection()
            }
        }
        override fun beforeTextChanged(a: CharSequence?, b: Int, c: Int, d: Int) {}
        override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {
            // Any edit clears the error of a TextInputLayout found two parents up.
            if (et.parent.parent is TextInputLayout) {
                val layout = et.parent.parent as TextInputLayout;
                layout.error = null;
                layout.isErrorEnabled = false;
            }
        }
    }

    constructor(context: Context) : super(context, null) {
        init()
        addTextChangedListener(amountTextWatcher)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
        addTextChangedListener(amountTextWatcher)
        // The length limit applies to the formatted text, spaces included.
        filters = arrayOf<InputFilter>(filter, InputFilter.LengthFilter(MAX_LENGTH));
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
        addTextChangedListener(amountTextWatcher)
    }


    private fun init() {
        setPadding(10.toPx(), 16.toPx(), 16.toPx(), 16.toPx())
    }
}
