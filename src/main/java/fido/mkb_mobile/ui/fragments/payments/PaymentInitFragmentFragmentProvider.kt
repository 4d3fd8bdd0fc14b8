package fido.mkb_mobile.ui.fragments.payments

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the default view model store owner.
 */
internal class PaymentInitFragmentFragmentProvider(private val thisViewModels: Fragment): () -> Fragment {
    /**
     * Always returns the fragment it was built with, never a parent or activity.
     */
    override fun invoke(): Fragment = thisViewModels
}
