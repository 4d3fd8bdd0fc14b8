package fido.mkb_mobile.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.credit.models.CalculateCreditResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditOperHistoryResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditOperationsResponse
import fido.mkb_mobile.ui.fragments.credit.models.TakeCreditIdResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.RemmitanceListResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.TransferParamsResponse

// Suspending calls that send credit, transfer and bank-list requests over a socket connection
// and read back their replies; on no reply the shared base response is returned instead.
class BaseRepository {
    /**
     * One request object is shared by every call. Each call overwrites its protocol before
     * building the connection, so the protocol set last is the one the connection is given.
     */
    private val response: BaseRequestResponse = BaseRequestResponse()

    suspend fun getMobileCreditOperations(jsonObject: JsonObject): Any {

        // The protocol must be set before the connection is built, because the connection is
        // handed this same shared object.
        response.setProtocol(PROTOCOL.GET_MOBILE_CREDIT_OPERATIONS)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        // The reply text is read as soon as run returns, so run must finish the whole exchange
        // before returning.
        socketConnection.run()
        // The return type is Any. Callers must check the type to tell a parsed reply from the
        // fallback base response.
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(
                socketConnection.getResponseText(),
                MobileCreditOperationsResponse::class.java
            )
        } else {
            // With no reply text, the shared object's base response is returned instead of a
            // parsed model.
            response.getBaseResponse()
        }
    }

    suspend fun getMobileCreditOperHistories(jsonObject: JsonObject): Any {

        response.setProtocol(PROTOCOL.GET_MOBILE_CREDIT_OPER_HISTORIES)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(
                socketConnection.getResponseText(),
                MobileCreditOperHistoryResponse::class.java
            )
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun executeMobileCreditOperations(jsonObject: JsonObject): Any {

        response.setProtocol(PROTOCOL.EXECUTE_MOBILE_CREDIT_OPERATION)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            // This reply is parsed only as a generic BaseResponse; no operation-specific model is
            // read.
            Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun calculateMobileCredit(jsonObject: JsonObject): Any {

        response.setProtocol(PROTOCOL.CALC_MOBILE_CREDIT)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            // The manual calculation below parses into this same CalculateCreditResponse model.
            Gson().fromJson(socketConnection.getResponseText(), CalculateCreditResponse::class.java)
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun calculateMobileCreditManual(jsonObject: JsonObject): Any {

        response.setProtocol(PROTOCOL.CALC_MOBILE_CREDIT_MANUAL)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(socketConnection.getResponseText(), CalculateCreditResponse::class.java)
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun takeMobileCredit(jsonObject: JsonObject): Any {

        response.setProtocol(PROTOCOL.TAKE_MOBILE_CREDIT)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        } else {
            response.getBaseResponse()
        }
    }


    suspend fun getCreditSms(jsonObject: JsonObject): Any {

        // The SMS request is sent under SUB_PROTOCOL, not a credit-specific protocol.
        response.setProtocol(PROTOCOL.SUB_PROTOCOL)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(socketConnection.getResponseText(), BaseResponse::class.java)
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun getOnlineCreditId(jsonObject: JsonObject): Any {

        response.setProtocol(PROTOCOL.GET_ONLINE_CREDIT_ID)

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(socketConnection.getResponseText(), TakeCreditIdResult::class.java)
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun getBankTransferList(): Any {

        // The request body is an empty JsonObject, because this request takes no parameters.
        response.setProtocol(PROTOCOL.GET_BANK_TRANSFER_LIST)

        val socketConnection = SocketConnection(
            response,
            JsonObject(), null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(
                socketConnection.getResponseText(),
                RemmitanceListResponse::class.java
            )
        } else {
            response.getBaseResponse()
        }
    }

    suspend fun fetchTransferParams(): Any {

        // The request body is an empty JsonObject, as with the bank list request.
        response.setProtocol(PROTOCOL.GET_TRANSFER_PARAMS)

        val socketConnection = SocketConnection(
            response,
            JsonObject(), null
        )

        socketConnection.run()
        return if (socketConnection.getResponseText() != null) {
            Gson().fromJson(
                socketConnection.getResponseText(),
                TransferParamsResponse::class.java
            )
        } else {
            response.getBaseResponse()
        }
    }
}
