/*
 * Wraps the repository's currency-rate call in LiveData built on the IO dispatcher, so the request
 * runs off the main thread; each getRatesList call fetches anew and emits an untyped value for
 * callers to check.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RatesViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {

    fun getRatesList(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.getCurrencyRates())
    }

}
