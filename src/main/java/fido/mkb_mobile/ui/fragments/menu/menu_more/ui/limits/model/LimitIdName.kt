/*
 * Pairs an integer id with a name and a selection flag that starts false.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model

data class LimitIdName (
    var id : Int,
    var name : String = "",
    var isSelected : Boolean = false)
