package fido.mkb_mobile.ui.fragments.payments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Returns the view model store of the lazily resolved owner.
 */
internal class PaymentInitFragmentViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value resolves the owner on the first call, and later calls reuse that
     * owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
