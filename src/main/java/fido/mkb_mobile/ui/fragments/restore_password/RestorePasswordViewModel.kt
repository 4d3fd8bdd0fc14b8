/*
 * Wraps the forgotten-password check request in LiveData. checkForForgetPassword builds a JSON
 * body from the phone number, card number and app key hash, then emits the repository's result
 * once on the IO dispatcher.
 */
package fido.mkb_mobile.ui.fragments.restore_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RestorePasswordViewModel @Inject constructor(internal val baseRepository: BaseRepository): ViewModel() {

    /**
     * Function for checking the forgotten password request by phone and card number
     */
    fun checkForForgetPassword(phoneNumber: String, cardNumber: String, appKeyHash: String): LiveData<Any> {
        // The block runs only when the returned LiveData gains an active observer. The result is
        // typed Any, so the caller must inspect it.
        return liveData(Dispatchers.IO) {
            var params = JsonObject()
            params.addProperty("phone_number", phoneNumber)
            params.addProperty("card_number", cardNumber)
            params.addProperty("app_key_hash", appKeyHash)
            emit(baseRepository.checkForForgetPassword(params))
        }
    }
}
