/*
 * An entry whose icons are Strings; icon is optional and null by default, while bankIcon is
 * required.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models

data class MoreItemNew(
    val id: Int,
    val name: String,
    val description: String,
    val icon: String? = null,
    val bankIcon: String,
    var isSelected: Boolean = false,
    var additionalInfo: String? = null
)
