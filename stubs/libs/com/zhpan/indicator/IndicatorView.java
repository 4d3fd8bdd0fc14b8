// Stand-in for the zhpan ViewPager indicator library (not served by any registry): only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of one slider per page. The current page's slider is wider and drawn in the checked
 * colour; it follows the pager through onPageSelected, and, in any slide mode but 0, glides with
 * onPageScrolled. Indicator style 0 draws circles, any other style rounded bars.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF6C6C6C;
    private int sliderHeight;
    private int normalWidth;
    private int checkedWidth;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;
    private float pageOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        sliderHeight = size;
        normalWidth = size;
        checkedWidth = size;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void notifyDataChanged() {
        if (currentPosition >= pageSize) {
            currentPosition = Math.max(0, pageSize - 1);
        }
        pageOffset = 0f;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        pageOffset = 0f;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != 0) {
            currentPosition = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    private int gap() {
        return sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0
                : (pageSize - 1) * (normalWidth + gap()) + Math.max(normalWidth, checkedWidth);
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft();
        float top = getPaddingTop();
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            // how much of the checked look slider i has: 1 for the current page, shared with the
            // next page while the pager is between them
            float checked = i == currentPosition ? 1f - pageOffset
                    : i == currentPosition + 1 ? pageOffset : 0f;
            float width = normalWidth + (checkedWidth - normalWidth) * checked;
            paint.setColor(checked >= 0.5f ? checkedColor : normalColor);
            if (indicatorStyle == 0) {
                canvas.drawCircle(x + width / 2f, top + radius, Math.min(width, sliderHeight) / 2f, paint);
            } else {
                rect.set(x, top, x + width, top + sliderHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            x += width + gap();
        }
    }
}
