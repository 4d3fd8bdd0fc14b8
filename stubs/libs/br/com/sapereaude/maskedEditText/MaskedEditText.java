// Stand-in for the MaskedEditText library (not served by any registry): only the members this app calls.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import fido.mkb_mobile.R;

/**
 * An EditText that lays what the user types into its mask (attribute app:mask): each '#' takes
 * one typed character and every other mask character is put in by the field itself. For example,
 * mask "##/##" shows "1225" as "12/25". getRawText() gives back only the typed characters.
 * Without a mask it behaves as a plain EditText.
 */
public class MaskedEditText extends AppCompatEditText {

    private static final char PLACEHOLDER = '#';

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null || mask.isEmpty()) {
                    return;
                }
                String formatted = format(unmask(s.toString()));
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    Selection.setSelection(s, s.length());
                    formatting = false;
                }
            }
        });
        if (getText() != null && getText().length() > 0) {
            setText(getText().toString());
        }
    }

    /**
     * The characters the user typed, without the mask's own characters.
     */
    public String getRawText() {
        String text = getText() == null ? "" : getText().toString();
        return mask == null || mask.isEmpty() ? text : unmask(text);
    }

    // Drops the characters that stand where the mask has its own character.
    private String unmask(String text) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean literal = i < mask.length() && mask.charAt(i) != PLACEHOLDER && mask.charAt(i) == c;
            if (!literal) {
                raw.append(c);
            }
        }
        return raw.toString();
    }

    // Fills the mask's '#' in order; mask characters are added only before a typed character.
    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int r = 0;
        for (int m = 0; m < mask.length() && r < raw.length(); m++) {
            out.append(mask.charAt(m) == PLACEHOLDER ? raw.charAt(r++) : mask.charAt(m));
        }
        return out.toString();
    }
}
