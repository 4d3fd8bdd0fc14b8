/*
 * Decrypts each response body that comes back through the OkHttp chain, using a key made of the
 * Diffie-Hellman keyK followed by a suffix picked from the request URL. The suffix rules are the
 * same as in EncryptionInterceptor, so a response is decrypted with the key its request was
 * encrypted with. On status 200 the decrypted text replaces the body. On any other status the raw
 * body is kept as the body and is also set as the status message.
 */
package fido.mkb_mobile.network.interfaces.rest.interceptors

import android.text.TextUtils
import fido.mkb_mobile.network.interfaces.rest.crypto.CryptoUtil
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman
import fido.mkb_mobile.network.interfaces.rest.extensions.clientPassword
import fido.mkb_mobile.utils.Logger
import io.paperdb.Paper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptionInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBuilder = response.newBuilder()
        // A missing or empty Content-Type falls back to JSON, so the rebuilt body still gets a
        // media type.
        val contentType: String = if (TextUtils.isEmpty(response.header("Content-Type"))) {
            "application/json"
        } else {
            response.header("Content-Type").orEmpty()
        }
        contentType.let { type ->
            response.peekBody(Long.MAX_VALUE).string().let { body ->
                val book = Paper.book()
                val smsCodeWrapper = book.read("sms_code", "")
                val clientPW = clientPassword
                // Each part is the stored value encrypted with itself, and an empty value adds
                // nothing; with no stored SMS code, for example, combinedCodes is just the
                // password part.
                val encryptedSmsCode = if (smsCodeWrapper != "")
                    CryptoUtil.encrypt(smsCodeWrapper, smsCodeWrapper)
                else
                    ""
                val encryptedPW     = if (clientPW != "")
                    CryptoUtil.encrypt(clientPW, clientPW)
                else
                    ""
                val combinedCodes = encryptedSmsCode + encryptedPW
                // Sign-in SMS responses use only the DH key; registration finish adds just the SMS code part
                val key = when{
                    checkApiUrl(response) -> ""
                    response.request.url.toString().contains("auth/finishreg") == true -> encryptedSmsCode
                    else -> combinedCodes
                }
                Logger.writeLogByKey("========response", "response_code   " + response.code)
                val decrypted = try {
                    if (response.code == 200) {
                        // For this to work, keyK and the stored values must be the same as when
                        // the matching request was encrypted.
                        CryptoUtil.decrypt(body, DiffieHellman.getDiffieHellman().keyK + key)
                    } else {
                        body
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                decrypted?.let {
                    // The original body is closed before it is replaced, so its connection
                    // resources are released.
                    response.body?.close()
                    responseBuilder.body(it.toResponseBody(type.toMediaTypeOrNull()))
                }
                if (response.code != 200) decrypted?.let { responseBuilder.message(it) }
            }
        }
        return responseBuilder.build()
    }

    private fun checkApiUrl(response: Response): Boolean {
        return response.request.url.toString().contains("auth/get_signin_sms")
    }
}
