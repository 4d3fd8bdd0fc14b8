/*
 * Fetches currency conversion rates from the injected repository and passes the untyped result to
 * observers as LiveData.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ConversionViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {

    /**
     * Each call starts a new fetch on the IO dispatcher.
     */
    fun getCurrencyRates(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.getConversionRates())
    }
}
