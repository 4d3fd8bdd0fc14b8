/*
 * Turns card-screen actions into repository calls: most methods build a fresh JsonObject request
 * body from their arguments and the selected Account, and every method returns a LiveData whose
 * block runs the repository call on the IO dispatcher and emits its single result. Nothing is
 * shared between methods except the injected repository, so calls need no particular order.
 */
package fido.mkb_mobile.ui.fragments.my_cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.network.models.SubProtocol
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * Holds no state beyond the repository, so each request depends only on the arguments of its own
 * call.
 */
class MyCardsViewModel @Inject constructor(val baseRepository: BaseRepository): ViewModel() {

    /**
     * The liveData builder runs its block once it is observed. Each call of a method creates a new
     * LiveData, so observing a second call sends a second request.
     */
    fun getCardList() = liveData(Dispatchers.IO) {
        emit(baseRepository.getCardList())
    }

    /**
     * The dates are sent as given, with no parsing or range check here, and service_type is always
     * sent as an empty string.
     */
    fun getLocalMonitoringList(cardNumber: String, dateBegin: String, dateEnd: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty( "card_number", cardNumber)
        json.addProperty( "service_type", "")
        json.addProperty( "date_begin", dateBegin)
        json.addProperty( "date_end", dateEnd)

        emit(baseRepository.getDebitHistories(json))
    }

    /**
     * Copies the account's current image_name and is_default, so the request changes only the card
     * name.
     */
    fun editCardName(cardName: String, account: Account) = liveData(Dispatchers.IO) {

        val json = JsonObject()
        json.addProperty("card_number", account.card_number)
        json.addProperty("image_name", account.image_name)
        json.addProperty("is_default", account.is_default)
        json.addProperty("card_name", cardName)

        emit(baseRepository.editCardInfo(json))
    }

    /**
     * Uses the same request shape as editCardName, but forces is_default to "Y" and keeps the
     * existing card name.
     */
    fun makeDefault(account: Account) = liveData(Dispatchers.IO) {

        val json = JsonObject()
        json.addProperty("card_number", account.card_number)
        json.addProperty("image_name", account.image_name)
        json.addProperty("is_default", "Y")
        json.addProperty("card_name", account.card_name)

        emit(baseRepository.editCardInfo(json))
    }

    fun deleteCard(account: Account) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("card_number", account.card_number)

        emit(baseRepository.deleteCard(json))
    }

    /**
     * The reason is forwarded unchanged, and empty text is not rejected here.
     */
    fun blockCard(account: Account, reason: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("card_number", account.card_number)
        json.addProperty("reason", reason)
        emit(baseRepository.blockCard(json))
    }

    /**
     * Only this method, resetPinCount and connectSmsInfo add a sub_protocol_id, which they take
     * from the SubProtocol value's toString.
     */
    fun unblockCard(account: Account) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("card_number", account.card_number)
        json.addProperty("sub_protocol_id", SubProtocol.UNBLOCK_CARD.toString())
        emit(baseRepository.unblockCard(json))
    }

    fun resetPinCount(account: Account, appKeyHash: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("card_number", account.card_number)
        json.addProperty("sub_protocol_id", SubProtocol.RESET_PIN.toString())
        // Example: card_type "SV" gives send_sms "Y". Any other value gives "N", including "sv"
        // because the comparison is case-sensitive.
        if (account.card_type == "SV") {
            json.addProperty("send_sms", "Y")
        } else {
            json.addProperty("send_sms", "N")
        }

        json.addProperty("type", "1")
        json.addProperty("app_key_hash", appKeyHash)

        emit(baseRepository.resetPinCount(json))
    }

    fun printCheck(transactId: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("transact_id", transactId)

        emit(baseRepository.printCheck(json))
    }

    /**
     * The utrnno argument is sent under the key payment_unic_id.
     */
    fun printMonitoring(utrnno: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("payment_unic_id", utrnno)
        emit(baseRepository.printMonitoring(json))
    }

    fun connectSmsInfo(card_number: String, expire_date: String, phone_number: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("card_number", card_number)
        json.addProperty("exp_date", expire_date)
        json.addProperty("phone_number", phone_number)
        json.addProperty("sub_protocol_id", SubProtocol.CONNECT_SMS_NOTIFICATION_TO_CARD.toString())

        emit(baseRepository.connectSmsInfo(json))
    }

    /**
     * Unlike the other methods, this one builds no JSON and passes its three arguments straight to
     * the repository.
     */
    fun activateCardSms(cardNumber: String, expireDate: String, appKeyHash: String) = liveData(Dispatchers.IO) {
        emit(baseRepository.activateCardSms(cardNumber, expireDate, appKeyHash))
    }

    /**
     * @param proofing_type - type of identification document
     */
    fun getIdentification(proofing_type: Int,
                          series: String,
                          number: String,
                          birthday: String, client_id: String) = liveData(Dispatchers.IO) {
        // algorithm, device_type and used_place are fixed values, and only the client id and
        // document fields come from the caller.
        val json = JsonObject()
        json.addProperty("client_id", client_id)
        json.addProperty("algorithm", 1)
        json.addProperty("device_type", "A")
        json.addProperty("identity_proofing_type", proofing_type)
        json.addProperty("document_seria", series)
        json.addProperty("document_number", number)
        json.addProperty("birthday", birthday)
        json.addProperty("used_place", 2)

        emit(baseRepository.getIdentification(json))
    }

    fun getDocumentInfo(unique_id: String, code: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("unique_id", unique_id)
        json.addProperty("identity_processing_code", code)

        emit(baseRepository.getDocumentInfo(json))
    }

    /**
     * Builds the same transact_id body as printCheck but sends it to the repository's qrcodeCheck.
     */
    fun qrCodeCheck(transactID: String) = liveData(Dispatchers.IO) {
        val json = JsonObject()
        json.addProperty("transact_id", transactID)

        emit(baseRepository.qrcodeCheck(json))
    }
}
