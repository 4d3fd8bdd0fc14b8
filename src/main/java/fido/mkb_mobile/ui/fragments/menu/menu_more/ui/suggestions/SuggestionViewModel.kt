/*
 * Builds JSON request bodies for sending a suggestion and for fetching a client's application
 * list, then passes each to BaseRepository on the IO dispatcher and emits the single result as
 * LiveData.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class SuggestionViewModel @Inject constructor(private val baseRepository: BaseRepository) :
    ViewModel() {
    /**
     * Each call returns a new LiveData whose block runs once it is observed, so calling again
     * sends the request again.
     */
    fun sendSuggestion(phoneNumber: String, text: String, fio: String, email: String, theme: String) = liveData(Dispatchers.IO) {
        val jo = JsonObject()
        jo.addProperty("fio",fio)
        jo.addProperty("theme",theme)
        jo.addProperty("mobile_phone",phoneNumber)
        jo.addProperty("email",email)
        jo.addProperty("text",text)
        emit(baseRepository.createNewApplication(jo))
    }

    fun getApplicationList(clientId: String) = liveData(Dispatchers.IO) {
        val jo = JsonObject()
        jo.addProperty("client_id", clientId)
        emit(baseRepository.getApplicationList(jo))
    }
}
