/*
 * Holds a card block reply as four plain strings.
 */
package fido.mkb_mobile.ui.fragments.my_cards.models

data class BlockCardResponse(
    val result: String,
    val msg: String,
    val sv_state: String,
    val sv_state_name: String
)
