/*
 * Builds JSON request bodies for SMS-confirmed operations and passes each one to BaseRepository,
 * returning the repository's result as LiveData. The operations are sign-in, finishing
 * registration, resetting the PIN count, adding and activating a card, deleting a device or the
 * account, and mobile credit. Every method returns a liveData builder on Dispatchers.IO, so the
 * request runs in the background once the returned LiveData gets an active observer, and the
 * single repository result is emitted to it. Some methods fill in a JsonObject the caller
 * supplies, while others build a new one. The only state the methods share is the injected
 * repository.
 */
package fido.mkb_mobile.ui.activity.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.sign_up.models.SignUpData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SmsViewModel @Inject constructor(
    private val baseRepository: BaseRepository,
) : ViewModel() {


    /**
     * The caller's JsonObject is changed in place, and only when the block runs, not when signIN
     * is called. Gson's addProperty replaces any member with the same key, so these values
     * override whatever the caller put under those keys.
     */
    fun signIN(jsonObject: JsonObject, phoneNumber: String, languageId: String, version: String) =
        liveData(Dispatchers.IO) {
            jsonObject.addProperty("phone_number", phoneNumber)
            jsonObject.addProperty("language_id", languageId)
            jsonObject.addProperty("version", version)
            // Only "version" comes from the caller; "version_app" is always sent as the literal
            // "1".
            jsonObject.addProperty("version_app", "1")
            jsonObject.addProperty("need_card_list", "Y")
            jsonObject.addProperty("need_sms_notification", "Y")

            val requestLogin = baseRepository.signIn(jsonObject)
            emit(requestLogin)
        }

    fun finishRegistration(
        jsonObject: JsonObject,
        signUpData: SignUpData,
        languageId: String
    ) = liveData(Dispatchers.IO) {
        // Only plus signs and spaces are removed, so "+12 345 67" becomes "1234567", while dashes
        // or brackets would be kept.
        jsonObject.addProperty(
            "phone_number",
            signUpData.phoneNumber.replace("+", "").replace(" ", "")
        )
        jsonObject.addProperty("card_number", signUpData.cardNumber)
        // This request names the expiry field "date_expiry", while the card requests below use
        // "exp_date".
        jsonObject.addProperty("date_expiry", signUpData.dateExpire)
        jsonObject.addProperty("language_id", languageId)
        // Unlike signIN, the version is fixed at "1" here rather than taken as a parameter.
        jsonObject.addProperty("version", "1")
        jsonObject.addProperty("password", signUpData.password)

        emit(baseRepository.finishRegistration(jsonObject))
    }


    /**
     * A new JsonObject is built here, so nothing the caller holds is changed.
     */
    fun resetPinCount(smsCode: String, cardNumber: String, appKeyHash: String) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("card_number", cardNumber)
            jsonObject.addProperty("sms_code", smsCode)
            jsonObject.addProperty("sub_protocol_id", SubProtocol.RESET_PIN.toString())
            jsonObject.addProperty("type", "2")
            jsonObject.addProperty("app_key_hash", appKeyHash)

            emit(baseRepository.resetPinCount(jsonObject))
        }

    /**
     * The card fields are copied directly from the Account, and its properties decide which
     * addProperty overloads are used.
     */
    fun addCardRequest(smsCode: String, account: Account) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("sub_protocol_id", SubProtocol.Add_Card_Test_New.toString())
        jsonObject.addProperty("card_number", account.card_number)
        jsonObject.addProperty("sms_code", smsCode)
        jsonObject.addProperty("exp_date", account.exp_date)
        jsonObject.addProperty("image_name", account.image_name)
        jsonObject.addProperty("is_default", account.is_default)
        jsonObject.addProperty("card_name", account.card_name)
        emit(baseRepository.addCard(jsonObject))

    }

    /**
     * The body is forwarded unchanged, so the caller must build the whole request.
     */
    fun createMobileCreditApplication(jsonObject: JsonObject) =
        liveData(Dispatchers.IO) {
            emit(baseRepository.createMobileCreditApplication(jsonObject))
        }

    fun takeMobileCredit(loan_id: String) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("loan_id", loan_id)
        emit(baseRepository.takeMobileCredit(jsonObject))
    }


    /**
     * The device to remove is identified by both its code and its type, together with the SMS code
     * that confirms the removal.
     */
    fun finishDeleteUserDevices(deviceCode: String, deviceType: String, smsCode: String) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty(
                "sub_protocol_id",
                SubProtocol.Finish_Delete_User_Device.toString()
            )
            jsonObject.addProperty("device_code", deviceCode)
            jsonObject.addProperty("device_type", deviceType)
            jsonObject.addProperty("sms_code", smsCode)

            emit(baseRepository.finishDeleteUserDevice(jsonObject))
        }

    fun finishDeleteAccount(smsCode: String) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("sms_code", smsCode)
            jsonObject.addProperty("sub_protocol_id", SubProtocol.Finish_Delete_Account.toString())
            emit(baseRepository.finishDeleteAccount(jsonObject))
        }

    /**
     * The date_expire parameter is sent under the key "exp_date".
     */
    fun activateCardAction(card_number: String, date_expire: String, control_data: String, sms_code: String) =
        liveData(Dispatchers.IO) {
            val sub_protocol_id = SubProtocol.Added_Card_Activate_Action.toString()
            val requestJsonObject = JsonObject()
            requestJsonObject.addProperty("sub_protocol_id", sub_protocol_id)
            requestJsonObject.addProperty("card_number", card_number)
            requestJsonObject.addProperty("exp_date", date_expire)
            requestJsonObject.addProperty("control_data", control_data)
            requestJsonObject.addProperty("sms_code", sms_code)

            val activateCard = baseRepository.activateCardAction(requestJsonObject)
            emit(activateCard)
        }
}
