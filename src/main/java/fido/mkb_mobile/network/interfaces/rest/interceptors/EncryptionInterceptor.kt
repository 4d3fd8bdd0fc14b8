/*
 * Encrypts each outgoing request body as plain text, using keyK from DiffieHellman followed by a
 * suffix chosen by URL. The suffix is empty for the sign-in SMS call, only the SMS-code part for
 * registration finish, and the SMS-code part plus the password part otherwise.
 * DecryptionInterceptor builds the same key to read the reply. GET requests keep their method with
 * no body and only get new headers. Every request also gets a lang header.
 */
package fido.mkb_mobile.network.interfaces.rest.interceptors

import fido.mkb_mobile.network.interfaces.rest.crypto.CryptoUtil
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman
import fido.mkb_mobile.network.interfaces.rest.extensions.clientPassword
import fido.mkb_mobile.network.interfaces.rest.extensions.requestBodyToString
import io.paperdb.Paper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class EncryptionInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldBody = request.body
        // The encrypted body is always labelled as UTF-8 text, whatever the original type was.
        val mediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
        val smsCodeWrapper = Paper.book().read("sms_code", "")
        val clientPW = clientPassword
        val encryptedSmsCode = if (smsCodeWrapper != "")
            CryptoUtil.encrypt(smsCodeWrapper, smsCodeWrapper)
        else
            ""
        val encryptedPW     = if (clientPW != "")
            CryptoUtil.encrypt(clientPW, clientPW)
        else
            ""
        var body: String = try {
            val combinedCodes = encryptedSmsCode + encryptedPW
            // Sign-in SMS requests use only the DH key; registration finish adds just the SMS code part
            val key = when{
                checkApiUrl(request) -> ""
                request.url.toString().contains(WITHOUT_ENC2) -> encryptedSmsCode
                else -> combinedCodes
            }
            val fullKey = DiffieHellman.getDiffieHellman().keyK + key
            val content = requestBodyToString(oldBody)
            CryptoUtil.encrypt(content, fullKey)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed GET goes on with an empty string, but other methods abort with an
            // IOException, which OkHttp passes to the caller.
            if (request.method == "GET") "" else throw IOException("Request body encryption failed", e)
        }

        val newBody = body.toRequestBody(mediaType)

        // The stored language is uppercased and defaults to "ru", so for example "ru" becomes
        // "RU".
        val locale = Paper.book().read("lang", "ru").uppercase()
        // OkHttp does not allow a GET to carry a body, so only the headers change here;
        // Content-Length reports the original body length, or 0 when there is none.
        val newRequest = if (request.method == "GET") {
            request.newBuilder()
                .header("Content-Type", newBody.contentType().toString())
                .header("Content-Length", (request.body?.contentLength() ?: 0L).toString())
                .header("lang", locale)
                .build()
        } else {
            // Non-GET methods send the encrypted body, and Content-Length is its byte length.
            request.newBuilder()
                .method(request.method, newBody)
                .header("Content-Type", newBody.contentType().toString())
                .header("Content-Length", newBody.contentLength().toString())
                .header("lang", locale)
                .build()
        }

        return chain.proceed(newRequest)
    }

    private fun checkApiUrl(request: Request): Boolean {
        // The match is a substring test, so any URL that contains this path gets the empty suffix.
        return request.url.toString().contains(WITHOUT_ENC)
    }

    companion object {
        const val WITHOUT_ENC = "auth/get_signin_sms"
        const val WITHOUT_ENC2 = "auth/finishreg"
    }
}
