package uz.fido.nfccardreaderlib

/**
 * Result of ScanNfcDialog: the card number and expiry date (MMYY) read from the card, or an
 * error such as "locked".
 */
interface ScanCardInterface {
    fun onSuccess(cardNumber: String?, expireDate: String?)
    fun onError(error: String)
}
