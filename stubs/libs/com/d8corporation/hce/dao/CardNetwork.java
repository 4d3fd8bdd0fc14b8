// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** The payment scheme a card is provisioned for. */
public enum CardNetwork {
    DCBP
}
