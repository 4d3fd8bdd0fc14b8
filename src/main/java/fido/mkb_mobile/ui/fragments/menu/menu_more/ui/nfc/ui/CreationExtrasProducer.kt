/*
 * Supplies CreationExtras for building a ViewModel, preferring the caller's producer and otherwise
 * falling back to the owner's defaults.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // If the producer is null or returns null, the code falls through to the owner; otherwise
        // ownerDelegate is never read.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
