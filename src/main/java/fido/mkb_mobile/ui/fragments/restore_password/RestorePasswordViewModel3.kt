/*
 * Builds a request body from the client id and new password, sends it through the repository on
 * the IO dispatcher, and returns the result as LiveData.
 */
package fido.mkb_mobile.ui.fragments.restore_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RestorePasswordViewModel3 @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {
    fun changePassword(password: String, clientId: String): LiveData<Any> {
        // The block runs once the returned LiveData gets an active observer, and each call starts
        // its own request.
        return liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("client_id", clientId)
            jsonObject.addProperty("password", password)

            emit(baseRepository.changePassword(jsonObject))
        }
    }
}
