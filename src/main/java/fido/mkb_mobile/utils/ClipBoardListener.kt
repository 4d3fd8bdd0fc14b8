package fido.mkb_mobile.utils

/**
 * Told after text was pasted into a field from the clipboard.
 */
interface ClipBoardListener {
    fun onTextPaste()
}
