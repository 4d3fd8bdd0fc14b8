/*
 * Draws one OCR text block on a camera overlay and picks out the lines that look like a card
 * number or an expiry date. Each draw pass maps the block's bounding box into view coordinates and
 * checks every component line. For each match it outlines the whole block, writes the line's text
 * at that line's bottom-left corner and passes the value to the context through OcrInterface. Both
 * Paint objects are static, so every instance shares them and a color change made by one is seen
 * by all. contains lets callers hit-test a point against the same mapped box.
 */
package fido.mkb_mobile.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OcrGraphic extends GraphicOverlay.Graphic implements OcrInterface{

    /**
     * Stays 0 until setId is called.
     */
    private int mId;
    private String card;
    /**
     * Must implement OcrInterface, because draw casts it to report matches; any other context
     * makes the cast throw ClassCastException.
     */
    private Context context;

    private static final int TEXT_COLOR = Color.WHITE;
    private static final int BORDER_COLOR = Color.GREEN;
    private static final int DATE_COLOR = Color.RED;

    /**
     * Set to true when draw finds a date; nothing in this class sets it back to false.
     */
    private boolean date = false;

    /**
     * Shared by all instances and created lazily by the first constructor call.
     */
    private static Paint sRectPaint;
    private static Paint sTextPaint;
    private final TextBlock mText;

    OcrGraphic(GraphicOverlay overlay, TextBlock text, Context context) {
        super(overlay);

        this.context = context;

        mText = text;

        // The null checks mean only the first instance builds the paints; later instances reuse
        // them as they are.
        if (sRectPaint == null) {
            sRectPaint = new Paint();
            sRectPaint.setColor(TEXT_COLOR);
            sRectPaint.setStyle(Paint.Style.STROKE);
            sRectPaint.setStrokeWidth(4.0f);
        }

        if (sTextPaint == null) {
            sTextPaint = new Paint();
            sTextPaint.setColor(TEXT_COLOR);
            sTextPaint.setTextSize(54.0f);
        }
        // Asks the overlay to redraw so the new block appears.
        postInvalidate();
    }

    /**
     * Получение id
     * @return id
     */
    public int getId() {
        return mId;
    }

    /**
     * Установка id
     * @param id
     */
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Получить текстовый блок
     * @return
     */
    public TextBlock getTextBlock() {
        return mText;
    }

    /**
     * Проверка, попадает ли точка в границы текстового блока
     * @param x
     * @param y
     * @return
     */
    @Override
    public boolean contains(float x, float y) {
        if (mText == null) {
            return false;
        }
        // The block's box is in detector image coordinates; translateX and translateY map each
        // edge into overlay view coordinates before the test.
        RectF rect = new RectF(mText.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        // The comparisons are strict, so a point lying exactly on an edge counts as outside.
        return (rect.left < x && rect.right > x && rect.top < y && rect.bottom > y);
    }

    /**
     * Отрисовка распознанного номера карты или даты
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {
        if (mText == null) {
            return;
        }

        // The whole block's mapped box is what gets outlined, even when only one of its lines
        // matches.
        RectF rect = new RectF(mText.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);

        List<? extends Text> components = mText.getComponents();

        for (Text value : components) {
            // The text baseline goes at the line's own bottom-left corner in view coordinates.
            float x = translateX(value.getBoundingBox().left);
            float y = translateY(value.getBoundingBox().bottom);

            boolean isCard;

            // Only 19-character values are tested as card numbers; all other lengths fall through
            // to the date check.
            if (value.getValue().length() == 19) {

                // Requires digits at indexes 0-3, 5-8, 10-13 and 15-18 and leaves 4, 9 and 14
                // unchecked, so "1234 5678 9012 3456" matches, as does "1234-5678-9012-3456".
                isCard = value.getValue().charAt(0) >= '0' && value.getValue().charAt(0) <= '9'
                                && value.getValue().charAt(1) >= '0' && value.getValue().charAt(1) <= '9'
                                && value.getValue().charAt(2) >= '0' && value.getValue().charAt(2) <= '9'
                                && value.getValue().charAt(3) >= '0' && value.getValue().charAt(3) <= '9'
                                && value.getValue().charAt(5) >= '0' && value.getValue().charAt(5) <= '9'
                                && value.getValue().charAt(6) >= '0' && value.getValue().charAt(6) <= '9'
                                && value.getValue().charAt(7) >= '0' && value.getValue().charAt(7) <= '9'
                                && value.getValue().charAt(8) >= '0' && value.getValue().charAt(8) <= '9'
                                && value.getValue().charAt(10) >= '0' && value.getValue().charAt(10) <= '9'
                                && value.getValue().charAt(11) >= '0' && value.getValue().charAt(11) <= '9'
                                && value.getValue().charAt(12) >= '0' && value.getValue().charAt(12) <= '9'
                                && value.getValue().charAt(13) >= '0' && value.getValue().charAt(13) <= '9'
                                && value.getValue().charAt(15) >= '0' && value.getValue().charAt(15) <= '9'
                                && value.getValue().charAt(16) >= '0' && value.getValue().charAt(16) <= '9'
                                && value.getValue().charAt(17) >= '0' && value.getValue().charAt(17) <= '9'
                                && value.getValue().charAt(18) >= '0' && value.getValue().charAt(18) <= '9';

                // The card value is reported to the context on every draw call that still finds
                // it, not just once.
                if (isCard) {
                    sRectPaint.setColor(BORDER_COLOR);
                    canvas.drawRect(rect, sRectPaint);
                    ((OcrInterface)context).catchCardNumber(value.getValue());
                    canvas.drawText(value.getValue(), x, y, sTextPaint);
                }
            } else {
                // A match is reported with dateExist(true, value) and outlined the same way as a
                // card number.
                if (isValidDate(value.getValue())) {

                    date = true;

                    ((OcrInterface)context).dateExist(true, value.getValue());

                    sRectPaint.setColor(BORDER_COLOR);
                    canvas.drawRect(rect, sRectPaint);
                    canvas.drawText(value.getValue(), x, y, sTextPaint);
                }
            }
        }
    }

    /**
     * The four OcrInterface methods are empty here; draw sends its callbacks to the context
     * instead.
     */
    @Override
    public void catchCardNumber(String s) {

    }

    @Override
    public void sendResult(String xml) {

    }

    @Override
    public void dateExist(boolean b, String cardValue) {

    }

    @Override
    public void pressedScannerButton() {

    }

    /**
     * Returns the current date and time from the default Calendar.
     */
    private Date currentDate(){
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yyyy");
        String cardDate = simpleDateFormat.format(currentDate);
        return (currentDate);
    }

    /**
     * Non-lenient MM/yyyy parsing rejects out-of-range months, so "12/2025" passes and "13/2025"
     * fails; a parse error or an illegal argument yields false.
     */
    private boolean isValidDate(String value) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
            sdf.setLenient(false);
            sdf.parse(value);
            return true;
        } catch(ParseException | IllegalArgumentException e){
            return false;
        }
    }
}
