/*
 * Builds JSON request bodies for card and identity-document operations and passes each to the
 * injected repository, exposing the result as LiveData. Each method returns a new liveData block
 * that runs on the IO dispatcher once it has an active observer and emits the repository's return
 * value. The methods share no state, and nothing is cached between calls.
 */
package fido.mkb_mobile.ui.fragments.my_cards.add_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.base.models.Account
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AddCardViewModel @Inject constructor(private val baseRepository: BaseRepository): ViewModel() {

    /**
     * Each call creates a new LiveData, so each call triggers its own request. Of the Account,
     * only exp_date and card_number are sent, together with the caller's hash.
     */
    fun addCardRequest(account: Account, appKeyHash: String) = liveData(Dispatchers.IO) {
        val json = JsonObject().apply {
            addProperty("app_key_hash", appKeyHash)
            addProperty("exp_date", account.exp_date)
            addProperty("card_number", account.card_number)
        }
        emit(baseRepository.checkForCard(json))
    }

    fun editCardRequest(card_number: String, card_name: String, card_back: String, is_default: String) =
        liveData(Dispatchers.IO) {
        val json = JsonObject().apply {
            addProperty("card_number", card_number)
            addProperty("card_name", card_name)
            // The card_back argument is sent under the key image_name, not under a card_back key.
            addProperty("image_name", card_back)
            addProperty("is_default", is_default)
        }
        emit(baseRepository.editCard(json))
    }

    fun getIdentification(proofing_type: Int, series: String, number: String, birthday: String, client_id: String) =
        liveData(Dispatchers.IO) {
            // Only client_id, proofing_type, series, number and birthday come from the caller. The
            // algorithm, device_type and used_place values are fixed constants on every request.
            val json = JsonObject().apply {
                addProperty("client_id", client_id)
                addProperty("algorithm", 1)
                addProperty("device_type", "A")
                addProperty("identity_proofing_type", proofing_type)
                addProperty("document_seria", series)
                addProperty("document_number", number)
                addProperty("birthday", birthday)
                addProperty("used_place", 2)
            }
            emit(baseRepository.getIdentification(json))
        }

    fun getDocumentInfo(unique_id: String, code: String) = liveData(Dispatchers.IO) {
        val json = JsonObject().apply {
            addProperty("unique_id", unique_id)
            // The code argument is sent under the key identity_processing_code.
            addProperty("identity_processing_code", code)
        }
        emit(baseRepository.getDocumentInfo(json))
    }
}
