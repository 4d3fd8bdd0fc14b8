package uz.fido.nfccardreaderlib.utils

import android.nfc.tech.IsoDep

import java.io.IOException

import uz.fido.nfccardreaderlib.parser.TlvParser

/**
 * Sends APDUs to the card over a connected IsoDep and keeps a hex log of every exchange.
 */
open class Provider {

    val log = StringBuilder()
    private var mTagCom: IsoDep? = null

    fun setmTagCom(tagCom: IsoDep) {
        mTagCom = tagCom
    }

    /** Returns the card's answer with its two status bytes; a lost tag throws IOException. */
    @Throws(IOException::class)
    open fun transceive(command: ByteArray): ByteArray {
        log.append("=> ").append(TlvParser.toHex(command)).append('\n')
        val response = mTagCom!!.transceive(command)
        log.append("<= ").append(TlvParser.toHex(response)).append('\n')
        return response
    }
}
