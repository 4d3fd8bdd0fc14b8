/*
 * Gives the app one suspend method per server operation, and each follows the same path: write a
 * protocol, and sometimes a sub-protocol, on a BaseRequestResponse, build a SocketConnection from
 * it and a JSON request, call run(), then parse the connection's responseText with Gson into that
 * operation's model. When responseText is null, every method except getIdentification and
 * getDocumentInfo returns the request object's baseResponse instead, so methods whose success
 * model is not BaseResponse declare Any and callers must test which type came back. Most methods
 * reuse one BaseRequestResponse held by the repository, so protocol and subProtocol written by one
 * call are still on it for the next. Only getSavedPayments, getCurrencyRates, getP2PHistory and
 * fetchMyDepositList use a fresh object. Several sub-protocol methods write sub_protocol_id into
 * the caller's JsonObject before sending it.
 */
package fido.mkb_mobile.base

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.R
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.network.SocketConnection
import fido.mkb_mobile.network.models.BaseRequestResponse
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.network.models.PROTOCOL
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.credit.models.CalculateCreditResponse
import fido.mkb_mobile.ui.fragments.credit.models.CreateMobileCreditResponse
import fido.mkb_mobile.ui.fragments.credit.models.CreditTypesResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditAvailableAmountResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditGraphResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditOperHistoryResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditOperationsResponse
import fido.mkb_mobile.ui.fragments.credit.models.TakeCreditIdResult
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimitResponse
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeMenuSavedPaymentResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MyIdIdentification
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.Address
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.CommonData
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.Contacts
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.DocData
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.MyIdProfil
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.PermanentRegistration
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.Profile
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil.TemporaryRegistration
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.models.ConversionRatesResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositCategoriesResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationAmountResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationHistoryResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationsResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDepositListResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.CardListLimitResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitListResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitParamList
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitStatus
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.RemmitanceListResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.TransferParamsResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcHUMOInfoResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.ActivateCardResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.CardHolderInfoResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistoryResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationServiceResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.QRCodePaymentResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models.TemplateInfoResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRateResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.BuildChequeResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.SavedChequeResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.models.UserDevicesResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionResponse
import fido.mkb_mobile.ui.fragments.my_cards.models.BlockCardResponse
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringResponse
import fido.mkb_mobile.ui.fragments.news.NewsResponse
import fido.mkb_mobile.ui.fragments.payments.models.CheckFiscalResponse
import fido.mkb_mobile.ui.fragments.payments.models.CheckResponse
import fido.mkb_mobile.ui.fragments.payments.models.CreatePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse
import io.paperdb.Paper
import javax.inject.Inject

/**
 * The constructor takes no parameters, so injection needs no bindings for it. Each instance has
 * its own response field, and every method called through one instance that does not declare a
 * local object reads and writes that same field.
 */
class BaseRepository @Inject constructor() {

    /**
     * Shared request descriptor that most methods hand to SocketConnection. Each call overwrites
     * protocol before building the connection. Only changePin, finishRegistration,
     * activateCardAction, getIdentification and getDocumentInfo set subProtocol, and no method
     * clears it, so a value they write stays for every later call on this object. Its baseResponse
     * is the fallback returned whenever a connection leaves responseText null, which is why
     * initPin can declare BaseResponse for both branches.
     */
    private val response = BaseRequestResponse()


