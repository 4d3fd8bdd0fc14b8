/*
 * Exposes the card-limit requests to the UI as LiveData. Each method packs its string arguments
 * into a Gson JsonObject, calls the matching BaseRepository method on the IO dispatcher, and emits
 * that one result. The methods share no state. Every call returns a new LiveData whose block runs
 * once it has an active observer, so each observed LiveData sends its own request.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class LimitsViewModel @Inject constructor(
        private val baseRepository: BaseRepository
) : ViewModel() {

    /**
     * All seven arguments are added as JSON string properties, including the amount, cycle length
     * and end date. Nothing is parsed or validated here.
     */
    fun setSvGateLimit(
        main_card_number: String,
        card_number: String,
        limit_id: String,
        limit_amount: String,
        cycle_type: String,
        cycle_length: String,
        end_date: String
    ) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()

            jsonObject.addProperty("end_date", end_date)
            jsonObject.addProperty("limit_id", limit_id)
            jsonObject.addProperty("main_card_number", main_card_number)
            jsonObject.addProperty("cycle_type", cycle_type)
            jsonObject.addProperty("cycle_length", cycle_length)
            jsonObject.addProperty("card_number", card_number)
            jsonObject.addProperty("limit_amount", limit_amount)
            emit(baseRepository.setSVGateLimit(jsonObject))
        }

    /**
     * This is the only method that passes no request body to the repository.
     */
    fun getLimitParams() =
        liveData(Dispatchers.IO) {
            emit(baseRepository.getLimitParams())
        }

    /**
     * The body holds only card_number, the same shape getCardLimitStatus builds, but it goes to
     * getCardLimits.
     */
    fun getCardLimits(card_number: String) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
           
            jsonObject.addProperty("card_number", card_number)
            emit(baseRepository.getCardLimits(jsonObject))
        }

    /**
     * The camelCase parameter mainCardNumber is still written under the snake_case key
     * main_card_number.
     */
    fun deleteCardLimit(
        mainCardNumber: String,
        card_number: String,
        limit_id: String
    ) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            
            jsonObject.addProperty("main_card_number", mainCardNumber)
            jsonObject.addProperty("card_number", card_number)
            jsonObject.addProperty("limit_id", limit_id)
            emit(baseRepository.deleteCardLimit(jsonObject))
        }

    fun getCardLimitStatus(card_number: String) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
           
            jsonObject.addProperty("card_number", card_number)
            emit(baseRepository.getCardLimitStatus(jsonObject))
        }
    /**
     * The body carries only the main_card_number key.
     */
    fun getCardListByMainCard(mainCardNumber: String) =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            
            jsonObject.addProperty("main_card_number", mainCardNumber)
            emit(baseRepository.getCardListByMainCard(jsonObject))
        }
}
