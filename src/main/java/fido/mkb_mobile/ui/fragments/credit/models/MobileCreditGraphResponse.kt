package fido.mkb_mobile.ui.fragments.credit.models

import java.util.ArrayList

/**
 * Wraps result and msg with a mutable java.util.ArrayList of Graphs entries.
 */
class MobileCreditGraphResponse(
    var result: String,
    var msg: String,
    var graphs: ArrayList<Graphs>
)
