package fido.mkb_mobile.ui.fragments.payments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner from the given producer.
 */
internal class PaymentInitFragmentViewModelStoreOwnerProvider(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException if the producer returns something other than a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
