/*
 * Only isSelected and additionalInfo are mutable, starting as false and null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models

data class MoreItem(
    val id: Int, val name: String, val description: String, val icon: Int, val bankIcon: Int,
    var isSelected: Boolean = false,
    var additionalInfo: String? = null
)
