package fido.mkb_mobile.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationServiceResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.QRCodePaymentResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRateResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionResponse
import fido.mkb_mobile.ui.fragments.my_cards.models.BlockCardResponse
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringResponse
import fido.mkb_mobile.ui.fragments.news.NewsResponse

// Suspending calls that send requests over a socket connection and parse the
// replies for payments, currency rates, news, applications and cards.
class BaseRepository() {
    /**
     * Shared by every call except getCurrencyRates: each call overwrites its protocol, and its
     * baseResponse is read back after run.
     */
    private val response = BaseRequestResponse()

    /**
     * Returns either the parsed reply type or a BaseResponse, so callers must check the runtime
     * type. The other calls follow the same pattern.
     */
    suspend fun getOnSpotServices(jsonObject: JsonObject) : Any {
        // The protocol is set before the connection is built and run, because the connection is
        // given this same object.
        response.protocol = PROTOCOL.GET_PAYMENTS_ONSPOT_SERVICES
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // A non-null responseText holds the reply body. Otherwise the connection is expected to
        // have filled response.baseResponse, and the !! throws if it has not.
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, PaymentByLocationServiceResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }

    suspend fun createQRCodePayment(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.CREATE_PAYMENT_BY_QR_CODE
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, QRCodePaymentResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }

    suspend fun getCurrencyRates() : Any {
        // Uses its own request object, so this call never reads or changes the shared field.
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.GET_COURSE_LIST
        // Sent with an empty JSON body, so the protocol alone identifies the request.
        val socketConnection = SocketConnection(response, JsonObject(), null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, CurrencyRateResult::class.java)
        } else {
            response.baseResponse!!
        }
    }

    /**
     * Sent with an empty JSON body, and the reply is parsed as NewsResponse.
     */
    suspend fun getNewsList(): Any {
        response.protocol = PROTOCOL.GET_NEWS_LIST
        val socketConnection =
            SocketConnection(response, JsonObject(), null)
        socketConnection.run()

        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, NewsResponse::class.java)
        } else {
            // The cast throws when baseResponse is null, like the !! in the other calls.
            response.baseResponse as BaseResponse
        }
    }

    suspend fun createNewApplication(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.CREATE_ONLINE_APPLICATION
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }

    suspend fun getApplicationList(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_ONLINE_APPLICATION_LIST
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        return if (socketConnection.responseText != null) {
            Gson().fromJson(
                socketConnection.responseText,
                SuggestionResponse::class.java
            )
        } else {
            response.baseResponse!!
        }
    }

    suspend fun getDebitHistories(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.GET_CARD_DEBIT_HISTORIES
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, LocalMonitoringResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }

    suspend fun editCardInfo(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.EDIT_CARD_INFO
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }

    suspend fun deleteCard(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.DELETE_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }

    suspend fun blockCard(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.BLOCK_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BlockCardResponse::class.java)
        } else {
            response.baseResponse!!
        }
    }
}
