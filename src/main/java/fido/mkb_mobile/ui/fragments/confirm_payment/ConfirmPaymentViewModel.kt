/*
 * Builds JSON request bodies with Gson's JsonObject for card conversion, QR, P2P, bank-transfer
 * and contract payments, and hands each body to the matching BaseRepository call. Each method
 * wraps its work in a liveData builder on Dispatchers.IO and emits the repository's single result,
 * typed only as Any, so callers must check the result type themselves. The ViewModel keeps no
 * state apart from the injected repository, so the methods are independent of one another. The
 * payment calls share one body shape: top-level fields plus a nested "params" object filled from
 * KeyValue pairs.
 */
package fido.mkb_mobile.ui.fragments.confirm_payment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationService
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData whose block runs only once an observer is active, so calling a
 * method twice sends two separate requests.
 */
class ConfirmPaymentViewModel @Inject constructor(val baseRepository: BaseRepository) : ViewModel() {
    fun createQRCodePayment(service: PaymentByLocationService, amount: String, cardNumber: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            // Fields come from the selected location service, except amount and card number, which
            // are sent exactly as the caller passes them, with no parsing.
            val `object` = JsonObject()
            `object`.addProperty("merchant_id", service.merchant_id)
            `object`.addProperty("terminal_id", service.terminal_id)
            `object`.addProperty("amount", amount)
            `object`.addProperty("service_type_id", service.service_type_id)
            `object`.addProperty("card_number", cardNumber)
            `object`.addProperty("receiver_phone", service.phone)
            `object`.addProperty("merchant_name", service.merchant_name)

            emit(baseRepository.createQRCodePayment(`object`))
        }

    fun conversionRequest(fromCard: String, toCard: String, currencyCode: String, amount: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            val `object` = JsonObject()
            `object`.addProperty("from_card", fromCard)
            `object`.addProperty("to_card", toCard)
            `object`.addProperty("currency_code", currencyCode)
            `object`.addProperty("amount", amount)

            emit(baseRepository.executeConversion(`object`))
        }

    fun createP2P(
        fromCardNumber: String, toCardNumber: String,
        amount: String, sms_code: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        // The three fixed keys go through KeyValue objects so that "params" has the same key-value
        // shape that createPayment builds from caller-supplied lists.
        val keyValues = arrayListOf<KeyValue>()
        keyValues.add(KeyValue().apply {
            key = "CARD_NUMBER"
            value = fromCardNumber
        })
        keyValues.add(KeyValue().apply {
            key = "CARD_RECEIVER"
            value = toCardNumber
        })
        keyValues.add(KeyValue().apply {
            key = "AMOUNT"
            value = amount
        })

        val `object` = JsonObject()
        val params = JsonObject()
        for (element in keyValues) {
            params.addProperty(element.key, element.value)
        }
        `object`.add("params", params)
        // P2P transfers go through the payment endpoint without a real contract
        `object`.addProperty("contract_id", -1)
        // SMS confirmation is always requested here, unlike createPayment, where the caller
        // chooses the flag.
        `object`.addProperty("sms_confirmation", "Y")
        `object`.addProperty("sms_code", sms_code)
        emit(baseRepository.createPayment(`object`))
    }

    /**
     * This differs from createP2P in taking its contract id and params from the caller, and in
     * sending them to createRealPayment rather than createPayment.
     */
    fun createPayment(
        contract_id: Int,
        smsConfirmation: String,
        smsCode: String,
        keyValues: ArrayList<KeyValue>
    ): LiveData<Any> = liveData(Dispatchers.IO) {

        val `object` = JsonObject()

        `object`.addProperty("contract_id", contract_id)
        `object`.addProperty("sms_confirmation", smsConfirmation)
        `object`.addProperty("sms_code", smsCode)

        val params = JsonObject()

        // Keys are copied in list order, and a repeated key replaces the earlier value, so for
        // keys A, B, A the second A's value is sent.
        for (element in keyValues) {
            Log.d("TAG", "createPayment: value set")
            // Only keys are logged, so parameter values stay out of logcat.
            Log.d("TAG", "createPayment: ${element.key}")
            params.addProperty(element.key, element.value)
        }

        `object`.add("params", params)

        emit(baseRepository.createRealPayment(`object`))
    }

    fun createBankTransfer(hashMap: HashMap<String, String>): LiveData<Any> = liveData(Dispatchers.IO) {
        val `object` = JsonObject()

        `object`.addProperty(
            "remittance_type_id",
            hashMap.get("remittance_type_id").toString()
        )
        // operation_id is a fixed constant here and does not depend on anything in the map.
        `object`.addProperty("operation_id", 2)
        `object`.addProperty("card_number", hashMap.get("card_number").toString())
        `object`.addProperty("client_phone", hashMap.get("client_phone").toString())
        `object`.addProperty("remittance_amount", hashMap.get("remittance_amount").toString())
        `object`.addProperty("remittance_code", hashMap.get("remittance_code").toString())
        `object`.addProperty("last_name", hashMap.get("last_name").toString())
        `object`.addProperty("first_name", hashMap.get("first_name").toString())
        `object`.addProperty("patronymic", hashMap.get("patronymic").toString())
        `object`.addProperty("country_code", hashMap.get("country_code").toString())
        emit(baseRepository.createBankTransfer(`object`))
    }


    /**
     * This takes the same KeyValue params as createPayment and adds the level position, detail
     * code and app key hash.
     */
    fun preparePayment(
        cursLevelposition: String,
        contractId: Int,
        paymentDetailCode: String,
        keyValues: ArrayList<KeyValue>,
        appKeyHash: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val `object` = JsonObject()

        `object`.addProperty("curr_level_position", cursLevelposition)
        `object`.addProperty("contract_id", contractId)
        `object`.addProperty("payment_detail_code", paymentDetailCode)
        `object`.addProperty("app_key_hash", appKeyHash)

        val params = JsonObject()

        for (element in keyValues) {
            params.addProperty(element.key, element.value)
        }
        // The log records only the number of params, for example "3 params", and no keys or
        // values.
        Log.d("TAG", "preparePayment: ${params.size()} params")
        `object`.add("params", params)

        emit(baseRepository.preparePayment(`object`))
    }

    fun activateCardSms(cardNumber: String, expireDate: String, appKeyHash: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            // The arguments go straight to the repository without a JSON body being built here.
            emit(baseRepository.activateCardSms(cardNumber, expireDate, appKeyHash))
        }
}
