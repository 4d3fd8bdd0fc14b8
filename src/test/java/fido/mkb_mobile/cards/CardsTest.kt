package fido.mkb_mobile.cards

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import bankserver.Bank
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment

/** Helpers of the card tests: the signed-in client's "My cards" screen and what it opens. */
abstract class CardsTest : AppTest() {

    lateinit var main: MainActivity

    fun card(number: String): Bank.Card = server.bank.card(number)!!

    /** The fragment the main graph shows now. */
    fun screen(): Fragment = destination(main)!!

    inline fun <reified F : Fragment> waitFor(): F {
        waitUntil { screen() is F && screen().view != null }
        return screen() as F
    }

    /** Signs in and opens My cards from the home screen, once the server's card list shows. */
    fun openMyCards(): MyCardsFragment {
        main = signIn()
        waitUntil { main.findViewById<View>(R.id.my_cards) != null }
        tap(main, R.id.my_cards)
        val f = waitFor<MyCardsFragment>()
        waitUntil { f.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        return f
    }

    fun pageTexts(f: Fragment) = texts(f.requireView())

    /** The dialog fragment shown by [host] under [tag]. */
    fun dialog(host: Fragment, tag: String): DialogFragment {
        waitUntil { (host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return host.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    fun tapIn(dialog: DialogFragment, id: Int) = tap(dialog.requireView().findViewById<View>(id))

    fun tap(f: Fragment, id: Int) = tap(f.requireView().findViewById<View>(id))

    fun type(f: Fragment, id: Int, text: String) {
        f.requireView().findViewById<TextView>(id).text = text
    }
}
