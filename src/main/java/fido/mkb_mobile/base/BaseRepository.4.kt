package fido.mkb_mobile.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.models.ConversionRatesResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.CardHolderInfoResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistoryResponse
import fido.mkb_mobile.ui.fragments.payments.models.CreatePaymentResponse

// Suspending calls that send a request through a socket connection and read back
// the parsed response.
class BaseRepository {
    /**
     * One instance shared by every call except getP2PHistory; each call overwrites its protocol
     * before building the connection, so the connection reads whichever protocol was set last.
     */
    private val response = BaseRequestResponse()

    /**
     * Returns either the parsed reply or the fallback response.baseResponse, so callers must check
     * the runtime type of the Any result.
     */
    suspend fun unblockCard(jsonObject: JsonObject): Any {
        // Shares SUB_PROTOCOL with deleteP2PReceiver and resetPinCount, so only the jsonObject
        // sent tells these three requests apart.
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // responseText is read only after run() returns; a null text yields response.baseResponse
        // instead of a parsed BaseResponse.
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }
    suspend fun getConversionRates(): Any {
        response.protocol = PROTOCOL.GET_CONVERSION_RATES
        // No request fields are needed here, so an empty JsonObject is sent.
        val socketConnection = SocketConnection(response, JsonObject(), null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, ConversionRatesResponse::class.java) else response.baseResponse
    }

    suspend fun executeConversion(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.EXECUTE_CONVERSION
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }

    suspend fun getOperationInfo(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_OPERATION_INFO
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, CardHolderInfoResponse::class.java) else response.baseResponse
    }

    suspend fun getP2PHistory(jsonObject: JsonObject): Any {
        // Uses a fresh local object instead of the shared field, so this call neither reads nor
        // changes the protocol left by other calls.
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.GET_P2P_HISTORY
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, P2PHistoryResponse::class.java) else response.baseResponse
    }
    suspend fun deleteP2PReceiver(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }
    suspend fun createPayment(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.CREATE_PAYMENT
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, CreatePaymentResponse::class.java) else response.baseResponse
    }

    suspend fun createRealPayment(jsonObject: JsonObject): Any {
        // Same protocol, request path and result type as createPayment; the two differ only in the
        // jsonObject the caller passes.
        response.protocol = PROTOCOL.CREATE_PAYMENT
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, CreatePaymentResponse::class.java) else response.baseResponse
    }

    suspend fun getBranchList(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_FILIAL_LIST
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BranchesResult::class.java) else response.baseResponse
    }

    suspend fun resetPinCount(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }


}
