/*
 * Backs the home menu screen by turning repository requests into LiveData. Each request method
 * builds a small JSON body from its argument, runs the repository call on the IO dispatcher and
 * emits that one result. Saved payment templates live apart from these calls, in a MutableLiveData
 * that callers replace through updateTemplates, next to two plain flags the screen reads and
 * writes.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class MenuHomeViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {
    var rateApp: Boolean = false
    var templatesUploaded: Boolean = false
    var templates: MutableLiveData<ArrayList<HomeSavedPayment>> = MutableLiveData()
    fun updateTemplates(list: ArrayList<HomeSavedPayment>) {
        // Assigning value directly must happen on the main thread, so a background caller would
        // need postValue instead.
        this.templates.value = list
    }


    fun getSavedPayments(clientId: String) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("client_id", clientId)
        emit(baseRepository.getSavedPayments(jsonObject))
    }

    fun openSavedPayments(temp_id: String) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("temp_id", temp_id)
        emit(baseRepository.openSavedPayments(jsonObject))
    }

    /**
     * The JvmName renames the generated getter, which would otherwise clash with the getCardList
     * function on the JVM. Every read builds a new liveData, so each read starts a fresh request.
     */
    @get:JvmName("cardListData")
    val cardList get() = getCardList()
    @get:JvmName("ratesListData")
    val ratesList get() = getRatesList()

    fun getCardList() = liveData(Dispatchers.IO) {
        emit(baseRepository.getCardList())
    }

    fun removeTemplate(tempId : String) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("temp_id",tempId)
        emit(baseRepository.deletePaymentTemplate(jsonObject))
    }

    fun deleteAccount(appKeyHash: String) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("app_key_hash", appKeyHash)
        // The sub-protocol travels as the enum constant's string form next to the hash.
        jsonObject.addProperty("sub_protocol_id",SubProtocol.Start_Delete_Account.toString())
        emit(baseRepository.startDeleteAccount(jsonObject))
    }

    fun getP2PHistory(clientId: String) = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("client_id", clientId)
        emit(baseRepository.getP2PHistory(jsonObject))
    }

    fun getRatesList() = liveData(Dispatchers.IO) {
        emit(baseRepository.getCurrencyRates())
    }
}
