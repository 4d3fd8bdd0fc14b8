package fido.mkb_mobile.deposits

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity

/** Helpers shared by the deposit and credit tests: the main screen's fragments, lists and sheets. */
abstract class ScreenTest : AppTest() {

    lateinit var main: MainActivity

    /** The fragment the main graph shows now. */
    fun top(): Fragment = destination(main)!!

    inline fun <reified F : Fragment> await(): F { waitUntil { top() is F && top().view != null }; return top() as F }

    /** A fragment of type [F] with a view, wherever it is hosted (pages of a ViewPager2 sit in the activity). */
    fun all(fm: FragmentManager = main.supportFragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified F : Fragment> find(): F {
        waitUntil { all().any { it is F && it.view?.isAttachedToWindow == true } }
        return all().first { it is F && it.view?.isAttachedToWindow == true } as F
    }

    /** Signs in and taps the home screen's operation tile with [id] (home_service_ids). */
    fun openTile(id: Int) {
        if (!::main.isInitialized) main = signIn()
        val ids = main.resources.getIntArray(R.array.home_service_ids)
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_bank_operations)?.adapter != null }
        row(main.findViewById(R.id.recycler_bank_operations), ids.indexOf(id))
    }

    /** Taps row [pos] of [list] (or the view [child] inside it) as a finger does. */
    fun row(list: RecyclerView, pos: Int, child: Int = 0) {
        waitUntil { (list.adapter?.itemCount ?: 0) > pos }
        list.scrollToPosition(pos)
        waitUntil { list.findViewHolderForAdapterPosition(pos) != null }
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        tap(if (child == 0) item else item.findViewById<View>(child))
    }

    /**
     * Lets [pager] scroll to its current page. A ViewPager moves its pages as the window draws frames, which
     * Robolectric's looper does not do by itself, so frames are drawn here as a display would.
     */
    fun settle(pager: androidx.viewpager.widget.ViewPager) {
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 760, android.graphics.Bitmap.Config.ARGB_8888))
        waitUntil { main.window.decorView.draw(frame); pager.scrollX == pager.currentItem * pager.width }
    }

    /** The bottom sheet [owner] shows now. */
    fun sheet(owner: Fragment): DialogFragment {
        waitUntil { owner.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return owner.childFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
    }
}
