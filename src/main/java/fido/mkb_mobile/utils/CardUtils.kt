/*
 * Maps a card number to drawable resource ids for display. getBankCardType picks the issuing
 * bank's logo from the first six characters, and getCardType picks the payment network's logo from
 * the leading four. The two lookups are independent and keep no state. Each returns 0 when no
 * entry matches, so a caller receives 0 rather than a resource.
 */
package fido.mkb_mobile.utils

import fido.mkb_mobile.R

object CardUtils {

    /**
     * Utility method for getting proper bank image drawable for cardNumber
     * @param cardNumber: bank card number, its first 6 digits select the bank
     */
    fun getBankCardType(cardNumber: String): Int {
        var resDrawable = 0
        // subSequence throws StringIndexOutOfBoundsException for input shorter than six
        // characters. Longer input is matched on its first six only, so "8600031234567890" yields
        // ic_bank_psb. A prefix absent from every branch leaves resDrawable at 0.
        when (cardNumber.subSequence(0, 6)) {
            "860003" -> {
                resDrawable = R.drawable.ic_bank_psb
            }
            "860006", "626291" -> {
                resDrawable = R.drawable.ic_bank_xb
            }
            "860005" -> {
                resDrawable = R.drawable.ic_bank_mikrokredit
            }
            "860014" -> {
                resDrawable = R.drawable.ic_bank_ipakyuli
            }
            "860038" -> {
                resDrawable = R.drawable.ic_bank_turkiston
            }
            "860012" -> {
                resDrawable = R.drawable.ic_bank_hamkor
            }
            "860031", "626247" -> {
                resDrawable = R.drawable.ic_bank_aloqa
            }
            "860002" -> {
                resDrawable = R.drawable.ic_bank_nbu
            }
            "860030" -> {
                resDrawable = R.drawable.ic_bank_trast
            }
            "860004" -> {
                resDrawable = R.drawable.ic_bank_agrobank
            }
            "860057" -> {
                resDrawable = R.drawable.ic_bank_ofb
            }
            "860008" -> {
                resDrawable = R.drawable.ic_bank_savdogar
            }
            "860011" -> {
                resDrawable = R.drawable.ic_bank_turon
            }
            "860009" -> {
                resDrawable = R.drawable.ic_bank_qqb
            }
            "860053" -> {
                resDrawable = R.drawable.ic_bank_infin_bank
            }
            "860049" -> {
                resDrawable = R.drawable.ic_bank_kapital
            }
            "860055", "986009" -> {
                resDrawable = R.drawable.ic_bank_asia
            }
            "860013" -> {
                resDrawable = R.drawable.ic_bank_asaka
            }
            "860033" -> {
                resDrawable = R.drawable.ic_bank_ipoteka
            }
        }
        return resDrawable
    }

    /**
     * Utility method for getting proper card type image drawable for cardPrefix
     * @param cardPrefix: leading digits of bank card
     */
    fun getCardType(cardPrefix: String): Int {
        var resDrawable = 0
        // The checks run in order and use startsWith, so a prefix shorter than four characters
        // matches nothing and returns 0. A number starting "626291" gets ic_uzcard here, while
        // getBankCardType gives it ic_bank_xb.
        if (cardPrefix.startsWith("8600") || cardPrefix.startsWith("6262")) {
            resDrawable = R.drawable.ic_uzcard
        } else if (cardPrefix.startsWith("9860")) {
            resDrawable = R.drawable.ic_humo
        } else if (cardPrefix.startsWith("4685")) {
            resDrawable = R.drawable.ic_visa_grey
        }
        return resDrawable
    }

}
