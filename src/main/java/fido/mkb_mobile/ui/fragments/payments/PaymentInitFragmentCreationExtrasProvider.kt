/*
 * Supplies the creation extras for a view model lookup. It tries the given producer first, then
 * the default extras of an owner that implements HasDefaultViewModelProviderFactory, then
 * CreationExtras.Empty.
 */
package fido.mkb_mobile.ui.fragments.payments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * Returns the given creation extras, otherwise the owner's defaults, otherwise empty extras.
 */
internal class PaymentInitFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so when one is given the elvis chain stops there
        // and ownerDelegate is not read.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
