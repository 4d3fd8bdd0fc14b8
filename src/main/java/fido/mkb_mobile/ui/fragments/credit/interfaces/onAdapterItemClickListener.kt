/*
 * Default empty bodies let implementers override only the click callback they need.
 */
package fido.mkb_mobile.ui.fragments.credit.interfaces

interface onAdapterItemClickListener {
    fun onItemClick(any: Any, position: Int) {}
    fun onItemClickType(any: Any, position: Int, type: String) {}
}
