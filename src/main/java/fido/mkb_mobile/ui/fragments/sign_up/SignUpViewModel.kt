/*
 * Starts registration by putting the phone number, card number, expiry date and app key hash into
 * a new JSON object. That object goes to the repository on the IO dispatcher, and the single
 * result is emitted to whoever observes the returned LiveData.
 */
package fido.mkb_mobile.ui.fragments.sign_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class SignUpViewModel @Inject constructor(private val baseRepository: BaseRepository): ViewModel() {

    fun startRegistration(
        phoneNumber: String,
        cardNumber: String,
        dateExpiry: String,
        appKeyHash: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {

        // Unlike sign-in, this request carries no device info.
        val jsonObject = JsonObject()
        jsonObject.addProperty("phone_number", phoneNumber)
        jsonObject.addProperty("card_number", cardNumber)
        jsonObject.addProperty("date_expiry", dateExpiry)
        jsonObject.addProperty("app_key_hash", appKeyHash)
        val result = baseRepository.startRegistration(jsonObject)
        emit(result)
    }
}
