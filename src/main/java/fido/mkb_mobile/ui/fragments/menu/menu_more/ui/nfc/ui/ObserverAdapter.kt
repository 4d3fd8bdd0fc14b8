/*
 * Wraps a Kotlin function as a lifecycle Observer, forwarding each value to it and basing equality
 * on the wrapped function.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Adapters built around the same function are equal and share a hash, so a newly built adapter
     * can match one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
