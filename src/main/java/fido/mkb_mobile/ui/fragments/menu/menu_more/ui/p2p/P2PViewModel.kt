/*
 * Builds Gson JSON request bodies for a card-to-card lookup, P2P history and receiver deletion,
 * passes each one to the shared BaseRepository, and exposes its single untyped result as LiveData.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.network.models.SubProtocol
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class P2PViewModel @Inject constructor(val baseRepository: BaseRepository) : ViewModel() {

    fun getCardHolderInfo(cardNumber: String, fromCardNumber: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject().apply {
                addProperty("action", "CARD_TO_CARD")
                addProperty("card_number", cardNumber)
                addProperty("from_card_number", fromCardNumber)
            }
            val response =
                baseRepository.getOperationInfo(jsonObject)
            // The response is emitted as Any, so observers must check its type themselves.
            emit(response)
        }

    fun getP2PHistory(clientId: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val bodyJson = JsonObject().apply {
            addProperty("client_id", clientId)
        }
        val response = baseRepository.getP2PHistory(bodyJson)
        emit(response)
    }

    fun deleteReceiver(cardNumber:String) : LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject().apply {
            addProperty("card_number",cardNumber)
            // The sub-protocol goes into the body as a JSON string taken from its toString().
            addProperty("sub_protocol_id", SubProtocol.Detete_From_P2p_His.toString())
        }
        val response = baseRepository.deleteP2PReceiver(jsonObject)
        emit(response)
    }
}
