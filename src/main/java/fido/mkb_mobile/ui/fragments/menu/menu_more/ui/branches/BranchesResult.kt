/*
 * Wraps the branch-list response: a result text, the branch records and a message.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

data class BranchesResult(
    var result: String,
    var filials: ArrayList<Branches>,
    var msg: String
)
