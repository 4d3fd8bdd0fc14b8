/*
 * Builds JSON request bodies for the personal-accounts screens and hands them to BaseRepository.
 * Each method returns a liveData block that runs on the IO dispatcher once the result is observed,
 * then emits the repository's single result as Any, which callers must cast.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class PersonalAccountViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {
    fun fetchPersonalAccounts(clientId: String): LiveData<Any> {
        // Each call returns a new LiveData, so every call repeats the request when observed.
        return liveData(context = Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("client_id", clientId)
            val result = baseRepository.getSavedPayments(jsonObject)
            emit(result)
        }
    }

    fun fetchTemplateInfo(tempId:String):LiveData<Any>{
        return liveData(Dispatchers.IO){
            val jsonObject= JsonObject()
            jsonObject.addProperty("temp_id",tempId)
            val result=baseRepository.getTemplateInfo(jsonObject)
            emit(result)
        }
    }

    fun preparePayment(
        contractId: Int,
        paymentDetailCode: String,
        keyValues: ArrayList<KeyValue>
    ): LiveData<Any> {
        return liveData(context = Dispatchers.IO) {

            val jsonObject = JsonObject()
            // The level position is always sent as "1".
            jsonObject.addProperty("curr_level_position", "1")
            jsonObject.addProperty("contract_id", contractId)
            jsonObject.addProperty("payment_detail_code", paymentDetailCode)
            val params = JsonObject()
            // Every KeyValue becomes one property of "params". A repeated key keeps only its last
            // value, because addProperty replaces the existing entry.
            for (keyValue in keyValues) {
                params.addProperty(keyValue.key, keyValue.value)
            }
            jsonObject.add("params", params)
            val result = baseRepository.preparePayment(jsonObject)
            emit(result)
        }
    }
}
