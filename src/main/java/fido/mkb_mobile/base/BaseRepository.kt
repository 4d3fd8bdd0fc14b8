package fido.mkb_mobile.base

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeMenuSavedPaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateInfoResult
import javax.inject.Inject

class BaseRepository @Inject constructor() {
    /**
     * Every call except getSavedPayments reuses this one request object. Each call reassigns
     * protocol, but subProtocol keeps whatever changePin or finishRegistration last set.
     */
    private val response = BaseRequestResponse()


    suspend fun initPin(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.INIT_PIN
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // A non-null responseText is parsed as BaseResponse. Otherwise the baseResponse held on
        // the request object passed to the connection is returned.
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    suspend fun getSignInSmsRequest(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.GET_SIGN_IN_SMS
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        Log.d("TAG", "getSignInSmsRequest: __________________________")
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }


    /**
     * The return type is Any because success yields AccountResponse while the fallback yields
     * BaseResponse, so callers must check the type.
     */
    suspend fun signIn(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SIGN_IN
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            AccountResponse::class.java
        ) else response.baseResponse
    }

    suspend fun changePin(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CHANGE_PIN
        // This sets only the request's subProtocol, while protocol stays CHANGE_PIN. Unlike
        // finishRegistration, nothing is added to the payload.
        response.subProtocol = SubProtocol.Add_Card_Test_New
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    // region forgotPassword
    suspend fun checkForForgetPassword(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CHECK_FORGOT_PASSWORD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    suspend fun startWithForgotPass(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.START_WHITH_FORGOT_PASSWORD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            AccountResponse::class.java
        ) else response.baseResponse
    }
    //endregion

    //region registration

    suspend fun startRegistration(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.START_REGISTRATION
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    suspend fun finishRegistration(jsonObject: JsonObject): Any {
        // This writes into the caller's JsonObject. Calling again replaces the same key rather
        // than adding a second one.
        jsonObject.addProperty(
            "sub_protocol_id",
            SubProtocol.Finish_Registration_Test.toString()
        )
        // The sub-protocol travels twice: once as the SUB_PROTOCOL request with subProtocol set,
        // and once as sub_protocol_id in the payload.
        response.protocol = PROTOCOL.SUB_PROTOCOL
        response.subProtocol = SubProtocol.Finish_Registration_Test
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            AccountResponse::class.java
        ) else response.baseResponse
    }
    //endregion

    suspend fun getSavedPayments(jsonObject: JsonObject): Any {
        // uses its own request object instead of the shared one
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.GET_PAYMENT_TEMPLATE_LIST
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            HomeMenuSavedPaymentResponse::class.java
        ) else response.baseResponse
    }

    /**
     * This uses the shared request object, unlike getSavedPayments. Success yields
     * TemplateInfoResult, and the fallback yields BaseResponse.
     */
    suspend fun openSavedPayments(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_PAYMENT_TEMPLATE
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            TemplateInfoResult::class.java
        ) else response.baseResponse
    }
}
