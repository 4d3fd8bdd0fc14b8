package fido.mkb_mobile.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileFragment
import org.robolectric.Shadows.shadowOf

/** Helpers for tests that run from the signed-in main screen through the app's navigation. */
abstract class MainScreenTest : AppTest() {

    lateinit var main: MainActivity

    fun start(): MainActivity = signIn().also { main = it; at<Fragment>(R.id.menuHomeFragment) }

    /** The fragment of the current destination, once it is [destination] and has its view. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> at(destination: Int): F {
        try {
            waitUntil { main.navController.currentDestination?.id == destination && current()?.view != null }
        } catch (e: AssertionError) {
            throw AssertionError("not at ${main.resources.getResourceEntryName(destination)} but at " +
                "${main.navController.currentDestination?.label}: ${current()?.view?.let { texts(it) }}")
        }
        return current() as F
    }

    fun current(): Fragment? = destination(main)

    fun <V : View> v(id: Int, root: View = current()!!.requireView()): V = root.findViewById(id)

    fun tap(id: Int, root: View = current()!!.requireView()) = tap(v<View>(id, root))

    /**
     * The "more" tab's profile page, opened as a finger does: its tab card, then the window drawn frame by frame
     * as a screen does, since a ViewPager moves its pages only while it is drawn.
     */
    fun profilePage(): View {
        tap(R.id.profile)
        val page = current()!!.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().requireView()
        val root = main.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        waitUntil { root.draw(canvas); IntArray(2).also { page.getLocationInWindow(it) }[0] == 0 }
        return page
    }

    /** Taps the tab [id] of the bottom bar. */
    fun tab(id: Int) = tap(main.findViewById<View>(R.id.bottom_navigation).findViewById<View>(id))

    fun put(id: Int, text: String, root: View = current()!!.requireView()) {
        v<TextView>(id, root).text = text
    }

    fun shown(root: View = current()!!.requireView()) = texts(root)

    /** Scrolls a list to its row at [position] and taps the row's first clickable view. */
    fun tapRow(list: RecyclerView, position: Int) {
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        tap(clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!)
    }

    /** The texts of every row of a list, each bound as the list's adapter binds it. */
    @Suppress("UNCHECKED_CAST")
    fun rowTexts(list: RecyclerView): List<String> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).flatMap { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            texts(holder.itemView)
        }
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /** Types the SMS code on the SMS screen the app opened for a result, and hands the result back. */
    fun confirmSms(code: String? = null): Activity {
        val sms = follow()
        type(sms, R.id.et_sms_code, code ?: server.lastSms[PHONE]!!)
        tap(sms, R.id.done_button)
        waitUntil { sms.isFinishing }
        shadowOf(main).receiveResult(sms.intent, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
        return sms
    }
}
