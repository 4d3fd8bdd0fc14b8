/*
 * Wraps the request that starts the forgotten-password flow in LiveData. startWithForgotPass packs
 * the phone number, card number, language id and version into a JSON body and emits the
 * repository's reply on the IO dispatcher.
 */
package fido.mkb_mobile.ui.fragments.restore_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RestorePasswordViewModel2 @Inject constructor(internal val baseRepository: BaseRepository): ViewModel() {

    /**
     * Function for starting the forgotten password flow
     */
    fun startWithForgotPass(phoneNumber: String, cardNumber: String, version: String, languageId: String): LiveData<Any> {
        // The request runs only once something observes the returned LiveData. Its Any-typed
        // result must be checked by the observer.
        return liveData(Dispatchers.IO) {
            var params = JsonObject()
            params.addProperty("phone_number", phoneNumber)
            params.addProperty("card_number", cardNumber)
            params.addProperty("language_id", languageId)
            params.addProperty("version", version)
            emit(baseRepository.startWithForgotPass(params))
        }
    }
}
