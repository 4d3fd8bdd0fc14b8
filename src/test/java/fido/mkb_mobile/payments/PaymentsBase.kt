package fido.mkb_mobile.payments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import bankserver.PaymentsApi
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Ways around the main screen that the payment tests share. */
abstract class PaymentsBase : AppTest() {

    private lateinit var signedIn: MainActivity

    /** The main screen showing: the app recreates it (ChequeFragment.onDestroy), and Robolectric's controller then holds the new one. */
    val main: MainActivity get() = latest(signedIn)

    fun start() {
        signedIn = signIn()
    }

    fun fragment(): Fragment = destination(main)!!

    fun at(destination: Int) = main.navController.currentDestination?.id == destination

    /** Waits until [destination] is current and its own fragment (not the one leaving) has a view. */
    fun waitAt(destination: Int) = waitUntil {
        val f = destination(main)
        at(destination) && f?.view != null && (main.navController.currentDestination as? FragmentNavigator.Destination)?.className == f.javaClass.name
    }

    fun tab(id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        waitAt(id)
    }

    fun <T : View> find(id: Int): T = fragment().requireView().findViewById(id)

    /** Taps the view [id] of the screen showing as a finger does. */
    fun tap(id: Int) = tap(find<View>(id))

    /** The row of a list at [pos], scrolled into view and laid out as the screen lays it out. */
    fun row(list: RecyclerView, pos: Int): View? {
        list.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(pos)?.itemView
    }

    fun rows(list: RecyclerView): List<View> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { row(list, it) }

    /** Taps the row of a list showing [text] (or its view [child]); rows are recycled, so each is read as it is laid out. */
    fun tapRow(list: RecyclerView, text: String, child: Int = 0) {
        var row: View? = null
        waitUntil { row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p -> row(list, p)?.takeIf { text in texts(it) } }; row != null }
        tap(if (child == 0) row!! else row!!.findViewById(child))
    }

    /** The editable fields of a view tree, in order. */
    fun edits(view: View): List<EditText> = when (view) {
        is EditText -> if (view.isEnabled) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens a service's form from the payments list on screen. */
    fun service(group: String, name: String) {
        tapRow(find(R.id.payment_groups), group)
        tapRow(find(R.id.payment_list), name)
        waitAt(R.id.paymentInitFragment)
    }

    /** Opens Beeline's form from the payments tab and fills it. */
    fun beeline(phone: String, amount: String): List<EditText> {
        tab(R.id.menuPaymentsFragment)
        service("Мобильная связь", "Beeline")
        waitUntil { edits(find(R.id.mainLayout)).size == 2 }
        val fields = edits(find(R.id.mainLayout))
        fields[0].setText(phone)
        fields[1].setText(amount)
        return fields
    }

    /** Types into the SMS screen the form opened the code the bank sent (or [code]), and returns to the form. */
    fun confirmSms(code: String? = null) {
        val sms = follow()
        val request = shadowOf(main).nextStartedActivityForResult
        type(sms, R.id.et_sms_code, code ?: server.lastSms[PHONE]!!)
        tap(sms, R.id.done_button)
        shadowOf(main).receiveResult(request.intent, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
    }

    /** The Android dialog showing the view [id], once it shows (an earlier dialog may still be the latest one). */
    fun dialog(id: Int): android.app.Dialog {
        var shown: android.app.Dialog? = null
        waitUntil { shown = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }; shown != null }
        return shown!!
    }

    /** A dialog fragment [host] shows, once it shows. */
    inline fun <reified D : androidx.fragment.app.DialogFragment> dialogOf(host: Fragment): D {
        waitUntil { host.childFragmentManager.fragments.any { it is D && it.view != null } }
        return host.childFragmentManager.fragments.first { it is D } as D
    }

    /** A page of the more tab's pager (services or profile), brought on screen as a swipe of the pager does. */
    inline fun <reified F : Fragment> page(): F {
        tab(R.id.menuMoreFragment)
        waitUntil { fragment().childFragmentManager.fragments.any { it is F && it.view != null } }
        val page = fragment().childFragmentManager.fragments.first { it is F } as F
        find<androidx.viewpager.widget.ViewPager>(R.id.pager).apply { if (width > 0) setCurrentItem(page.requireView().left / width, false) }
        waitUntil { page.requireView().let { it.left - (it.parent as View).scrollX == 0 } }
        return page
    }

    /** Waits for the app's error dialog to show the bank's [message]. */
    fun refused(message: String) = waitUntil {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message.toString() == message } == true
    }

    fun payments() = PaymentsApi.state(server.bank)

    fun balance(card: String) = server.bank.card(card)!!.balance.stripTrailingZeros().toPlainString()

    companion object {
        const val UZCARD = "8600490212345678"
        const val HUMO = "9860010112345678"
    }
}
