/*
 * Exposes two repository calls to the UI as LiveData, each running its call on the IO dispatcher
 * and emitting one result.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import fido.mkb_mobile.base.BaseRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class MoneyTransfersViewModel @Inject constructor(private val baseRepository: BaseRepository)
    : ViewModel() {
    /**
     * Each call makes a new LiveData, so the repository is queried again for every LiveData the
     * caller creates and observes.
     */
    fun fetchList() = liveData(Dispatchers.IO){
        emit(baseRepository.getBankTransferList())
    }

    fun fetchTransferParams() = liveData(Dispatchers.IO){
        emit(baseRepository.fetchTransferParams())
    }
}
