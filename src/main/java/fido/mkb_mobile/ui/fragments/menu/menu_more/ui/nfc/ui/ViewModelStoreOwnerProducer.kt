/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner; a null result or any
 * other type throws at the cast.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
