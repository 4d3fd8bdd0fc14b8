/*
 * Turns caller-supplied identity fields into Gson JSON request bodies, passes them to the
 * repository on the IO dispatcher, and hands each single result back as LiveData.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ProfileViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {
    fun getIdentification(series: String, number: String, birthday: String, client_id: String): LiveData<Any> =
        liveData(Dispatchers.IO) {
            val jsonObject = JsonObject().apply {
                addProperty("client_id", client_id)
                // Only the client id and document fields vary; these coded properties are sent
                // unchanged on every call.
                addProperty("algorithm", 1)
                addProperty("device_type", "A")
                addProperty("identity_proofing_type", 1)
                addProperty("document_seria", series)
                addProperty("document_number", number)
                addProperty("birthday", birthday)
                addProperty("used_place", 2)
            }
            emit(baseRepository.getIdentification(jsonObject))
        }

    /**
     * Sends just the two strings under these keys and emits the repository's result once.
     */
    fun getDocumentInfo(unique_id: String, code: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = JsonObject().apply {
            addProperty("unique_id", unique_id)
            addProperty("identity_processing_code", code)
        }
        emit(baseRepository.getDocumentInfo(jsonObject))
    }
}
