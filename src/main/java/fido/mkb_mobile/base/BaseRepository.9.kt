package fido.mkb_mobile.base

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.ActivateCardResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models.UserDevicesResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentResponse

// Suspending calls that send requests over a socket connection and read back typed
// responses for cheques, user devices, account deletion, bank lookups, card activation
// and payment downloads. Without response text, the shared base response is returned.
class BaseRepository {

    /**
     * One request object is shared by every call, and each call rewrites its protocol before
     * connecting. Calls on the same instance should therefore not overlap, or one call's protocol
     * can replace another's.
     */
    private val response = BaseRequestResponse()

    /**
     * Returns either a parsed BaseResponse or the shared request's baseResponse, so callers must
     * check the runtime type. Every method below follows the same pattern.
     */
    suspend fun saveCheque(jsonObject: JsonObject): Any {
        // The protocol is set before the connection is built, because SocketConnection receives
        // this same object.
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        // responseText is read only after run() returns. A null value falls back to the shared
        // baseResponse instead of parsing.
        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun getUserDevices(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, UserDevicesResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun startDeleteUserDevice(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun finishDeleteUserDevice(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun startDeleteAccount(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun finishDeleteAccount(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun getAvailableBanks(): Any {
        response.protocol = PROTOCOL.GET_P2P_AVAILABLE_BANKS
        // This request carries no fields, so an empty JSON object is sent.
        val connection = SocketConnection(response,JsonObject(),null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, AvailableBanksResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun activateCardSms(
        cardNumber: String?,
        expireDate: String?,
        appKeyHash: String?
    ): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val jsonObject = JsonObject()
        // The sub-protocol travels inside the JSON body here, not in the request's subProtocol
        // field.
        jsonObject.addProperty("sub_protocol_id",SubProtocol.Added_Card_Activate_Sms.toString())
        // Gson stores a null argument as a JSON null, so the key is still sent.
        jsonObject.addProperty("card_number", cardNumber)
        jsonObject.addProperty("exp_date", expireDate)
        jsonObject.addProperty("app_key_hash", appKeyHash)

        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, ActivateCardResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun activateCardAction(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        // No other method in this class assigns subProtocol. The UNBLOCK_CARD value therefore
        // stays on the shared request for the calls that follow.
        response.subProtocol = SubProtocol.UNBLOCK_CARD
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Log.d("TAG", "activateCardAction: ${connection.responseText} ")
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    suspend fun downloadPayment(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.DOWNLOAD_PAYMENTS
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Log.d("TAG", "downloadPayment: $response")
            Log.d("TAG", "downloadPayment: ${connection.responseText}")
            Gson().fromJson(connection.responseText, PaymentResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

}
