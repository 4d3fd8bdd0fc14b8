/*
 * Picks the view model factory for the fragment. It uses the owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and the fragment's own default factory
 * otherwise.
 */
package fido.mkb_mobile.ui.fragments.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Returns the owner's default view model factory, falling back to the fragment's one.
 */
internal class PaymentInitFragmentViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value resolves the owner on the first call. An owner that only
     * implements ViewModelStoreOwner falls through to the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
