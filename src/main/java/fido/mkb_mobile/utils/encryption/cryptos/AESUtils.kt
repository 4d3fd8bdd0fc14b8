package fido.mkb_mobile.utils.encryption.cryptos

import android.util.Base64
import fido.mkb_mobile.network.interfaces.rest.crypto.AeSimpleSHA1
import fido.mkb_mobile.network.interfaces.rest.extensions.getUUID
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts values kept on the device (PIN, phone number) with AES-128/CBC under a key bound to
 * this device; the random IV is stored in front of the cipher text.
 */
object AESUtils {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    private fun key() = SecretKeySpec(AeSimpleSHA1.SHA1Bytes("mkb_local_" + getUUID()), "AES")

    fun encrypt(text: String?): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(text.orEmpty().toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** An empty or unreadable value decrypts to "". */
    fun decrypt(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            val data = Base64.decode(text, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(data, 0, 16))
            String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }
}
