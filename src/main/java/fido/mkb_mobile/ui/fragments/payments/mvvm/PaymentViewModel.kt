/*
 * Exposes payment server calls to the UI as LiveData. Each method builds a Gson JsonObject request
 * body on the IO dispatcher and emits the single result of the matching BaseRepository call. The
 * liveData builder starts its block only once the returned LiveData gets an active observer. The
 * archive download is the one exception: it goes through a separately created repository instead
 * of the injected one.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

class PaymentViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {

    /**
     * Created directly rather than injected, so it does not share state with the injected
     * repository.
     */
    private val downloadPaymentRepo = DownloadPaymentRepository()

    // Downloads the payments archive
    fun fetchPayment(): LiveData<ResponseBody> =
        liveData(Dispatchers.IO) {
            // Emits the whole response body once. The caller is responsible for reading and
            // closing it.
            emit(downloadPaymentRepo.downloadPayment("https://payments.example/www/mobile/payments.zip"))
        }

    fun preparePayment(
        levelPosition: String,
        contractId: Int,
        paymentDetailCode: String,
        keyValues: ArrayList<KeyValue>,
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("curr_level_position", levelPosition)
        jsonObject.addProperty("contract_id", contractId)
        jsonObject.addProperty("payment_detail_code", paymentDetailCode)
        val paramsObject = JsonObject()
        // Each KeyValue becomes one property of "params". A repeated key replaces the earlier
        // entry, because Gson's JsonObject overwrites existing members. For example, ("a","1")
        // then ("a","2") yields {"a":"2"}.
        for (i in keyValues.indices) {
            paramsObject.addProperty(
                keyValues[i].key,
                keyValues[i].value
            )
        }
        jsonObject.add("params", paramsObject)
        emit(baseRepository.preparePayment(jsonObject))
    }

    fun savePaymentTemplate(
        client_id: String,
        contract_id: Int,
        detail_code: String,
        name: String,
        account: String,
        keyValues: List<TemplateKeyValue>,
        template_type: String,
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("client_id", client_id)
        jsonObject.addProperty("contract_id", contract_id)
        jsonObject.addProperty("detail_code", detail_code)
        jsonObject.addProperty("name", name)
        // The account string is passed through unchanged under "is_personal_account". It is not
        // converted to a boolean.
        jsonObject.addProperty("is_personal_account", account)
        jsonObject.addProperty("template_type", template_type)
        val jsonPaymentDetails = JsonArray()

        // Unlike the "params" object in preparePayment, each entry here becomes its own object in
        // an array. Entries with the same code are therefore all kept, in list order.
        keyValues.forEach {
            val objectPaymentDetails = JsonObject()

            objectPaymentDetails.addProperty("code", it.code)
            objectPaymentDetails.addProperty("value", it.value)
            objectPaymentDetails.addProperty("level_position", it.level_position)

            jsonPaymentDetails.add(objectPaymentDetails)
        }
        jsonObject.add("payment_details", jsonPaymentDetails)
        emit(baseRepository.savePaymentTemplate(jsonObject))
    }

    fun printCheck(transactID: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("transact_id", transactID)
        emit(baseRepository.printCheck(jsonObject))
    }

    /**
     * Builds the same body as printCheck but calls a different repository method.
     */
    fun qrCodeCheck(transactID: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("transact_id", transactID)
        emit(baseRepository.qrcodeCheck(jsonObject))
    }

    fun saveCheque(
        transactID: String,
        name: String,
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        // The transaction id is sent under the key "payment_id", not "transact_id".
        jsonObject.addProperty("payment_id", transactID)
        jsonObject.addProperty("name", name)
        // The sub-protocol is sent as whatever text SubProtocol's toString produces.
        jsonObject.addProperty("sub_protocol_id", SubProtocol.Save_Cheque.toString())
        emit(baseRepository.saveCheque(jsonObject))
    }

    fun buildCheque(id: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("sub_protocol_id", SubProtocol.Build_Check_By_Contract_Id.toString())
        jsonObject.addProperty("payment_id", id)
        emit(baseRepository.buildCheque(jsonObject))
    }

    fun downloadPayment(): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        // Sends an empty JSON object "{}" as the request body.
        emit(baseRepository.downloadPayment(jsonObject))
    }
}
