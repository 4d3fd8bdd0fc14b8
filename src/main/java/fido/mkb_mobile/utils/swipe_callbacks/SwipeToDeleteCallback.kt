/*
 * ItemTouchHelper calls onChildDraw on every frame of a swipe and onSwiped once when it completes;
 * this callback turns dragging off and leaves the actual removal to the interface.
 */
package fido.mkb_mobile.utils.swipe_callbacks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface

/**
 * Rows are swiped to the left to delete them. A red strip shows under the row while it moves,
 * and a finished swipe hands the row's position to baseInterface.onSwipeRemoveItem, which does
 * the deleting.
 */
class SwipeToDeleteCallback(context: Context, private val baseInterface: BaseInterface) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
    }

    /**
     * With drag directions set to 0 no drag ever starts, so this is never asked to reorder rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is NO_POSITION when the row left the adapter during the swipe;
        // such swipes are dropped, so the callee never receives NO_POSITION.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) baseInterface.onSwipeRemoveItem(position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative while the row moves left, and the strip covers the area it uncovers: for
        // a row whose right edge is 1080 and dX -300, the strip spans x 780 to 1080.
        if (dX < 0) {
            c.drawRect(
                itemView.right + dX, itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(), backgroundPaint
            )
        }
        // The default implementation moves the row by dX; without this call the row would stay in
        // place while the red strip grew.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
