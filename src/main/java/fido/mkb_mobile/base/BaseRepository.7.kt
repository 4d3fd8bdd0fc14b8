package fido.mkb_mobile.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationAmountResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationHistoryResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationsResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcHUMOInfoResponse

// Suspending functions that each send a single request over the socket and return the reply,
// or the stored base response when the socket gave no text.
class BaseRepository {

    /**
     * Every method sets the protocol on this one shared object and passes it to a new
     * SocketConnection, so each call changes what the next connection sees.
     */
    private val response = BaseRequestResponse()

    suspend fun createBankTransfer(jsonObject: JsonObject): BaseResponse {
        // The protocol has to be assigned before the SocketConnection is built, because the
        // connection is given this same object.
        response.protocol = PROTOCOL.CREATE_BANK_TRANSFER
        val socketConnection = SocketConnection(response, jsonObject, null)
        // run() is called directly, and the reply text is only read after it returns.
        socketConnection.run()
        // Null text means the socket gave nothing back, and the base response held on the shared
        // object is returned instead of parsed JSON.
        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        }
        return response.baseResponse
    }

    suspend fun checkForCard(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CHECK_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        }
        return response.baseResponse
    }

    suspend fun addCard(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.ADD_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        }
        return response.baseResponse
    }

    suspend fun editCard(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.EDIT_CARD_INFO
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * The result is either an NfcHUMOInfoResponse or a BaseResponse, so callers have to check its
     * type before using it.
     */
    suspend fun getHUMOInfo(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson(socketConnection.getResponseText(), NfcHUMOInfoResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * The result is either a DepositOperationsResponse or the fallback BaseResponse.
     */
    suspend fun fetchDepositOperations(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_OPERATIONS

        val socketConnection = SocketConnection(response, jsonObject, null)

        socketConnection.run()

        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson( socketConnection.getResponseText(), DepositOperationsResponse::class.java)
        }

        return response.baseResponse
    }

    suspend fun fetchDepositOperHistories(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_OPER_HISTORIES

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson( socketConnection.getResponseText(), DepositOperationHistoryResponse::class.java)
        }

        return response.baseResponse
    }

    /**
     * Percent histories are parsed into the same DepositOperationHistoryResponse type as operation
     * histories. Only the protocol differs.
     */
    suspend fun fetchDepositPercentHistories(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_PERCENT_OPER_HIS

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson( socketConnection.getResponseText(), DepositOperationHistoryResponse::class.java)
        }

        return response.baseResponse
    }

    /**
     * The result is either a DepositOperationAmountResponse or the fallback BaseResponse.
     */
    suspend fun fetchDepositOperationAmount(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_OPER_AMOUNT

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson( socketConnection.getResponseText(), DepositOperationAmountResponse::class.java)
        }

        return response.baseResponse
    }

    suspend fun executeDepositOperation(jsonObject: JsonObject): BaseResponse {

        response.protocol = PROTOCOL.EXECUTE_DEPOSIT_OPERATION

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.getResponseText() != null) {
            return Gson().fromJson( socketConnection.getResponseText(), BaseResponse::class.java)
        }

        return response.baseResponse
    }

}
