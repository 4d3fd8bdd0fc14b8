/*
 * Custom view that draws a red filled rectangle onto a supplied canvas with one shared Paint.
 */
package fido.mkb_mobile.ui.activity.scan_card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class RectOverlay(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()

    init {
        paint.run {
            color = Color.RED
            strokeWidth = 10f
            style = Paint.Style.FILL
        }
    }

    /**
     * Draws onto the canvas passed in rather than in onDraw, then invalidate asks for this view to
     * be redrawn.
     */
    fun drawOverlay(rect: Rect, canvas: Canvas) {
        canvas.drawRect(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat(),
            paint
        )
        invalidate()
    }
}
