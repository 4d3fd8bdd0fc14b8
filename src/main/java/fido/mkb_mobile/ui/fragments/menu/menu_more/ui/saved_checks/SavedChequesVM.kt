/*
 * Wraps three BaseRepository calls for saved receipts, each run on the IO dispatcher. Each method
 * builds a JsonObject whose "sub_protocol_id" selects the operation, adds "payment_id" where one
 * item is meant, and emits the repository's single result. Every call returns a new LiveData, so
 * each call sends a new request once it is observed.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.network.models.SubProtocol

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class SavedChequesVM @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {

    fun fetchSavedCheques() = liveData(context = Dispatchers.IO) {
        val param = JsonObject()
        param.addProperty("sub_protocol_id", SubProtocol.Get_Saved_Cheques_List.toString())
        emit(baseRepository.fetchSavedCheques(param))
    }

    fun buildCheque(id: String) = liveData(context = Dispatchers.IO) {
        val param = JsonObject()
        param.addProperty("sub_protocol_id", SubProtocol.Build_Check_By_Contract_Id.toString())
        // For id "42" the body becomes {"sub_protocol_id": the string form of
        // Build_Check_By_Contract_Id, "payment_id": "42"}.
        param.addProperty("payment_id", id)
        emit(baseRepository.buildCheque(param))
    }

    fun deleteCheque(id: String) = liveData(context = Dispatchers.IO) {
        val param = JsonObject()
        param.addProperty("sub_protocol_id", SubProtocol.Delete_Cheque.toString())
        param.addProperty("payment_id", id)
        emit(baseRepository.deleteCheque(param))
    }

}
