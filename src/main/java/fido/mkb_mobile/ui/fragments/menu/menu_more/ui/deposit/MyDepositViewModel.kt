/*
 * Fetches the operations of one deposit: the client id and deposit id go into a JSON body for the
 * repository.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MyDepositViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {

    fun fetchDepositOperations(
        clientId: String,
        depId: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val map = JsonObject()
        map.addProperty("client_id", clientId)
        map.addProperty("dep_id", depId)
        // The response is emitted once, untyped, from the IO dispatcher after an observer
        // attaches.
        val responseApi = baseRepository.fetchDepositOperations(map)
        emit(responseApi)
    }

}
