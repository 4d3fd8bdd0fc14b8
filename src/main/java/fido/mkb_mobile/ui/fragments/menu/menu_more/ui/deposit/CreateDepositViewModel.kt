/*
 * Builds the request body for opening a deposit and passes it to the shared repository, exposing
 * the single result as LiveData for the screen to observe.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CreateDepositViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData whose block runs on the IO dispatcher once it gains an
     * active observer, then emits exactly one value.
     */
    fun createDeposit(clientId: String, depositType: String, cardNumber: String, amount: String) = liveData(Dispatchers.IO) {
       val params = JsonObject()
        params.addProperty("client_id", clientId)
        params.addProperty("deposit_type", depositType)
        params.addProperty("card_number", cardNumber)
        // The amount is sent as the caller's text, unparsed and unchecked, under the key sum.
        params.addProperty("sum", amount)
        emit(baseRepository.createDeposit(params))
    }

}
