/*
 * Exposes NFC card data to the UI. cardList holds cards that are set by callers, while getHUMOInfo
 * asks the repository for HUMO card info off the main thread.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.network.models.SubProtocol
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcCard

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class NFCViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {


    val cardList = MutableLiveData<ArrayList<NfcCard>>()

    /**
     * Each call returns a new LiveData. Its block runs on the IO dispatcher once observed and
     * emits the repository's reply once.
     */
    fun getHUMOInfo(cardNumber: String): LiveData<Any> = liveData(Dispatchers.IO) {
        val param = JsonObject()
        param.addProperty("card_number", cardNumber)
        param.addProperty("sub_protocol_id", SubProtocol.GET_HUMO_INFO.toString())
        emit(baseRepository.getHUMOInfo(param))
    }


}
