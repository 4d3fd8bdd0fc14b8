/*
 * Exposes a LiveData that adds the phone number and an SMS-notification flag of "N" to a caller's
 * JSON object. It then calls the repository's initPin on the IO dispatcher and emits the result.
 */
package fido.mkb_mobile.ui.activity.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SplashViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {

    /**
     * Changes the passed JsonObject in place. The block runs only once the LiveData has an active
     * observer.
     */
    fun initPin(phoneNumber: String, jsonObject: JsonObject): LiveData<Any> = liveData(Dispatchers.IO) {
        jsonObject.addProperty("phone_number", phoneNumber)
        jsonObject.addProperty("need_sms_notification", "N")

        val result = baseRepository.initPin(jsonObject)
        emit(result)
    }
}
