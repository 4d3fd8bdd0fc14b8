/*
 * Builds request bodies for PIN setup, PIN change and sign-in by adding fields to a
 * caller-supplied JsonObject, then sends each through the matching BaseRepository call on the IO
 * dispatcher. Each method returns a new LiveData that emits the single repository response, typed
 * as Any, once observed.
 */
package fido.mkb_mobile.ui.activity.pin_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PinCodeViewModel @Inject constructor(private val baseRepository: BaseRepository): ViewModel() {

    fun initPin(
        phoneNumber: String,
        jsonObject: JsonObject
    ): LiveData<Any> =
        liveData(Dispatchers.IO) {
            // Fields are written into the caller's object in place, so the passed JsonObject is
            // changed and any same-named key is overwritten.
            jsonObject.addProperty("phone_number", phoneNumber)
            jsonObject.addProperty("need_sms_notification", "N")
            val response = baseRepository.initPin(jsonObject)
            emit(response)
        }

    fun changePin(
        jsonObject: JsonObject,
        pinCode:String
    ): LiveData<Any> =
        liveData(Dispatchers.IO) {
            jsonObject.addProperty("pin",pinCode)
            val response = baseRepository.changePin(jsonObject)
            emit(response)
        }

    fun signIN(jsonObject: JsonObject,phoneNumber:String, languageId:String,version:String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            // Same in-place filling as initPin, plus language, version and the card-list flag.
            jsonObject.addProperty("phone_number",phoneNumber)
            jsonObject.addProperty("language_id", languageId)
            jsonObject.addProperty("version", version)
            jsonObject.addProperty("need_card_list", "N")
            jsonObject.addProperty("need_sms_notification", "N")
            val response = baseRepository.signIn(jsonObject)
            emit(response)
        }

}