    /**
     * Sends the caller's JSON under INIT_PIN. A non-null responseText is parsed as BaseResponse,
     * and otherwise the shared object's baseResponse comes back, so both outcomes share the
     * declared type and no type check is needed by callers.
     */
    suspend fun initPin(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.INIT_PIN
        // The connection receives the shared object itself rather than a copy of its fields, so
        // protocol has to be written before this line. The third argument is null in every method
        // of this class.
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // Gson throws JsonSyntaxException on text it cannot read as the target type. No method in
        // this class catches it, so such a reply surfaces as an exception at the caller instead of
        // as the fallback baseResponse.
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    /**
     * Same flow as initPin, under GET_SIGN_IN_SMS.
     */
    suspend fun getSignInSmsRequest(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.GET_SIGN_IN_SMS
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // Runs after run() returns and logs only a fixed marker, so nothing from the reply or the
        // request reaches the log here.
        Log.d("TAG", "getSignInSmsRequest: __________________________")
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }


    /**
     * A reply is read as AccountResponse, while the fallback is a BaseResponse, hence the Any
     * return. Callers must check the type with is before reading account fields.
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

    /**
     * Writes both protocol and subProtocol on the shared object. The subProtocol stays there after
     * this call, so later calls that only set protocol still carry it. The JSON goes out exactly
     * as the caller built it, with no sub_protocol_id added.
     */
    suspend fun changePin(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CHANGE_PIN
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
        // Plain BaseResponse in both branches, under CHECK_FORGOT_PASSWORD, with the caller's JSON
        // unchanged.
        response.protocol = PROTOCOL.CHECK_FORGOT_PASSWORD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    /**
     * Like signIn, a reply becomes an AccountResponse, so the Any result is either that model or
     * the fallback BaseResponse.
     */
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
        // BaseResponse in both branches under START_REGISTRATION. Unlike finishRegistration, it
        // neither sets subProtocol nor alters the caller's JSON.
        response.protocol = PROTOCOL.START_REGISTRATION
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            BaseResponse::class.java
        ) else response.baseResponse
    }

