/*
 * Holds the reply to a card activation: a nullable result plus msg and check strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models

data class ActivateCardResponse(val result: String?, val msg: String, val check: String)
