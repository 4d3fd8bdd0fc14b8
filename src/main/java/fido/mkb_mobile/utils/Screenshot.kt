package fido.mkb_mobile.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

object Screenshot {

    /**
     * Draws the view at its current size into a new bitmap. The view must be laid out, since a
     * width or height of zero makes createBitmap throw.
     */
    @JvmStatic
    fun takeScreenshot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A view without its own background would come out transparent, which JPEG turns black.
        if (view.background == null) canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
