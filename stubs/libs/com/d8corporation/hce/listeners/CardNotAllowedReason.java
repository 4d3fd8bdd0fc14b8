// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.listeners;

/** Why a tap found no card that may pay. */
public enum CardNotAllowedReason {
    NO_CARD_SELECTED,
    CARD_NOT_ACTIVATED
}
