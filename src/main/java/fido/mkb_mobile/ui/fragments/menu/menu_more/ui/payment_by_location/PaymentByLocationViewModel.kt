/*
 * Gives the payment-by-location screens two LiveData results, each fetched from BaseRepository on
 * the IO dispatcher: the list of groups, and the services for one service type.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PaymentByLocationViewModel @Inject constructor(private val baseRepository: BaseRepository) :
    ViewModel() {

    fun getPaymentsList(): LiveData<Any>
    {
        // The liveData builder runs this block only once the LiveData has an active observer. Each
        // call returns a new LiveData, so every call makes its own request.
        return liveData(Dispatchers.IO) {
            emit(baseRepository.getOnSpotGroups())
        }
    }


    fun getServices(serviceType: String): LiveData<Any>
    {
        return liveData(Dispatchers.IO) {
            // The request body has one field, so a serviceType of "x" is sent as
            // {"service_type":"x"}.
            val jsonObject = JsonObject()
            jsonObject.addProperty("service_type", serviceType)
            emit(baseRepository.getOnSpotServices(jsonObject))
        }
    }

}
