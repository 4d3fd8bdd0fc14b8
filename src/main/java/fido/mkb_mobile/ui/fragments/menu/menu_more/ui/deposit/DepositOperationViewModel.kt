/*
 * Handles a deposit operation through two repository calls. One looks up the amount tied to a
 * deposit id and an operation id, and the other submits the operation with an amount and a card
 * number. Each call returns its own single-result LiveData.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class DepositOperationViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {


    fun fetchDepositOperationAmount(depId:String,operId:String) = liveData(Dispatchers.IO) {
        val params = JsonObject()
        params.addProperty("dep_id", depId)
        params.addProperty("oper_id", operId)
        emit(baseRepository.fetchDepositOperationAmount(params))
    }

    fun executeDepositOperation(depId:String,operId:String, amount:String, cardNumber:String) = liveData(Dispatchers.IO) {
        // This body has no client_id, and it sends the amount under the key amount, where deposit
        // creation uses sum.
        val params = JsonObject().apply {
            addProperty("dep_id", depId)
            addProperty("oper_id", operId)
            addProperty("amount", amount)
            addProperty("card_number", cardNumber)
        }
        emit(baseRepository.executeDepositOperation(params))
    }


}
