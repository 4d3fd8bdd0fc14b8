package fido.mkb_mobile.network.interfaces.rest.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Body encryption shared with the bank server: AES-128 keyed by the first 16 bytes of the
 * SHA-256 of the key text, Base64 without line breaks. Deterministic, so encrypting a secret with
 * itself gives the same key part on both sides.
 */
object CryptoUtil {

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun encrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AeSimpleSHA1.SHA1Bytes(key), "AES"))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AeSimpleSHA1.SHA1Bytes(key), "AES"))
        return String(cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
