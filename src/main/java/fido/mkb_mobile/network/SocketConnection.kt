/*
 * Sends one request of the app's JSON protocol to the REST backend and records the outcome on the
 * shared BaseRequestResponse. The constructor stamps a fresh request id into the given JSON, and
 * that text becomes the message. run() then sends the message synchronously, picking an endpoint
 * by protocol type, and reads the reply. A 2xx reply becomes responseText, while a transport
 * failure or error body becomes pipeLineResponse.baseResponse. An error result of "406" starts a
 * Diffie-Hellman key swap followed by a background sign-in, which run() does not wait for.
 */
package fido.mkb_mobile.network

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import fido.mkb_mobile.R
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.network.actions.ConnectionException
import fido.mkb_mobile.network.interfaces.rest.ApiClient
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman
import fido.mkb_mobile.network.interfaces.rest.extensions.getErrorMessage
import fido.mkb_mobile.network.interfaces.rest.extensions.getUUID
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysRequest
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysResponse
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.utils.GetDeviceInfo
import fido.mkb_mobile.utils.LocaleHelper

import io.paperdb.Paper

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.fido_biznes.mobile.client.savdogar.rest.models.TestRequest

/**
 * pipeLineResponse carries protocol and subProtocol in and the error BaseResponse out. jsonObj is
 * used only when jsonObject is null.
 */
