/*
 * Builds the request bodies for card spending-limit calls and hands them to the repository,
 * exposing each result as LiveData. Each method packs its arguments into a Gson JsonObject with
 * snake_case keys and returns a new liveData block on the IO dispatcher. That block runs once it
 * gets an active observer and emits the repository's single result. The class keeps no state
 * beyond the repository, so its methods can be called in any order.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class HumoLimitViewModel @Inject constructor(
    private val baseRepository: BaseRepository,
) :
    ViewModel() {

    /**
     * A null cardNumber is not dropped: Gson stores it as a JSON null under "card_number".
     */
    fun getHumoLimitsList(cardNumber: String?) = liveData(Dispatchers.IO) {

        val params = JsonObject()
        params.addProperty("card_number", cardNumber)

        emit(
            baseRepository.getHumoLimitsList(params)
        )
    }

    /**
     * This is the only request that sends no parameters.
     */
    fun getHumoLimitParams() = liveData(Dispatchers.IO) {
        emit(
            baseRepository.getHumoLimitParams(),
        )
    }

    /**
     * Every value is sent as a string, so amounts and dates reach the repository exactly as the
     * caller formatted them.
     */
    fun setHumoLimit(
        cardNumber: String?,
        limitAmount: String,
        dateFrom: String,
        dateTo: String,
        limitType: String,
        limitName: String
    ) = liveData(Dispatchers.IO) {

        val params = JsonObject()
        params.addProperty("card_number", cardNumber)
        params.addProperty("limit_amount", limitAmount)
        params.addProperty("date_from", dateFrom)
        params.addProperty("date_to", dateTo)
        params.addProperty("limit_type", limitType)
        params.addProperty("limit_name", limitName)

        emit(
            baseRepository.setHumoLimit(params)
        )
    }

    fun getHumoLimitBySubjValue(cardNumber: String?) = liveData(Dispatchers.IO) {

        val params = JsonObject()
        params.addProperty("card_number", cardNumber)

        emit(
            baseRepository.getHumoLimitBySubjValue(params)
        )
    }

    /**
     * Sends the same keys as setHumoLimit except that limit_id takes the place of limit_type.
     */
    fun editHumoLimit(
        cardNumber: String?,
        limitAmount: String,
        dateFrom: String,
        dateTo: String,
        limitId: String,
        limitName: String
    ) = liveData(Dispatchers.IO) {

        val params = JsonObject()
        params.addProperty("card_number", cardNumber)
        params.addProperty("limit_amount", limitAmount)
        params.addProperty("date_from", dateFrom)
        params.addProperty("date_to", dateTo)
        params.addProperty("limit_id", limitId)
        params.addProperty("limit_name", limitName)

        emit(
            baseRepository.editHumoLimit(params)
        )
    }

    /**
     * The request names both the card and one limit through limit_id.
     */
    fun getHumoLimitsBalance(cardNumber: String?, limitId: String) = liveData(Dispatchers.IO) {

        val params = JsonObject()
        params.addProperty("card_number", cardNumber)
        params.addProperty("limit_id", limitId)

        emit(
            baseRepository.getHumoLimitsBalance(params)
        )
    }

}
