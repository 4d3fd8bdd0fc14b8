/*
 * Turns an untyped producer into one that returns a ViewModelStoreOwner by casting its result.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

@Suppress("UNCHECKED_CAST")
class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException when the produced value is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
