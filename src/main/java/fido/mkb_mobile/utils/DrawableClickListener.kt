package fido.mkb_mobile.utils

/**
 * Told which compound drawable of a text field was tapped.
 */
fun interface DrawableClickListener {

    enum class DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }

    fun onClick(target: DrawablePosition)
}
