package fido.mkb_mobile.extensions

import fido.mkb_mobile.R

/**
 * Background colours of the initials circles, taken in turn by list position.
 */
val colorList = listOf(
    R.color.initials_bg_1, R.color.initials_bg_2, R.color.initials_bg_3,
    R.color.initials_bg_4, R.color.initials_bg_5, R.color.initials_bg_6,
    R.color.initials_bg_7, R.color.initials_bg_8, R.color.initials_bg_9
)

/**
 * Text colours of the initials, taken in turn by list position.
 */
val textColorList = listOf(
    R.color.initials_text_1, R.color.initials_text_2, R.color.initials_text_3,
    R.color.initials_text_4, R.color.initials_text_5, R.color.initials_text_6,
    R.color.initials_text_7, R.color.initials_text_8
)
