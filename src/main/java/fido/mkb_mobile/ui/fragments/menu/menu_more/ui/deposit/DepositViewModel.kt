/*
 * Builds JSON request bodies from screen input and passes them to BaseRepository to get deposit
 * types, a client's deposit list and two kinds of deposit calculation. Each method returns a new
 * LiveData whose block starts on the IO dispatcher once it is observed. The block emits the
 * repository's single response typed as Any, so the observer must check and cast it. Every body
 * carries client_id, and no state links one call to another.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositGroupType
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDeposit
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class DepositViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {

    var depositGroupTypeList = MutableLiveData<ArrayList<DepositGroupType>>()
    var myDeposits = MutableLiveData<ArrayList<MyDeposit>>()

    /**
     * Each call makes a separate LiveData, so calling this again sends a separate request rather
     * than reusing the earlier result.
     */
    fun fetchDepositTypes(clientId: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val map = JsonObject().apply {
            addProperty("client_id", clientId)
        }
        val responseApi = baseRepository.fetchDepositTypes(map)
        emit(responseApi)
    }

    /**
     * page_number goes into the body as a JSON number, while the other fields are strings; for
     * example, page 2 is sent as 2.
     */
    fun fetchMyDepositList(clientId: String, pageNumber: Int): LiveData<Any> = liveData(Dispatchers.IO) {
        val map = JsonObject().apply {
            addProperty("client_id", clientId)
            addProperty("page_number", pageNumber)
        }
        val responseApi = baseRepository.fetchMyDepositList(map)
        emit(responseApi)
    }

    fun calculateDeposit(
        clientId: String,
        depositType: String,
        amount: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val map = JsonObject().apply {
            addProperty("client_id", clientId)
            addProperty("deposit_type", depositType)
            addProperty("amount", amount)
        }
        val responseApi = baseRepository.calculateDeposit(map)
        emit(responseApi)
    }

    /**
     * The term, percent and amount strings are sent as given, with no parsing or range check here.
     */
    fun calculateManualDeposit(
        clientId: String,
        term: String,
        percent: String,
        amount: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val map = JsonObject().apply {
            addProperty("client_id", clientId)
            addProperty("term", term)
            addProperty("percent", percent)
            addProperty("amount", amount)
        }
        val responseApi = baseRepository.calculateManualDeposit(map)
        emit(responseApi)
    }

}
