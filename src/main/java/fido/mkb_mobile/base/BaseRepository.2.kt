package fido.mkb_mobile.base

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models.TemplateInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.CheckResponse
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse

// Suspending network calls. Each call sends a protocol request through a
// SocketConnection and parses the reply, falling back to the base response
// when no reply text arrived.
class BaseRepository {

    /**
     * One request/response object is shared by every call; each method overwrites its protocol
     * before sending, so no protocol carries over from the previous call.
     */
    private val response: BaseRequestResponse = BaseRequestResponse()

    /**
     * Returns either a parsed TemplateInfoResponse or the fallback base response, so callers must
     * check the runtime type of the result.
     */
    suspend fun getTemplateInfo(jsonObject: JsonObject): Any {
        // The protocol is assigned before the connection is built and run, because the connection
        // is handed this same object.
        response.protocol = PROTOCOL.GET_PAYMENT_TEMPLATE
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        // Null reply text means nothing was read, and Gson is only reached with non-null text.
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, TemplateInfoResponse::class.java)
        } else {
            // Fallback is whatever base response sits on the shared object after the run.
            response.baseResponse
        }
    }


    /**
     * Sends an empty JSON body, so the protocol alone selects what the request does.
     */
    suspend fun getCardList(): Any {
        response.protocol = PROTOCOL.GET_CARD_LIST
        val connection = SocketConnection(response, JsonObject(), null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, AccountResponse::class.java)
        } else {
            response.baseResponse
        }
    }


    suspend fun preparePayment(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.PREPARE_PAYMENT
        val connection = SocketConnection(response, jsonObject, null)
        // Logged after the protocol is assigned, so the output already shows PREPARE_PAYMENT.
        Log.d("TAG", "preparePayment: $response")
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, PreparePaymentResponse::class.java)
        } else {
            response.baseResponse
        }
    }



    suspend fun savePaymentTemplate(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SAVE_PAYMENT_TEMPLATE
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }


    suspend fun deletePaymentTemplate(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.DELETE_PAYMENT_TEMPLATE
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }



    suspend fun deleteUserAccount(): Any {
        response.protocol = PROTOCOL.DELETE_ACCOUNT
        val connection = SocketConnection(response, JsonObject(), null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    suspend fun printCheck(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.PRINT_CHECK
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, CheckResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Replies are parsed into CheckResponse, the same type printCheck uses.
     */
    suspend fun printMonitoring(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.PRINT_MONITORING
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, CheckResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    suspend fun connectSmsInfo(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    suspend fun getOnSpotGroups(): Any {
        response.protocol = PROTOCOL.GET_PAYMENTS_ONSPOT_GROUPS
        val connection = SocketConnection(response, JsonObject(), null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, PaymentByLocationResponse::class.java)
        } else {
            response.baseResponse
        }
    }
}
