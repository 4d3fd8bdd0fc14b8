/*
 * Sends a sign-in request: the phone number, password and app key hash are added to the
 * device-info JSON object, and the repository's result is emitted once. The liveData block runs on
 * the IO dispatcher once the returned LiveData gains an active observer.
 */
package fido.mkb_mobile.ui.fragments.sign_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.utils.GetDeviceInfo
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class SignInViewModel @Inject constructor(private val baseRepository: BaseRepository): ViewModel() {

    fun getSignInSmsRequest(
        phoneNumber: String,
        password: String,
        appKeyHash: String
    ): LiveData<Any> = liveData(Dispatchers.IO) {
        val jsonObject = GetDeviceInfo(MKBApplication.context).getDeviceInfoJson()
        jsonObject.addProperty("phone_number", phoneNumber)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("app_key_hash", appKeyHash)
        // Both flags are always sent as the string "1" and are not taken from any argument.
        jsonObject.addProperty("is_first_start", "1")
        jsonObject.addProperty("version_app", "1")
        val result = baseRepository.getSignInSmsRequest(jsonObject)
        emit(result)
    }

}
