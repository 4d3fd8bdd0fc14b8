/*
 * Hands out the store of the store owner, resolving that owner only on the first call.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * The Lazy resolves the owner once, so every call returns the same owner's store.
     */
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
