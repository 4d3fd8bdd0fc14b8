/*
 * An EditText that rewrites its text as the user types, in one of three modes chosen by setup
 * calls. With a mask set, '#' positions take typed characters and every other mask character is
 * inserted as a literal. After setPhoneCode, texts of six or sixteen characters have their leading
 * prefix checked against an operator's list, and the error shown on the given TextInputLayout
 * blocks masking until a later check passes. After currency(), digits are regrouped with spaces.
 * Paste events go to a ClipBoardListener, and taps on compound drawables go to a
 * DrawableClickListener.
 */
package fido.mkb_mobile.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.utils.ClipBoardListener;
import fido.mkb_mobile.utils.DrawableClickListener;
import fido.mkb_mobile.utils.FormatUtil;

import java.util.Arrays;

public class MaskEditText extends TextInputEditText {
    /**
     * Coordinates of the most recent ACTION_DOWN, stored by onTouchEvent.
     */
    int actionX, actionY;
    /**
     * Static, so one value is shared by every instance. setPhoneCode sets it, and afterTextChanged
     * reads it to choose a prefix list.
     */
    private static String OPERATOR;
    private static final char REPLACE_CHAR = '#';
    private CharSequence mask;
    private int contract_id;
    private ClipBoardListener clipBoardListener;
    /**
     * updating stops afterTextChanged from re-entering when applyMask edits the Editable. error
     * stays true after a failed prefix check. contact tells checkCODE to compare only the first
     * six characters.
     */
    private boolean updating, phoneCode = false, error = false, contact = false;
    /**
     * Each entry is a six-character prefix, "+998" plus two digits, matched by checkCODE.
     */
    private String[] BEELINE_CODES = {"+99890", "+99891"},
            UCELL_CODES = {"+99893", "+99894"},
            UMS_CODES = {"+99897", "+99888"},
            PERFECTUM_CODES = {"+99898"},
            UZMOBILE_CDMA_CODES = {"+99895"},
            UZMOBILE_GSM_CODES = {"+99899"},
            HUMANS = {"+99833"};

    private boolean currency = false;
    float mOriginalLeftPadding = -1;
    /**
     * Set only by setPhoneCode, which is also the only place phone mode is enabled, so the phone
     * branches always have a layout to show errors on.
     */
    private TextInputLayout textInputLayout;

    public MaskEditText(Context context) {
        super(context);
        init();
    }

    public MaskEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MaskEditText(Context context, String mask) {
        super(context);
        init();
        setMask(mask);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute of the MaskEditText styleable. A missing attribute gives
        // null, and setMask then does nothing.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.MaskEditText);
        try {
            String mask = arr.getString(0);
            setMask(mask);
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if setMask throws.
            arr.recycle();
        }
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void addClipBoardListener(ClipBoardListener listener) {
        // A null listener is ignored and the earlier one is kept.
        if (listener != null) this.clipBoardListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so pasted text is already inserted and the watchers have run before
        // the listener hears of the paste. super's result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste) onTextPaste();
        return consumed;
    }

    private void onTextPaste() {
        if (clipBoardListener != null) clipBoardListener.onTextPaste();
    }

    /**
     * Last currency text with spaces removed. The reformatted text cleans to this same value, so
     * the re-entrant afterTextChanged call caused by s.replace returns early.
     */
    private String previousCleanString = "";

    private class MaskFormatter implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Phone mode: a length of 6 means the "+998xx" prefix is complete, and 16 is the
            // full-length entry. Any other length is masked.
            if (phoneCode) {
                if (s.toString().length() == 6) {
                    switch (OPERATOR) {
                        case "BEELINE":
                            checkCODE(BEELINE_CODES, s);
                            break;
                        case "UCELL":
                            checkCODE(UCELL_CODES, s);
                            break;
                        case "UMS":
                            checkCODE(UMS_CODES, s);
                            break;
                        case "PERFECTUM":
                            checkCODE(PERFECTUM_CODES, s);
                            break;
                        case "UZMOBILE_CDMA":
                            checkCODE(UZMOBILE_CDMA_CODES, s);
                            break;
                        case "UZMOBILE_GSM":
                            checkCODE(UZMOBILE_GSM_CODES, s);
                            break;
                        case "HUMANS":
                            checkCODE(HUMANS, s);
                            break;
                    }
                } else if (s.toString().length() == 16) {
                    // Marks full-length input so checkCODE compares only substring(0, 6).
                    // checkCODE resets the flag afterwards.
                    contact = true;
                    switch (OPERATOR) {
                        case "BEELINE":
                            checkCODE(BEELINE_CODES, s);
                            break;
                        case "UCELL":
                            checkCODE(UCELL_CODES, s);
                            break;
                        case "UMS":
                            checkCODE(UMS_CODES, s);
                            break;
                        case "PERFECTUM":
                            checkCODE(PERFECTUM_CODES, s);
                            break;
                        case "UZMOBILE_CDMA":
                            checkCODE(UZMOBILE_CDMA_CODES, s);
                            break;
                        case "UZMOBILE_GSM":
                            checkCODE(UZMOBILE_GSM_CODES, s);
                            break;
                        case "HUMANS":
                            checkCODE(HUMANS, s);
                            break;
                    }
                } else {
                    if (updating || !hasMask()) return;
                    // After a failed check, masking stops and the error stays visible until a
                    // later check at length 6 or 16 passes.
                    if (error) return;
                    // At any other length, an earlier error message is cleared before masking.
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                    updating = true;
                    applyMask(s);
                    updating = false;
                }
            } else if (currency) {
                if (!s.toString().isEmpty()) {
                    // Spaces from earlier formatting are removed before the value is reparsed.
                    String cleanString = s.toString().replace(" ", "");
                    if (cleanString.equals(previousCleanString) || cleanString.isEmpty())
                        return;
                    previousCleanString = cleanString;
                    String formattedString = "";
                    if (cleanString.contains(".")) formattedString = putMoneySpace(cleanString);
                    else {
                        // Long.parseLong throws NumberFormatException for any text that is not an
                        // optional sign followed by digits, or that is out of long range.
                        Long parsed = Long.parseLong(cleanString);
                        formattedString = FormatUtil.toString(parsed);
                    }
                    s.replace(0, s.length(), formattedString);
                }
            } else {
                if (updating || !hasMask()) return;
                updating = true;
                applyMask(s);
                updating = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }
    }