    /**
     * Alters its input: the caller's JsonObject gains sub_protocol_id and keeps it after the
     * method returns. The same sub-protocol is also written to the shared object, where it remains
     * for later calls. A reply is parsed as AccountResponse, as in signIn.
     */
    suspend fun finishRegistration(jsonObject: JsonObject): Any {
        // JsonObject.addProperty replaces any member already named sub_protocol_id, so passing the
        // same object twice still sends a single id. The value is the enum's toString(), not an
        // ordinal.
        jsonObject.addProperty(
            "sub_protocol_id",
            SubProtocol.Finish_Registration_Test.toString()
        )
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
        // Because the object is local, this call neither overwrites nor inherits the protocol and
        // subProtocol left on the shared field. The fallback baseResponse is this fresh object's
        // own value.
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
     * TemplateInfoResponse, and the fallback yields BaseResponse.
     */
    suspend fun openSavedPayments(jsonObject: JsonObject): Any {
        // Step for step this matches getTemplateInfo: the same protocol, the same parse type and
        // the same fallback.
        response.protocol = PROTOCOL.GET_PAYMENT_TEMPLATE
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(
            socketConnection.responseText,
            TemplateInfoResponse::class.java
        ) else response.baseResponse
    }

    /**
     * Sends GET_PAYMENT_TEMPLATE and parses a reply as TemplateInfoResponse, exactly as
     * openSavedPayments does.
     */
    suspend fun getTemplateInfo(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_PAYMENT_TEMPLATE
        val connection = SocketConnection(response, jsonObject, null)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, TemplateInfoResponse::class.java)
        } else {
            response.baseResponse
        }
    }


    /**
     * Sends an empty JsonObject, so no caller data is included. A reply is read into
     * AccountResponse, the same model signIn and startWithForgotPass return.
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


    /**
     * Parses a reply into PreparePaymentResponse. Otherwise the shared fallback is returned.
     */
    suspend fun preparePayment(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.PREPARE_PAYMENT
        val connection = SocketConnection(response, jsonObject, null)
        // Runs before run(), so it prints the request object, through its toString, as it stands
        // with the new protocol and whatever subProtocol an earlier call left.
        Log.d("TAG", "preparePayment: $response")
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, PreparePaymentResponse::class.java)
        } else {
            response.baseResponse
        }
    }



    /**
     * Declared Any although both branches yield a BaseResponse, so a cast to BaseResponse by the
     * caller cannot fail.
     */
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


    /**
     * Same shape as savePaymentTemplate under DELETE_PAYMENT_TEMPLATE. Both branches give a
     * BaseResponse behind the Any type.
     */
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



    /**
     * Takes no input and sends an empty JsonObject under DELETE_ACCOUNT. By contrast,
     * startDeleteAccount and finishDeleteAccount send the caller's JSON under SUB_PROTOCOL.
     */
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

    /**
     * A reply is parsed as CheckResponse. The fallback is the shared BaseResponse.
     */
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
     * Uses the same CheckResponse model as printCheck. Only the protocol written to the shared
     * object differs.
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

    /**
     * Sends the caller's JSON unchanged under the generic SUB_PROTOCOL. Any sub_protocol_id it
     * carries therefore has to come from the caller, and subProtocol on the shared object is
     * whatever an earlier call left.
     */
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

    /**
     * Takes no arguments and sends an empty JsonObject. A reply is read as
     * PaymentByLocationResponse.
     */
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

    /**
     * Parses a reply into PaymentByLocationServiceResponse and passes the caller's JSON through
     * untouched.
     */
    suspend fun getOnSpotServices(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.GET_PAYMENTS_ONSPOT_SERVICES
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // A non-null responseText holds the reply body. Otherwise response.baseResponse holds the
        // connection's error, or its default error when none was set.
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, PaymentByLocationServiceResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * A reply becomes a QRCodePaymentResponse. Compare qrcodeCheck, which goes through
     * SUB_PROTOCOL and adds its own sub_protocol_id.
     */
    suspend fun createQRCodePayment(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.CREATE_PAYMENT_BY_QR_CODE
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, QRCodePaymentResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Works on its own BaseRequestResponse, like getSavedPayments, so a rates request leaves the
     * shared protocol and subProtocol as they were. It sends an empty JsonObject.
     */
    suspend fun getCurrencyRates() : Any {
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.GET_COURSE_LIST
        val socketConnection = SocketConnection(response, JsonObject(), null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, CurrencyRateResult::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Sends an empty JsonObject under GET_NEWS_LIST and returns a NewsResponse or the shared
     * fallback.
     */
    suspend fun getNewsList(): Any {
        response.protocol = PROTOCOL.GET_NEWS_LIST
        val socketConnection =
            SocketConnection(response, JsonObject(), null)
        socketConnection.run()

        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, NewsResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * BaseResponse in both branches, declared Any.
     */
    suspend fun createNewApplication(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.CREATE_ONLINE_APPLICATION
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * The application list from GET_ONLINE_APPLICATION_LIST is parsed into SuggestionResponse.
     */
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
            response.baseResponse
        }
    }

    /**
     * Card debit histories are read into LocalMonitoringResponse.
     */
    suspend fun getDebitHistories(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.GET_CARD_DEBIT_HISTORIES
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, LocalMonitoringResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Sends the same EDIT_CARD_INFO protocol as editCard. This variant declares Any, although both
     * branches give a BaseResponse.
     */
    suspend fun editCardInfo(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.EDIT_CARD_INFO
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * BaseResponse in both branches, under DELETE_CARD.
     */
    suspend fun deleteCard(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.DELETE_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * A reply is parsed into BlockCardResponse, and the fallback is the shared BaseResponse.
     */
    suspend fun blockCard(jsonObject: JsonObject) : Any {
        response.protocol = PROTOCOL.BLOCK_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null ) {
            Gson().fromJson(socketConnection.responseText, BlockCardResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Uses SUB_PROTOCOL with the caller's JSON as given. Unlike activateCardAction, it does not
     * set subProtocol on the shared object, so any earlier value remains there for this request.
     */
    suspend fun unblockCard(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }
    /**
     * Sends an empty JsonObject. A reply is read as ConversionRatesResponse.
     */
    suspend fun getConversionRates(): Any {
        response.protocol = PROTOCOL.GET_CONVERSION_RATES
        val socketConnection = SocketConnection(response, JsonObject(), null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, ConversionRatesResponse::class.java) else response.baseResponse
    }

    /**
     * BaseResponse in both branches under EXECUTE_CONVERSION.
     */
    suspend fun executeConversion(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.EXECUTE_CONVERSION
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }

    /**
     * A reply to GET_OPERATION_INFO is read as CardHolderInfoResponse.
     */
    suspend fun getOperationInfo(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_OPERATION_INFO
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, CardHolderInfoResponse::class.java) else response.baseResponse
    }

    /**
     * Shadows the field with a local BaseRequestResponse, so this history request is isolated from
     * the shared protocol and subProtocol.
     */
    suspend fun getP2PHistory(jsonObject: JsonObject): Any {
        val response = BaseRequestResponse()
        response.protocol = PROTOCOL.GET_P2P_HISTORY
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, P2PHistoryResponse::class.java) else response.baseResponse
    }
    /**
     * SUB_PROTOCOL with the caller's JSON passed through unchanged. The result is a BaseResponse
     * in either branch.
     */
    suspend fun deleteP2PReceiver(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }
    /**
     * Parses a CREATE_PAYMENT reply into CreatePaymentResponse.
     */
    suspend fun createPayment(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.CREATE_PAYMENT
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, CreatePaymentResponse::class.java) else response.baseResponse
    }

    /**
     * The body is identical to createPayment: the same protocol, parse type and fallback.
     */
    suspend fun createRealPayment(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.CREATE_PAYMENT
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, CreatePaymentResponse::class.java) else response.baseResponse
    }

    /**
     * GET_FILIAL_LIST replies are read into BranchesResult.
     */
    suspend fun getBranchList(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.GET_FILIAL_LIST
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BranchesResult::class.java) else response.baseResponse
    }

    /**
     * SUB_PROTOCOL call that sends the caller's JSON unchanged and yields a BaseResponse either
     * way.
     */
    suspend fun resetPinCount(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        return if (socketConnection.responseText != null) Gson().fromJson(socketConnection.responseText, BaseResponse::class.java) else response.baseResponse
    }

    // depo status - типы депозитов
    suspend fun fetchDepositTypes(jsonObject: JsonObject) : Any{
        // Written in the scope-function style shared by the deposit and credit methods that
        // follow. The behaviour matches the plain form: set protocol, run, parse or fall back.
        response.protocol = PROTOCOL.GET_DEPOSIT_TYPES
        // also runs the exchange and hands back the same connection. Inside run the connection is
        // the receiver, so responseText is its property. Because run is inline, the return inside
        // it leaves fetchDepositTypes itself.
        SocketConnection(response, jsonObject,null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    DepositCategoriesResult::class.java)
            } else response.baseResponse
        }
    }

    // depo status - мои депозиты
    suspend fun fetchMyDepositList(jsonObject: JsonObject) : Any{
        // This local response shadows the field, so the deposit list request uses a fresh object,
        // and the shared protocol and subProtocol stay as they were.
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
        // A deposit calculation reply is read only as BaseResponse, so any fields beyond that
        // model are dropped by Gson.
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
        // Same as calculateDeposit except for the CALC_DEPOSIT_MANUAL protocol.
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
        // BaseResponse in both branches under CREATE_DEPOSIT.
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
        // Builds its own request instead of taking one from the caller, with client_id as the only
        // field.
        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_TYPES
        val jsonObject = JsonObject()
        // Paper's read returns null when no client_id is stored. addProperty then stores a JSON
        // null, so the request still goes out, with a null client_id.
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
        // A repayment schedule reply is parsed into MobileCreditGraphResponse.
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
        // Logs the request object before the exchange and the raw reply text inside the run block,
        // then parses into CreateMobileCreditResponse.
        response.protocol = PROTOCOL.CREATE_MOBILE_CREDIT_APPLICATION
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
        // Replies are read into MobileCreditAvailableAmountResponse.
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
        // Takes no arguments and sends an empty JsonObject. A reply becomes a
        // MobileCreditListResponse.
        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_LIST
        SocketConnection(response, JsonObject(),null).also { it.run() }.run {
            return if (responseText != null) {
                Gson().fromJson(this.responseText,
                    MobileCreditListResponse::class.java)
            } else response.baseResponse
        }
    }

    /**
     * Credit operations are parsed into MobileCreditOperationsResponse, with the caller's JSON
     * sent as is.
     */
    suspend fun getMobileCreditOperations(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_OPERATIONS

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(
                socketConnection.responseText,
                MobileCreditOperationsResponse::class.java
            )
        } else {
            response.baseResponse
        }
    }

    /**
     * A GET_MOBILE_CREDIT_OPER_HISTORIES reply is read as MobileCreditOperHistoryResponse.
     */
    suspend fun getMobileCreditOperHistories(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_MOBILE_CREDIT_OPER_HISTORIES

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(
                socketConnection.responseText,
                MobileCreditOperHistoryResponse::class.java
            )
        } else {
            response.baseResponse
        }
    }

    /**
     * BaseResponse in both branches, declared Any.
     */
    suspend fun executeMobileCreditOperations(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.EXECUTE_MOBILE_CREDIT_OPERATION

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Parses into CalculateCreditResponse, the same model calculateMobileCreditManual uses. Only
     * the protocol tells the two apart.
     */
    suspend fun calculateMobileCredit(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.CALC_MOBILE_CREDIT

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, CalculateCreditResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Same model as calculateMobileCredit, under CALC_MOBILE_CREDIT_MANUAL.
     */
    suspend fun calculateMobileCreditManual(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.CALC_MOBILE_CREDIT_MANUAL

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, CalculateCreditResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * BaseResponse in both branches under TAKE_MOBILE_CREDIT.
     */
    suspend fun takeMobileCredit(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.TAKE_MOBILE_CREDIT

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }


    /**
     * SUB_PROTOCOL with no sub_protocol_id added here, so the caller's JSON alone carries it.
     */
    suspend fun getCreditSms(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.SUB_PROTOCOL

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * A reply is parsed into TakeCreditIdResult.
     */
    suspend fun getOnlineCreditId(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_ONLINE_CREDIT_ID

        val socketConnection = SocketConnection(
            response,
            jsonObject, null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, TakeCreditIdResult::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Sends an empty JsonObject. A reply is read as RemmitanceListResponse.
     */
    suspend fun getBankTransferList(): Any {

        response.protocol = PROTOCOL.GET_BANK_TRANSFER_LIST

        val socketConnection = SocketConnection(
            response,
            JsonObject(), null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(
                socketConnection.responseText,
                RemmitanceListResponse::class.java
            )
        } else {
            response.baseResponse
        }
    }

    /**
     * Sends an empty JsonObject and reads TransferParamsResponse from a reply.
     */
    suspend fun fetchTransferParams(): Any {

        response.protocol = PROTOCOL.GET_TRANSFER_PARAMS

        val socketConnection = SocketConnection(
            response,
            JsonObject(), null
        )

        socketConnection.run()
        return if (socketConnection.responseText != null) {
            Gson().fromJson(
                socketConnection.responseText,
                TransferParamsResponse::class.java
            )
        } else {
            response.baseResponse
        }
    }

    /**
     * Uses an early return instead of an if expression. The result is the same: a parsed
     * BaseResponse or the shared fallback, both matching the declared type.
     */
    suspend fun createBankTransfer(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CREATE_BANK_TRANSFER
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.responseText != null) {
            return Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * BaseResponse in both branches under CHECK_CARD.
     */
    suspend fun checkForCard(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.CHECK_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.responseText != null) {
            return Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * BaseResponse in both branches under ADD_CARD.
     */
    suspend fun addCard(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.ADD_CARD
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.responseText != null) {
            return Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * Same EDIT_CARD_INFO protocol as editCardInfo, but declared BaseResponse, which both branches
     * satisfy.
     */
    suspend fun editCard(jsonObject: JsonObject): BaseResponse {
        response.protocol = PROTOCOL.EDIT_CARD_INFO
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.responseText != null) {
            return Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * Goes through SUB_PROTOCOL and parses into NfcHUMOInfoResponse. The caller's JSON must
     * already carry any sub_protocol_id.
     */
    suspend fun getHUMOInfo(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        if (socketConnection.responseText != null) {
            return Gson().fromJson(socketConnection.responseText, NfcHUMOInfoResponse::class.java)
        }
        return response.baseResponse
    }

    /**
     * A reply is parsed into DepositOperationsResponse.
     */
    suspend fun fetchDepositOperations(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_OPERATIONS

        val socketConnection = SocketConnection(response, jsonObject, null)

        socketConnection.run()

        if (socketConnection.responseText != null) {
            return Gson().fromJson( socketConnection.responseText, DepositOperationsResponse::class.java)
        }

        return response.baseResponse
    }

    /**
     * A reply is read as DepositOperationHistoryResponse.
     */
    suspend fun fetchDepositOperHistories(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_OPER_HISTORIES

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.responseText != null) {
            return Gson().fromJson( socketConnection.responseText, DepositOperationHistoryResponse::class.java)
        }

        return response.baseResponse
    }

    /**
     * Uses the same DepositOperationHistoryResponse model as fetchDepositOperHistories. Only the
     * protocol differs.
     */
    suspend fun fetchDepositPercentHistories(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_PERCENT_OPER_HIS

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.responseText != null) {
            return Gson().fromJson( socketConnection.responseText, DepositOperationHistoryResponse::class.java)
        }

        return response.baseResponse
    }

    /**
     * Replies become DepositOperationAmountResponse.
     */
    suspend fun fetchDepositOperationAmount(jsonObject: JsonObject): Any {

        response.protocol = PROTOCOL.GET_DEPOSIT_OPER_AMOUNT

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.responseText != null) {
            return Gson().fromJson( socketConnection.responseText, DepositOperationAmountResponse::class.java)
        }

        return response.baseResponse
    }

    /**
     * Declared BaseResponse, which both the parsed reply and the fallback satisfy.
     */
    suspend fun executeDepositOperation(jsonObject: JsonObject): BaseResponse {

        response.protocol = PROTOCOL.EXECUTE_DEPOSIT_OPERATION

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()

        if (socketConnection.responseText != null) {
            return Gson().fromJson( socketConnection.responseText, BaseResponse::class.java)
        }

        return response.baseResponse
    }

    //смена пароля
    suspend fun changePassword(jsonObject: JsonObject): BaseResponse {
        // BaseResponse in both branches under CHANGE_PASSWORD.
        response.protocol = PROTOCOL.CHANGE_PASSWORD
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, BaseResponse::class.java)
        }
        else response.baseResponse
    }

    //список лимитов СВ ГЕЙТ
    suspend fun getLimitParams(): Any {
        // Sends an empty JsonObject. A reply is parsed as LimitParamList.
        response.protocol = PROTOCOL.GET_SV_GATE_LIMIT_PARAMS
        val push = SocketConnection(response, JsonObject(), null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, LimitParamList::class.java)
        }
        else response.baseResponse
    }

    //установить лимит СВ ГЕЙТ
    suspend fun setSVGateLimit(jsonObject: JsonObject): BaseResponse {
        // BaseResponse in both branches under SET_SV_GATE_LIMIT.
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
        // Card limits are read into LimitListResponse.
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
        // BaseResponse in both branches under DELETE_CARD_LIMIT.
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
        // A reply is parsed into LimitStatus.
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
        // A reply is read into CardListLimitResponse.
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
        // SUB_PROTOCOL with the caller's JSON unchanged. A reply is parsed into
        // SavedChequeResponse.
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
        // SUB_PROTOCOL again. A reply becomes a BuildChequeResponse.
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
        // Declared BaseResponse, which both branches satisfy, under SUB_PROTOCOL.
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val push = SocketConnection(response, jsonObject, null)
        push.run()
        return if (push.responseText != null) {
            Gson().fromJson(push.responseText, BaseResponse::class.java)
        }
        else response.baseResponse
    }

    /**
     * SUB_PROTOCOL with the caller's JSON. BaseResponse in both branches.
     */
    suspend fun saveCheque(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        // responseData takes the closest common supertype of the two branches, and the Any return
        // accepts it whatever that is.
        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    /**
     * A reply to this SUB_PROTOCOL call is parsed into UserDevicesResponse.
     */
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

    /**
     * Sends the caller's JSON under SUB_PROTOCOL and yields a BaseResponse either way.
     * finishDeleteUserDevice has the same body, so only the JSON the caller passes tells the two
     * steps apart.
     */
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

    /**
     * Identical body to startDeleteUserDevice.
     */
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

    /**
     * Same body as startDeleteUserDevice. The caller's JSON decides what the server does.
     */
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

    /**
     * Identical to startDeleteAccount, so the request content comes entirely from the caller.
     */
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

    /**
     * Sends an empty JsonObject. A reply is read as AvailableBanksResponse.
     */
    suspend fun getAvailableBanks(): Any {
        response.protocol = PROTOCOL.GET_P2P_AVAILABLE_BANKS
        val connection = SocketConnection(response,JsonObject(),null)
        connection.run()

        val responseData = if (connection.responseText != null){
            Gson().fromJson(connection.responseText, AvailableBanksResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    /**
     * Builds the whole request itself from three nullable strings. A null argument becomes a JSON
     * null field rather than being left out.
     */
    suspend fun activateCardSms(
        cardNumber: String?,
        expireDate: String?,
        appKeyHash: String?
    ): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        val jsonObject = JsonObject()
        // Only the JSON carries the sub-protocol here. subProtocol on the shared object is not
        // set, so it keeps any earlier value.
        jsonObject.addProperty("sub_protocol_id",SubProtocol.Added_Card_Activate_Sms.toString())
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

    /**
     * Sets subProtocol on the shared object but adds no sub_protocol_id to the JSON, the reverse
     * of activateCardSms. The value stays on the shared object afterwards.
     */
    suspend fun activateCardAction(jsonObject: JsonObject): Any {
        response.protocol = PROTOCOL.SUB_PROTOCOL
        response.subProtocol = SubProtocol.UNBLOCK_CARD
        val connection = SocketConnection(response,jsonObject,null)
        connection.run()

        val responseData = if (connection.responseText != null){
            // Logs the raw reply text before it is parsed as BaseResponse.
            Log.d("TAG", "activateCardAction: ${connection.responseText} ")
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        }else{
            response.baseResponse
        }

        return responseData
    }

    /**
     * A reply is parsed into PaymentResponse, after the request object and raw reply are logged.
     */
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

    /**
     * Declared MyIdIdentification, not Any. It never returns the shared baseResponse but builds
     * its own fallback, so callers always receive this type.
     */
    suspend fun getIdentification(jsonObject: JsonObject):MyIdIdentification {

        response.protocol = PROTOCOL.SUB_PROTOCOL
        // The same sub-protocol goes both onto the shared object and, on the next line, into the
        // caller's JsonObject. Both changes stay after the call.
        response.subProtocol = SubProtocol.identification_profil
        jsonObject.addProperty("sub_protocol_id", SubProtocol.identification_profil.toString())

        val socketConnection = SocketConnection(response, jsonObject, null)
        socketConnection.run()
        // Runs after run(), so it logs the reply text, or null when there is none.
        Log.d("TAG", "getIdentification:${socketConnection.responseText} ")

        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, MyIdIdentification::class.java)
        } else {

            // no answer: the connection failure's text, as SocketConnection gives it
            MyIdIdentification("", "", 7, "", "", MKBApplication.context.getString(R.string.please_check_internet_connection), "")


        }
    }
    /**
     * Like getIdentification, it is typed to its model and never returns the shared baseResponse.
     * Both the shared object and the caller's JSON are marked with get_document_info.
     */
    suspend fun getDocumentInfo(jsonObject: JsonObject):MyIdProfil {

        response.protocol = PROTOCOL.SUB_PROTOCOL
        response.subProtocol = SubProtocol.get_document_info
        jsonObject.addProperty("sub_protocol_id", SubProtocol.get_document_info.toString())

        val socketConnection = SocketConnection(response, jsonObject, null)

        // Runs before run(), so it logs whatever responseText the connection holds before the
        // exchange, not the reply.
        Log.d("TAG", "getDocumentInfo:${socketConnection.responseText} ")
        socketConnection.run()

        return if (socketConnection.responseText != null) {
            Gson().fromJson(socketConnection.responseText, MyIdProfil::class.java)
        } else {

            // The fallback is a locally built profile whose nested address, registration, common,
            // contact and document objects all exist, so callers can walk the structure without
            // null checks on those parts.
            MyIdProfil(1, "", Profile(Address(permanentRegistration = PermanentRegistration(), temporaryRegistration = TemporaryRegistration()),"",CommonData(), Contacts(), DocData()))


        }
    }

    /**
     * Adds sub_protocol_id to the caller's object, which keeps it after the call. subProtocol on
     * the shared object is left as an earlier call set it. Declared BaseResponse, so a reply is
     * read only into that base model.
     */
    suspend fun getHumoLimitsList(obj: JsonObject): BaseResponse{
        response.protocol = PROTOCOL.SUB_PROTOCOL
        obj.addProperty("sub_protocol_id", SubProtocol.Get_humo_limit.toString())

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
     * Builds its own request containing only sub_protocol_id. The reply is read as
     * HumoLimitResponse, whereas the other Humo limit methods parse BaseResponse.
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

    /**
     * Same pattern as getHumoLimitsList: the caller's JSON gains sub_protocol_id, and the result
     * is a BaseResponse.
     */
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

    /**
     * Adds sub_protocol_id to the caller's object, which keeps it, and returns a BaseResponse.
     */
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

    /**
     * Same pattern: the caller's JSON is marked, the request is sent under SUB_PROTOCOL, and a
     * BaseResponse is returned.
     */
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

    /**
     * Adds the edit sub-protocol id to the caller's JSON, which keeps it, and returns a
     * BaseResponse in both branches.
     */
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
     * Adds sub_protocol_id to the caller's JSON and parses a reply into CheckFiscalResponse. The
     * fallback is the shared BaseResponse.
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
