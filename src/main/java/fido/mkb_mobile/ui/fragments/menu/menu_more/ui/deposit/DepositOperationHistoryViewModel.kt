/*
 * Requests two histories for one deposit, operations and percent accruals, each as its own
 * one-shot LiveData backed by the shared repository. Both methods build the same client_id and
 * dep_id body and differ only in which repository call they make.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class DepositOperationHistoryViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {

    fun fetchDepositOperHistories(clientId: String, id: String) = liveData(Dispatchers.IO) {
        val params = JsonObject()
        params.addProperty("client_id", clientId)
        params.addProperty("dep_id", id)
        emit(baseRepository.fetchDepositOperHistories(params))
    }

    /**
     * Separate LiveData objects let the screen load the two histories independently, and every
     * call sends a fresh request when observed.
     */
    fun fetchDepositPercentHistories(clientId: String, id: String) = liveData(Dispatchers.IO) {
        val params = JsonObject()
        params.addProperty("client_id", clientId)
        params.addProperty("dep_id", id)
        emit(baseRepository.fetchDepositPercentHistories(params))
    }

}
