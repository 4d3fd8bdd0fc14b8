package fido.mkb_mobile.base

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimitResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MyIdIdentification
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.Address
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.CommonData
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.Contacts
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.DocData
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.MyIdProfil
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.PermanentRegistration
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.Profile
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.TemporaryRegistration
import fido.mkb_mobile.ui.fragments.payments.models.CheckFiscalResponse

/**
 * Every request method here follows the same flow: tag the request, run a SocketConnection, then
 * parse the reply with Gson or fall back to a default.
 */
class BaseRepository {
    /**
     * This one request object is reused by every call, and each call overwrites its protocol, so
     * calls on the same instance must not overlap.
     */
    private val response = BaseRequestResponse()

    suspend fun getIdentification(jsonObject: JsonObject):MyIdIdentification {

        response.protocol = PROTOCOL.SUB_PROTOCOL
        response.subProtocol = SubProtocol.identification_profil
        // This mutates the caller's JsonObject; addProperty replaces any earlier sub_protocol_id,
        // so reusing the object for another call is harmless.
        jsonObject.addProperty("sub_protocol_id", SubProtocol.identification_profil.toString())

        val socketConnection = SocketConnection(response, jsonObject, null)
        // The reply is read from responseText only after run() returns, so run() has to finish the
        // exchange before this point.
        socketConnection.run()
        Log.d("TAG", "getIdentification:${socketConnection.responseText} ")

        // A null reply yields a placeholder identification instead of an exception, so callers
        // must check its fields for the error case.
        return if (socketConnection.responseText != null) {
            // Gson throws if the reply text is not valid JSON for this model; only a null reply
            // takes the fallback branch.
            Gson().fromJson(socketConnection.responseText, MyIdIdentification::class.java)
        } else {

            // error text passed as the string resource id
            MyIdIdentification("", "", 7, "", "", "2131951867", "")


        }
    }
    suspend fun getDocumentInfo(jsonObject: JsonObject):MyIdProfil {

        response.protocol = PROTOCOL.SUB_PROTOCOL
        response.subProtocol = SubProtocol.get_document_info
        jsonObject.addProperty("sub_protocol_id", SubProtocol.get_document_info.toString())

        val socketConnection = SocketConnection(response, jsonObject, null)

        Log.d("TAG", "getDocumentInfo:${socketConnection.responseText} ")
        socketConnection.run()

        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, MyIdProfil::class.java)
        } else {

            // Fallback profile with empty nested objects, so callers can read the nested fields
            // without null checks.
            MyIdProfil(1, "", Profile(Address(permanentRegistration = PermanentRegistration(), temporaryRegistration = TemporaryRegistration()),"",CommonData(), Contacts(), DocData()))


        }
    }

    /**
     * Only the protocol is set on the shared request; the sub-protocol travels as sub_protocol_id
     * in the JSON body.
     */
    suspend fun getHumoLimitsList(obj: JsonObject): BaseResponse{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        obj.addProperty("sub_protocol_id", SubProtocol.Get_humo_limit.toString())

        val socketConnection = SocketConnection(response, obj, null)

        socketConnection.run()

        val responseBaseModel =  if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            // With no reply text, this returns the request object's own baseResponse.
            response.baseResponse
        }
        return responseBaseModel
    }

    /**
     * The return type is Any because the result is a HumoLimitResponse on success or a
     * BaseResponse on fallback; callers must check the type.
     */
    suspend fun getHumoLimitParams(): Any{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val subProtocol = SubProtocol.Get_Humo_Card_Limits_Ref_Data.toString()
        val requestObj = JsonObject()
        requestObj.addProperty("sub_protocol_id", subProtocol)

        val socketConnection = SocketConnection(response, requestObj, null)

        socketConnection.run()

        val responseBaseModel =  if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, HumoLimitResponse::class.java)
        } else {
            response.baseResponse
        }
        return responseBaseModel
    }

    suspend fun setHumoLimit(obj: JsonObject): BaseResponse{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        obj.addProperty("sub_protocol_id", SubProtocol.Set_humo_limit.toString())

        val socketConnection = SocketConnection(response, obj, null)

        socketConnection.run()

        val responseBaseModel =  if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
        return responseBaseModel
    }

    suspend fun getHumoLimitBySubjValue(obj: JsonObject): BaseResponse{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        obj.addProperty("sub_protocol_id", SubProtocol.Get_Humo_Limits_By_Subj_Value.toString())

        val socketConnection = SocketConnection(response, obj, null)

        socketConnection.run()

        val responseBaseModel =  if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
        return responseBaseModel
    }

    suspend fun getHumoLimitsBalance(obj: JsonObject): BaseResponse{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        obj.addProperty("sub_protocol_id", SubProtocol.Get_Humo_Limits_Balance.toString())

        val socketConnection = SocketConnection(response, obj, null)

        socketConnection.run()

        val responseBaseModel =  if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
        return responseBaseModel
    }

    suspend fun editHumoLimit(obj: JsonObject): BaseResponse{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        obj.addProperty("sub_protocol_id", SubProtocol.Edit_humo_limit.toString())

        val socketConnection = SocketConnection(response, obj, null)

        socketConnection.run()

        val responseBaseModel =  if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
        return responseBaseModel
    }

    /**
     * Returns Any: a CheckFiscalResponse when a reply arrives, otherwise the shared BaseResponse.
     */
    suspend fun qrcodeCheck(jsonObject: JsonObject): Any{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        jsonObject.addProperty("sub_protocol_id", SubProtocol.Qrcheckinfo.toString())
        val socketConnection = SocketConnection(response, jsonObject, null)

        socketConnection.run()

        val responseBaseModel = if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, CheckFiscalResponse::class.java)
        } else {
            response.baseResponse
        }
        return responseBaseModel
    }
}
