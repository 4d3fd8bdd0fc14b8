/*
 * This function object returns the same fragment it was constructed with on every call.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
