/*
 * Exposes the news fetch as LiveData: when first observed, it calls the repository once on the IO
 * dispatcher and emits the untyped reply.
 */
package fido.mkb_mobile.ui.fragments.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import fido.mkb_mobile.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class NewsViewModel @Inject constructor(private val baseRepository: BaseRepository) : ViewModel() {

    fun getNewsList(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(baseRepository.getNewsList())
    }
}
