package fido.mkb_mobile.base

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.ui.fragments.credit.models.CreateMobileCreditResponse
import fido.mkb_mobile.ui.fragments.credit.models.CreditTypesResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditAvailableAmountResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditGraphResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositCategoriesResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDepositListResult

import io.paperdb.Paper

/**
 * Each method sends one socket request and returns either a Gson-parsed result of a type specific
 * to that method or a BaseResponse.
 */
class BaseRepository {

    /**
     * One instance is shared by every method except fetchMyDepositList. Each call overwrites its
     * protocol just before building the SocketConnection, so the protocol must always be assigned
     * first.
     */
    private val response = BaseRequestResponse()

    // depo status - типы депозитов
    suspend fun fetchDepositTypes(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.GET_DEPOSIT_TYPES
        // run() is invoked through also() before the outer run block, so responseText is read only
        // after run() has returned.
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            // A null responseText means no body to parse, so the method returns
            // response.baseResponse instead. Callers get Any and must check which type came back.
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    DepositCategoriesResult::class.java)
            } else response.baseResponse
        }
    }

    // depo status - мои депозиты
    suspend fun fetchMyDepositList(jsonObject: JsonObject) : Any{
        // This method builds its own BaseRequestResponse instead of reusing the shared field, so
        // setting GET_DEPOSIT_LIST here leaves the shared protocol unchanged.
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.GET_DEPOSIT_LIST
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    MyDepositListResult::class.java)
            } else response.baseResponse
        }
    }

    // depo status - расчет депозита
    suspend fun calculateDeposit(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.CALC_DEPOSIT
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    BaseResponse::class.java)
            } else response.baseResponse
        }
    }

    // depo status - расчет ручного депозита
    suspend fun calculateManualDeposit(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.CALC_DEPOSIT_MANUAL
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    BaseResponse::class.java)
            } else response.baseResponse
        }
    }

    // depo status - создание депозита
    suspend fun createDeposit(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.CREATE_DEPOSIT
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    BaseResponse::class.java)
            } else response.baseResponse
        }
    }



    // credit status - получение типов кредитов
    suspend fun getMobileCreditTypes() : Any{
        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_TYPES
        val jsonObject = JsonObject()
        // Paper returns null when nothing is stored under "client_id"; Gson then adds the property
        // as JSON null rather than omitting it.
        jsonObject.addProperty("client_id", Paper.book().read<String>("client_id"))
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    CreditTypesResponse::class.java)
            } else response.baseResponse
        }
    }

    // credit status - получение графика погашения
    suspend fun getMobileCreditGraph(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_GRAPH
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    MobileCreditGraphResponse::class.java)
            } else response.baseResponse
        }
    }

    // credit status - подать заявку на кредит
    suspend fun createMobileCreditApplication(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.CREATE_MOBILE_CREDIT_APPLICATION
        // Logs the request object before sending and the raw response text after.
        Log.d("TAG", "createMobileCreditApplication:$response ")
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            Log.d("TAG", "createMobileCreditApplication:$responseText")
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    CreateMobileCreditResponse::class.java)
            } else response.baseResponse
        }
    }

    // credit status - доступная сумма кредита
    suspend fun getMobileCreditAvailableAmount(jsonObject: JsonObject) : Any{
        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    MobileCreditAvailableAmountResponse::class.java)
            } else response.baseResponse
        }
    }

    // credit status - список кредитов
    suspend fun getMobileCreditList() : Any{
        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_LIST
        // This request carries no parameters and sends an empty JSON object.
        SocketConnection(response, JsonObject(),null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    MobileCreditListResponse::class.java)
            } else response.baseResponse
        }
    }
}
