/*
 * Wraps bill_list, a mutable java.util.ArrayList of SavedCheque entries.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models

import java.util.ArrayList

data class SavedChequeResponse(
    val bill_list: ArrayList<SavedCheque>
)
