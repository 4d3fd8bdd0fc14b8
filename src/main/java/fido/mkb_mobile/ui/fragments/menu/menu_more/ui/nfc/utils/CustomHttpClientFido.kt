/*
 * Implements an HTTP client interface whose callback call sends nothing over HTTP itself. It packs
 * the method, URL, trimmed body and headers into a JSON object tagged with a sub-protocol id and
 * hands it to SocketConnection. Gson parses the returned text into NfcResponse, whose response
 * type decides whether the callback gets onResponse with a status and body bytes, or onFailure.
 * The synchronous call always throws a 405 HTTPException.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.utils

import com.d8corporation.hce.http.HTTPCallback
import com.d8corporation.hce.http.HTTPClient
import com.d8corporation.hce.http.HTTPException
import com.d8corporation.hce.http.HTTPResponse
import com.google.gson.Gson
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcResponse
import fido.mkb_mobile.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject

class CustomHttpClientFido(val client: OkHttpClient) : HTTPClient {
    /**
     * One instance is reused by every call, and each call sets its protocol before passing it to
     * SocketConnection.
     */
    private val response = BaseRequestResponse()

    override fun call(method: String?, relativeUrl: String?, headers: MutableMap<String, String>?, body: ByteArray?): HTTPResponse = throw HTTPException(405,
        HTTPException.Reason.Unknown,"Synchronous HTTP client call is deprecated . Use method with callback . ")

    override fun call(method: String?, relativeUrl: String?, headers: MutableMap<String, String>?, body: ByteArray?, callback: HTTPCallback?) {
        try {
            // Decoded as UTF-8 and stripped at both ends of every character at or below space,
            // control characters included. A null body throws here and reaches the outer catch, so
            // the callback is not invoked.
            val trimmedBody = body!!.toString(Charsets.UTF_8).trim { it <= ' ' }
            val jsonObject = JSONObject()
            jsonObject.put("method", method)
            jsonObject.put("relativeUrl", relativeUrl)
            jsonObject.put("body", trimmedBody)
            jsonObject.put("headers", JSONObject(headers as Map<*, *>))
            // Only the method and URL are logged, not the body or headers.
            val error_log = JSONObject().put("method", method).put("relativeUrl", relativeUrl).toString()
            Logger.writeErrorLog(error_log)
            response.protocol = PROTOCOL.SUB_PROTOCOL
            jsonObject.put("sub_protocol_id", SubProtocol.nfc_Transporter_Request)
            // The request is forwarded over the socket connection and the answer is passed back to the callback
            runBlocking {
                // runBlocking holds the calling thread until the socket exchange and the callback
                // finish, while the work runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    val thread = SocketConnection(response, null, jsonObject)
                    // run() is called directly, so the exchange completes on this thread before
                    // responseText is read.
                    thread.run()
                    if (thread.responseText != null) {
                        val apiResponse = Gson().fromJson(thread.responseText, NfcResponse::class.java)
                        try {
                            when {
                                // Matching ignores case. For example, "ONRESPONSE" with resp_code
                                // "200" and resp_body "abc" gives HTTPResponse(200, 3 bytes). A
                                // non-numeric code throws NumberFormatException, and the catch
                                // below turns it into onFailure.
                                apiResponse.response_type.toString().equals("onResponse", true) -> {
                                    try {
                                        Logger.writeLogByKey("onResponse transporter", apiResponse.resp_code.toString())
                                        Logger.writeLogByKey("onResponse transporter bytes", apiResponse.resp_body!!.toByteArray().size.toString())
                                        callback!!.onResponse(HTTPResponse(apiResponse.resp_code!!.toInt(), apiResponse.resp_body!!.toByteArray()))
                                    }
                                    catch (err: Exception) {
                                        Logger.writeErrorLog("onFailure exception: ${err.message}")
                                        callback!!.onFailure(HTTPException(HTTPException.Reason.Unknown, err.message))
                                    }
                                }
                                apiResponse.response_type.toString().equals("onFailure", true) -> {
                                    // Only a reported SocketTimeoutException maps to
                                    // Reason.Timeout, and every other exception type maps to
                                    // Unknown.
                                    if (apiResponse.exception_type.equals("SocketTimeoutException", true)) {
                                        callback!!.onFailure(HTTPException(HTTPException.Reason.Timeout, apiResponse.exception_msg))
                                    } else {
                                        callback!!.onFailure(HTTPException(HTTPException.Reason.Unknown, apiResponse.exception_msg))
                                    }
                                }
                                else -> callback!!.onFailure(HTTPException(HTTPException.Reason.Unknown, apiResponse.exception_msg))
                            }
                        } catch (err: Exception) {
                            callback!!.onFailure(HTTPException(HTTPException.Reason.Unknown, err.message))
                        }
                    } else {
                        response.baseResponse
                    }
                }
            }
        }
        catch (err: Exception) {
            // Errors from building the request, the socket exchange or Gson parsing end up here
            // and are only logged.
            Logger.writeErrorLog(err.message.toString())
        }
    }
}
