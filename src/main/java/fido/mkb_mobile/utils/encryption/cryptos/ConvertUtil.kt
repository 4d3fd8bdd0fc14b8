package fido.mkb_mobile.utils.encryption.cryptos

import android.content.Context

object ConvertUtil {

    /**
     * dp to pixels on this context's screen, rounded: at density 2.0, 15 gives 30.
     */
    @JvmStatic
    fun convertDPToPixel(context: Context, dp: Int): Int =
        Math.round(dp * context.resources.displayMetrics.density)
}
