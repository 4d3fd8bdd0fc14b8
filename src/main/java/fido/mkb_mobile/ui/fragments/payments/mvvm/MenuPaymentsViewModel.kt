/*
 * Exposes payment-menu requests to the UI as LiveData. Each method builds a new liveData block on
 * the IO dispatcher that runs one suspend repository call and emits its single result. The raw
 * file download goes through its own repository. Saved-payment lookups and the download request go
 * through the injected shared repository with a JSON body. Every call returns a fresh LiveData, so
 * calling a method again starts a new request.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository
import fido.mkb_mobile.ui.fragments.payments.models.PaymentGroup

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

class MenuPaymentsViewModel @Inject constructor(
    private val baseRepository: BaseRepository
) : ViewModel() {


    val paymentList = MutableLiveData<ArrayList<PaymentGroup>>()

    private val downloadPaymentRepo = DownloadPaymentRepository()

    fun fetchPayment(): LiveData<ResponseBody> = liveData(
        Dispatchers.IO
    ) {
        emit(
            downloadPaymentRepo.downloadPayment("https://bank.example/www/mobile/payments.zip")
        )
    }

    fun openSavedPayments(temp_id: String): LiveData<Any> = liveData(
        Dispatchers.IO
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("temp_id", temp_id)
        emit(
            baseRepository.openSavedPayments(jsonObject)
        )
    }

    fun downloadPayment(): LiveData<Any> = liveData(
        Dispatchers.IO
    ) {
        // No properties are added, so this request sends an empty JSON object as its body.
        val jsonObject = JsonObject()
        emit(
            baseRepository.downloadPayment(jsonObject)
        )
    }

}
