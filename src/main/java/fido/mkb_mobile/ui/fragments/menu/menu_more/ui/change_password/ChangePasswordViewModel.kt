/*
 * Sends a client's new password through the injected repository and exposes the reply as LiveData,
 * computed on the IO dispatcher.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ChangePasswordViewModel @Inject constructor(internal val baseRepository: BaseRepository) : ViewModel() {

    /**
     * Each call builds a fresh LiveData, and the request runs once it gains an active observer.
     */
    fun changePassword(clientId: String, password: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject().apply {
            addProperty("client_id", clientId)
            addProperty("password", password)
        }
        emit(baseRepository.changePassword(jsonObject))
    }
}
