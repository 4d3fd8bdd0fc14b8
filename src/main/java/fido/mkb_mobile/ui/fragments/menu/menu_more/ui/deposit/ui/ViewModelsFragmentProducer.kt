/*
 * Returns the fragment it was constructed with, the same instance on every call.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class ViewModelsFragmentProducer(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