class SocketConnection constructor(
    private var pipeLineResponse: BaseRequestResponse,
    var jsonObject: JsonObject?,
    jsonObj: JSONObject?
) {
    /**
     * Stays unset when sendRequest throws, which is why checkResponse and run test
     * ::response.isInitialized before reading it.
     */
    private lateinit var response: Response<JsonObject>
    /**
     * Set only by run(): the body text on success, or null after a non-406 error reply. A "406"
     * reply or a failed send leaves it as it was.
     */
    var responseText: String? = null
    var requestStr: String? = null

    private val apiClient: ApiClient = ApiClient
    /**
     * Read once at construction, "" when nothing is stored. The same value goes into headers,
     * message_hash and the key swap.
     */
    private val phoneNumber = Paper.book().read("phone_number", "")

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so message below
     * sees the stamped text. If both objects are null, the NullPointerException is caught,
     * requestStr stays null and message becomes the string "null".
     */
    init {

        try {
            // put and addProperty change the caller's object in place and replace any earlier
            // request_id.
            requestStr = if (jsonObject == null) {
                jsonObj!!.put("request_id", createTransactionID())
                jsonObj.toString()
            } else {
                jsonObject!!.addProperty("request_id", createTransactionID())
                jsonObject.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The request text with its request id, whichever of the two objects it came from
    private var message: String = requestStr.toString()

    /**
     * Example: 123e4567-e89b-12d3-a456-426614174000 becomes 123E4567E89B12D3A456426614174000, 32
     * upper-case hex characters.
     */
    private fun createTransactionID(): String {
        val tmpText = UUID.randomUUID().toString()
        return tmpText.replace("-".toRegex(), "").uppercase(Locale.ROOT)
    }

    /**
     * Blocks the calling thread while the request is in flight, because sendRequest uses
     * Retrofit's synchronous execute().
     */
    suspend fun run() {

        // protocol!! throws if pipeLineResponse has no protocol, and this sits outside
        // sendRequest's try, so the exception reaches the caller.
        sendRequest(TestRequest(message, pipeLineResponse.protocol!!.value))


        val checkResponse = checkResponse()
        // No answer at all: the failure is already in pipeLineResponse.baseResponse.
        if (!::response.isInitialized) return
        responseText =
            if (checkResponse) {
                // A 2xx reply with no body is turned into an error text built from the status
                // code.
                if (this.response.body() != null)
                    this.response.body().toString()
                else
                    getErrorMessage(response.code(), this.response.errorBody().toString())
            } else {
                val gson = Gson()
                // On an unsuccessful response, the error body is parsed as BaseResponse JSON.
                val baseResponse: BaseResponse = runCatching {
                    // string() consumes the error body. A missing or empty body gives null from
                    // Gson, and non-JSON throws inside runCatching; both fall back to code "111".
                    gson.fromJson(this.response.errorBody()?.string(), BaseResponse::class.java)
                }.getOrNull() ?: BaseResponse("111", "", R.string.please_check_internet_connection)

                // Returning here skips the assignment, so responseText stays null while the key
                // swap continues in the background.
                if (baseResponse.result == "406") {
                    pipeLineResponse.baseResponse = baseResponse
                    swapKey()
                    return
                }
                // The error goes back as the fallback BaseResponse, whatever model the caller parses.
                pipeLineResponse.baseResponse = baseResponse
                null
            }


    }

    private fun sendRequest(testRequest: TestRequest) {

        try {
            // First match wins: SMS, PIN or registration types go to getSignInSMS, then SIGN_IN
            // for a logged-in user, then plain SIGN_IN, then the Finish_Registration_Test
            // sub-protocol, and everything else goes to pipeline. Every call sends phone, device
            // UUID and stored language, default "ru".
            if (testRequest.message_type == PROTOCOL.GET_SIGN_IN_SMS.value || testRequest.message_type == PROTOCOL.INIT_PIN.value
                || testRequest.message_type == PROTOCOL.START_REGISTRATION.value
            ) {
                response =
                    apiClient.retrofitService()
                        .getSignInSMS(
                            phoneNumber,
                            getUUID(),
                            Paper.book().read("new_lang", "ru"),
                            testRequest
                        )
                        .execute()

            } else {

                if (testRequest.message_type == PROTOCOL.SIGN_IN.value && Paper.book()
                        .read("user_logged", false)
                ) {

                    response = apiClient.retrofitService()
                        .signInLoggedUser(
                            phoneNumber,
                            getUUID(),
                            Paper.book().read("new_lang", "ru"),
                            testRequest
                        )
                        .execute()
                } else {
                    if (testRequest.message_type == PROTOCOL.SIGN_IN.value) {

                        response = apiClient.retrofitService()
                            .signIn(
                                phoneNumber,
                                getUUID(),
                                Paper.book().read("new_lang", "ru"),
                                testRequest
                            )
                            .execute()

                    } else if (this.pipeLineResponse.subProtocol == SubProtocol.Finish_Registration_Test) {
                        response = apiClient.retrofitService()
                            .finishReg(
                                phoneNumber,
                                getUUID(),
                                Paper.book().read("new_lang", "ru"),
                                testRequest
                            )
                            .execute()

                    } else {
                        // Only the pipeline path rewrites message_hash. It adds phone_number and
                        // device_code where the caller gave none, and version_app, and it changes
                        // the caller's testRequest in place.
                        val jsonObject =
                            JsonParser.parseString(testRequest.message_hash).asJsonObject

                        if (!jsonObject.has("phone_number")) jsonObject.addProperty("phone_number", phoneNumber)
                        if (!jsonObject.has("device_code")) jsonObject.addProperty("device_code", getUUID())
                        // Overwritten every time, even if the caller set its own version_app.
                        jsonObject.addProperty("version_app", "1")
                        testRequest.message_hash = jsonObject.toString()

                        response = apiClient.retrofitService()
                            .pipeline(
                                "Bearer " + Paper.book().read<String>("client_token"),
                                phoneNumber,
                                getUUID(),
                                Paper.book().read("new_lang", "ru"),
                                testRequest
                            )
                            .execute()
                    }
                }
            }


        } catch (e: UnknownHostException) {
            // UnknownHostException and SocketTimeoutException extend IOException, so they must be
            // caught before it or they would get "111". Codes: "101" for unknown host, "-3" for
            // timeout, "111" for everything else, and response stays unset in each case.
            pipeLineResponse.baseResponse = BaseResponse(
                    "101", "",
                    R.string.please_check_internet_connection
                )
            e.printStackTrace()
        } catch (s: SocketTimeoutException) {
            pipeLineResponse.baseResponse = BaseResponse("-3", "", R.string.session_time_out)
            s.printStackTrace()
        } catch (c: ConnectionException) {
            pipeLineResponse.baseResponse = BaseResponse(
                    "111", "",
                    R.string.please_check_internet_connection
                )
            c.printStackTrace()
        } catch (e: IOException) {
            pipeLineResponse.baseResponse = BaseResponse(
                    "111",
                    "",
                    R.string.please_check_internet_connection
                )
            e.printStackTrace()
        } catch (e: Exception) {
            pipeLineResponse.baseResponse = BaseResponse(
                    "111", "",
                    R.string.please_check_internet_connection
                )
            e.printStackTrace()
        }


    }

    private fun checkResponse(): Boolean {
        if (::response.isInitialized) {
            // isSuccessful means a status in 200–299.
            if (this.response.isSuccessful) {
                return true
            }
        }

        return false
    }

    /**
     * Enqueued, so the callback fires after run() has returned. The request carries g, p and
     * public key A from the DiffieHellman singleton.
     */
    private fun swapKey() {
        val request = SwapKeysRequest(getUUID(), DiffieHellman.getDiffieHellman().get_g(),
            DiffieHellman.getDiffieHellman().get_p(), DiffieHellman.getDiffieHellman().getKeyA(), phoneNumber)
        ApiClient.retrofitServiceKey().swapKey(request).enqueue(object :
            Callback<SwapKeysResponse> {
            override fun onResponse(
                call: Call<SwapKeysResponse>,
                response: Response<SwapKeysResponse>
            ) {
                // Only a 2xx reply stores key B and goes on to signIn; any other status does
                // nothing.
                if (response.isSuccessful) {
                    DiffieHellman.getDiffieHellman()
                        .SetKeyB(response.body()!!.ecnryptData)
                    signIn()
                }
            }

            override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                // A transport failure is only printed.
                t.printStackTrace()
            }

        })

    }
    /**
     * Builds a fresh SIGN_IN request from device info instead of resending the original message,
     * with language fixed to "ru" and version_app "0". The reply is ignored, so nothing reaches
     * pipeLineResponse.
     */
    private fun signIn() {
        val context: Context = MKBApplication.context
        val deviceInfoJson = GetDeviceInfo(context).deviceInfoJson
        // Any exception while building the helper makes the version "0".
        val versionDatabase: String = try {
            MobileDBHelper(context).toString()
        } catch (e: Exception) {
            "0"
        }
        deviceInfoJson.addProperty("phone_number", phoneNumber)
        deviceInfoJson.addProperty("language_id", LocaleHelper.getLanguage())
        deviceInfoJson.addProperty("version", versionDatabase)
        deviceInfoJson.addProperty("version_app", "0")
        deviceInfoJson.addProperty("need_sms_notification", "N")
        val testRequest = TestRequest(deviceInfoJson.toString(), PROTOCOL.SIGN_IN.value)
        apiClient.retrofitService().signInLoggedUser(
            phoneNumber, getUUID(), "ru", testRequest
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {}

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    companion object {
        /**
         * ERROR_SESSION_TIMEOUT has the same number as the "-3" result string that sendRequest
         * sets on a socket timeout.
         */
        private const val ERROR_GENERAL_CODE = (-5).toByte()
        private const val ERROR_SESSION = (-2).toByte()
        private const val ERROR_SESSION_TIMEOUT = (-3).toByte()
        private const val ERROR_VERSION = (-4).toByte()
    }
}
