/*
 * Exposes the repository's bank lookup as LiveData. Each fetAvailableBanks call makes a new
 * LiveData that runs getAvailableBanks on the IO dispatcher once observed and emits its untyped
 * result.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import fido.mkb_mobile.base.BaseRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class AvailableBanksVM @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {
    fun fetAvailableBanks(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.getAvailableBanks())
    }
}
