/*
 * On each draw pass, finds the header for the top visible item, reuses or inflates a view for it,
 * binds and measures it, then paints it at the top of the list. When the child under the header's
 * bottom edge is itself a header, the pinned header is drawn shifted up so the two meet. The one
 * cached view is shared by all draws and is replaced only when the layout resource changes.
 */
package fido.mkb_mobile.utils

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.utils.interfaces.StickyHeaderInterface

/**
 * Draws the header of the first visible item over the top of the list. The next header pushes it
 * up as it scrolls into its place.
 */
class StickyHeaderDecoration(private val listener: StickyHeaderInterface) :
    RecyclerView.ItemDecoration() {

    /**
     * One view is reused for every pinned header; headerLayoutId records which layout it was
     * inflated from.
     */
    private var headerView: View? = null
    private var headerLayoutId = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // Without an adapter position there is no header to look up, so nothing is drawn this
        // pass.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.headerPositionForItem(topChildPosition)
        val header = getHeaderView(headerPosition, parent)
        listener.bindHeaderData(header, headerPosition)
        fixLayoutSize(parent, header)

        // The header is laid out at top 0, so its bottom equals its height; this is the y where
        // the next header would touch it.
        val contactPoint = header.bottom
        val childInContact = getChildInContact(parent, contactPoint)
        if (childInContact != null &&
            listener.isHeader(parent.getChildAdapterPosition(childInContact))
        ) {
            moveHeader(c, header, childInContact)
            return
        }
        drawHeader(c, header)
    }

    private fun getHeaderView(headerPosition: Int, parent: RecyclerView): View {
        val layoutId = listener.headerLayout(headerPosition)
        var header = headerView
        // Inflating again only when the layout differs keeps bind calls on the same view; a header
        // of another layout drops the old view.
        if (header == null || layoutId != headerLayoutId) {
            header = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            headerView = header
            headerLayoutId = layoutId
        }
        return header!!
    }

    private fun drawHeader(c: Canvas, header: View) {
        header.draw(c)
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Puts the header's bottom on the next header's top: with a 48 px header and the next
        // header's top at 30, it draws at -18, partly off screen.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    /**
     * The child whose vertical span holds contactPoint, the bottom edge of the pinned header.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Top is inclusive and bottom exclusive, so a child starting exactly at the contact
            // point counts, and the first such child in child order is returned.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    /**
     * The header is never attached to the window, so it is measured and laid out here with the
     * list's width.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // Subtracting the list's padding lets a MATCH_PARENT header fit inside it; with the
        // unspecified height, a wrap or match height lets the header take its own content height.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
