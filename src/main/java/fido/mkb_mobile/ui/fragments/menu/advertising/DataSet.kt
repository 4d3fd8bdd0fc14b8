/*
 * Holds a fixed list of three drawable resource ids, named five.
 */
package fido.mkb_mobile.ui.fragments.menu.advertising

import fido.mkb_mobile.R

object DataSet {

    val five = listOf(
        R.drawable.advertising_one,
        R.drawable.advertising_four,
        R.drawable.advertising_three,
    )
}
