package fido.mkb_mobile.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.CardListLimitResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitListResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitParamList
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitStatus
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.BuildChequeResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.SavedChequeResponse

// Suspend calls that send one request over the socket and read back the typed response,
// falling back to the shared base response when no response text arrived.
class BaseRepository {

    /**
     * Shared by every call below; each method sets its protocol on it before handing it to the
     * connection, so the protocol must be assigned first.
     */
    private val response = BaseRequestResponse()

    //смена пароля
    suspend fun changePassword(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CHANGE_PASSWORD
        // The connection gets this same shared object, so it sees the protocol just set.
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        // With no response text, the shared object's baseResponse is returned instead of a parsed
        // reply.
        return if (push.responseText != null) {
            // Malformed text makes Gson throw JsonSyntaxException, which is not caught here and
            // reaches the caller.
            Gson().fromJson(push.responseText, BaseResponse::class.java)
        }
        else response.baseResponse
    }

    //список лимитов СВ ГЕЙТ
    suspend fun getLimitParams(): Any {
        response.protocol = PROTOCOL.GET_SV_GATE_LIMIT_PARAMS
        // This request sends an empty body, so the protocol alone selects it.
        val push = SocketConnection(response, JsonObject(), null)
        push.run()
        // Returns either a LimitParamList or a BaseResponse, so callers must check the type; the
        // same holds for every method here returning Any.
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, LimitParamList::class.java)
        }
        else response.baseResponse
    }

    //установить лимит СВ ГЕЙТ
    suspend fun setSVGateLimit(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.SET_SV_GATE_LIMIT
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, BaseResponse::class.java)
        }
        else response.baseResponse
    }

    //получить лимиты карты
    suspend fun getCardLimits(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_CARD_SV_GATE_LIMITS
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, LimitListResponse::class.java)
        }
        else response.baseResponse
    }

    //удалить лимит
    suspend fun deleteCardLimit(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.DELETE_CARD_LIMIT
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, BaseResponse::class.java)
        }
        else response.baseResponse
    }

    //получить статус лимита
    suspend fun getCardLimitStatus(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_CARD_LIMIT_STATUS
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, LimitStatus::class.java)
        }
        else response.baseResponse
    }

    //получить вторичные карты
    suspend fun getCardListByMainCard(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_CARD_LIST_BY_MAIN_CARD
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, CardListLimitResponse::class.java)
        }
        else response.baseResponse
    }

    //список сохраненных чеков
    suspend fun fetchSavedCheques(jsonObject: JsonObject): Any {
        // The three cheque calls all use SUB_PROTOCOL, so only the jsonObject differs between
        // them.
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, SavedChequeResponse::class.java)
        }
        else response.baseResponse
    }

    //создание чека
    suspend fun buildCheque(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, BuildChequeResponse::class.java)
        }
        else response.baseResponse
    }

    //удаление чека
    suspend fun deleteCheque(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, BaseResponse::class.java)
        }
        else response.baseResponse
    }

}