    /**
     * Walks the mask and the input together. A '#' or a character equal to the input takes the
     * input character and advances. Otherwise the mask literal is inserted and the same input is
     * kept. Mask "+998 ## ###" with "+99890" gives "+998 90". Output stops once the input runs
     * out, so trailing literals are not added, and input beyond the mask is dropped.
     */
    private void applyMask(Editable s) {
        if (!TextUtils.isEmpty(s) && hasMask()) {
            InputFilter[] currentFilters = s.getFilters();
            // Filters are removed during the rewrite so that clear and append are not cut by the
            // length filter. They are restored afterwards.
            s.setFilters(new InputFilter[0]);

            int maskLen = mask.length();
            int inputLen = s.length();

            StringBuilder buff = new StringBuilder();
            for (int mi = 0, ti = 0; mi < maskLen && ti < inputLen; mi++) {
                if (mask.charAt(mi) == s.charAt(ti) || mask.charAt(mi) == REPLACE_CHAR) {
                    buff.append(s.charAt(ti++));
                } else
                    buff.append(mask.charAt(mi));
            }
            // clear and append each fire the watchers again. The caller sets updating around this
            // call, which keeps MaskFormatter from re-masking.
            s.clear();
            s.append(buff.toString());
            s.setFilters(currentFilters);
        }
    }

