// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** A card in the wallet: the id its issuer gave it and its status. */
public class HCECard {
    private final String externalId;
    private CardStatus status;

    public HCECard(String externalId, CardStatus status) {
        this.externalId = externalId;
        this.status = status;
    }

    public String getExternalId() {
        return externalId;
    }

    public CardStatus getStatus() {
        return status;
    }

    public void setStatus(CardStatus status) {
        this.status = status;
    }
}
