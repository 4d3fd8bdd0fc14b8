package fido.mkb_mobile.utils.interfaces

import android.view.View

/**
 * An adapter whose list holds header rows, one of which StickyHeaderDecoration keeps pinned on
 * top of the list.
 */
interface StickyHeaderInterface {

    /**
     * Position of the header that the item at itemPosition falls under.
     */
    fun headerPositionForItem(itemPosition: Int): Int

    /**
     * Layout resource the pinned header at headerPosition is inflated from.
     */
    fun headerLayout(headerPosition: Int): Int

    /**
     * Fills the pinned header view with the data of the header at headerPosition.
     */
    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