    public boolean hasMask() {
        // A null or empty mask both count as no mask.
        return !TextUtils.isEmpty(mask);
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Returns only the characters at '#' positions of the current text.
     */
    public String getRawText() {
        return getUnmaskedText(String.valueOf(super.getText()));
    }

    public void currency() {
        currency = true;
    }

    public void setMask(CharSequence s) {
        mask = s;
        if (hasMask()) {
            // The length cap is the mask's length and replaces any existing filters. A null or
            // empty mask changes neither the filters nor the listeners.
            setMaxLength(s.length());
            addTextChangedListener(new MaskFormatter());
        }
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Positional: keeps the characters whose index holds '#' in the mask. With mask "(##) ###",
     * "(12) 345" gives "12345". Empty text, null text, or no mask returns s unchanged.
     */
    public String getUnmaskedText(String s) {
        if (!TextUtils.isEmpty(s) && hasMask()) {
            int maskLen = mask.length();
            int inputLen = s.length();

            StringBuilder buff = new StringBuilder();

            for (int mi = 0; mi < maskLen && mi < inputLen; mi++) {
                if (mask.charAt(mi) == REPLACE_CHAR)
                    buff.append(s.charAt(mi));
            }
            return buff.toString();
        }
        return s;
    }

    /**
     * Stores the layout for every id. Ids not listed leave phoneCode and OPERATOR as they were.
     */
    public void setPhoneCode(int contract_id, TextInputLayout textInputLayout) {
        this.contract_id = contract_id;
        this.textInputLayout = textInputLayout;
        switch (contract_id) {
            case 717:
                phoneCode = true;
                OPERATOR = "UCELL";
                break;
            case 718:
                phoneCode = true;
                OPERATOR = "UZMOBILE_GSM";
                break;
            case 719:
                phoneCode = true;
                OPERATOR = "UMS";
                break;
            case 720:
                phoneCode = true;
                OPERATOR = "PERFECTUM";
                break;
            case 721:
                phoneCode = true;
                OPERATOR = "BEELINE";
                break;
            case 885:
                phoneCode = true;
                OPERATOR = "UZMOBILE_CDMA";
                break;
        }
    }

    public void errorNull(final EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Looks two levels up for a TextInputLayout and clears its error on every text
                // change of the given field.
                if (edit.getParent().getParent() instanceof TextInputLayout) {
                    ((TextInputLayout) edit.getParent().getParent()).setError(null);
                    ((TextInputLayout) edit.getParent().getParent()).setErrorEnabled(false);
                }
            }
        });
    }

    private void checkCODE(String[] OPERATOR, Editable s) {
        String code = s.toString();
        if (contact) {
            // For full-length input only the six-character prefix is compared. Resetting contact
            // makes a later six-character check compare the whole text.
            code = code.substring(0, 6);
            contact = false;
        }
        // The match is a substring search in the array's text form, so "+99891" is found in
        // "[+99890, +99891]".
        if (!Arrays.toString(OPERATOR).contains(code)) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(getContext().getString(R.string.wrong_phone_number));
            error = true;
        } else {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
            error = false;
        }
    }

    /**
     * Groups integer digits in threes from the right. The negative start covers the dot and every
     * digit after it. For example, "1234567.89" gives "1 234 567.89".
     */
    private String putMoneySpace(String dataToSpace) {
        StringBuilder builder = new StringBuilder();
        int startNumber;
        boolean drob = false;
        if (dataToSpace.contains("."))
            drob = true;
        // negative start skips the fractional part before grouping begins
        int counter = drob ? dataToSpace.indexOf('.') - dataToSpace.length() : -4;
        for (int i = dataToSpace.length() - 1; i >= 0; i--) {
            // Reaching 3 means three integer digits are already in the builder. The current digit
            // is then written with a trailing space and starts the next group, so the count
            // restarts at 1 when there is a dot. Trace for "1234.5": the count starts at -2, and
            // "1" is the digit written as "1 ", giving "1 234.5".
            if (counter == 3) {
                if (drob)
                    startNumber = 1;
                else
                    startNumber = 0;
                builder.insert(0, dataToSpace.charAt(i) + " ");
                counter = startNumber;
            } else {
                builder.insert(0, dataToSpace.charAt(i));
                counter++;
            }
        }
        return builder.toString();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private DrawableClickListener clickListener;

    private Drawable drawableRight, drawableBottom, drawableLeft, drawableTop;

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Only non-null drawables are stored, so passing null keeps the earlier reference for tap
        // detection.
        if (left != null)
            drawableLeft = left;
        if (right != null)
            drawableRight = right;
        if (top != null)
            drawableTop = top;
        if (bottom != null)
            drawableBottom = bottom;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is inspected. Top and bottom taps notify the listener and still pass
        // the event to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            actionX = (int) event.getX();
            actionY = (int) event.getY();
            if (drawableBottom != null && drawableBottom.getBounds().contains(actionX, actionY)) {
                if (clickListener != null)
                    clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
                return super.onTouchEvent(event);
            }

            if (drawableTop != null && drawableTop.getBounds().contains(actionX, actionY)) {
                if (clickListener != null)
                    clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
                return super.onTouchEvent(event);
            }

            if (drawableLeft != null) {
                Rect bounds = drawableLeft.getBounds();
                // 13 dp converted to pixels and rounded, e.g. density 2 gives (int) 26.5 = 26.
                int imageSize = (int) (13 * getResources().getDisplayMetrics().density + 0.5f);
                int x, y;
                int extraTapArea = imageSize;
                x = actionX;
                y = actionY;
                // On a miss, the point is moved up and left by the extra area. A coordinate that
                // would fall to zero or below keeps its original value, and then the smaller of
                // the two is used for both.
                if (!bounds.contains(actionX, actionY)) {
                    x = actionX - extraTapArea;
                    y = actionY - extraTapArea;
                    if (x <= 0)
                        x = actionX;
                    if (y <= 0)
                        y = actionY;
                    if (x < y)
                        y = x;
                }
                if (bounds.contains(x, y) && clickListener != null) {
                    clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                    // The event is marked cancelled and false is returned without calling super,
                    // so the text field itself does not handle the tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }
            }
            if (drawableRight != null) {
                Rect bounds = drawableRight.getBounds();
                int imageSize = 13;
                int x, y;
                int extraTapArea = imageSize;
                // x is measured from the right edge using a raw 13 px. With a width of 500 and a
                // touch at 480, x = 500 - 493 = 7.
                x = actionX + extraTapArea;
                y = actionY - extraTapArea;
                x = getWidth() - x;
                if (x <= 0) {
                    x += extraTapArea;
                }
                if (y <= 0)
                    y = actionY;
                if (bounds.contains(x, y) && clickListener != null) {
                    clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }
                // A right drawable that is present but missed sends the event straight to super.
                // This also happens after a missed left check.
                return super.onTouchEvent(event);
            }

        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        // Drops the drawable references before the superclass finalizer runs.
        drawableRight = null;
        drawableBottom = null;
        drawableLeft = null;
        drawableTop = null;
        super.finalize();
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        // Replaces any earlier listener. A null value stops drawable clicks from being reported.
        this.clickListener = listener;
    }

}
