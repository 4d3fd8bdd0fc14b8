/*
 * Fetches branch records through the repository and keeps the list the screen shows. getBranchList
 * returns a LiveData whose block runs on the IO dispatcher once observed and emits the
 * repository's single result.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class BranchesViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {

    var branchesList = MutableLiveData<List<Branches>>()
    var isBranchesUploaded: Boolean = false

    fun getBranchList(language: String) = liveData(Dispatchers.IO) {
        // The request body is a JSON object with one language property.
        val branchesList = JsonObject()
        branchesList.addProperty("language", language)
        emit(baseRepository.getBranchList(branchesList))
    }

    fun updateBranches(list: ArrayList<Branches>) {
        // Uses setValue, so it must be called on the main thread.
        branchesList.value = list
    }
}
