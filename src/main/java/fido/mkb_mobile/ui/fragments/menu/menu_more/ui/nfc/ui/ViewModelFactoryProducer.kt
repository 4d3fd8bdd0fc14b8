/*
 * Chooses the ViewModel factory from the lazily resolved owner and otherwise falls back to the
 * fragment's default factory.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the owner here; if the owner lacks
        // HasDefaultViewModelProviderFactory, the result is null and the fragment's factory is
        // used.
        return ownerDelegate.value.run {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
