package uz.fido.nfccardreaderlib.model

/**
 * What EmvParser read from a card. cardNumber holds only digits; expireDate is MMYY, the form the
 * card fields take. type is the application label (tag 50), or the AID in hex when the card
 * gives no label. isNfcLocked is set when the card answers SELECT with "blocked".
 */
class EmvCard {
    var cardNumber: String? = null
    var expireDate: String? = null
    var type: String? = null
    var isNfcLocked: Boolean = false
}
