/*
 * Wraps the shared Retrofit service so a caller can fetch a payment file from a given URL as a raw
 * response body.
 */
package fido.mkb_mobile.ui.fragments.payments.mvvm

import fido.mkb_mobile.network.interfaces.rest.ApiClient
import fido.mkb_mobile.network.interfaces.rest.ApiInterface

import okhttp3.ResponseBody

class DownloadPaymentRepository {

    private val apiService: ApiInterface = ApiClient.retrofitService()

    suspend fun downloadPayment(fileUrl: String): ResponseBody = apiService.downloadPayments(fileUrl)
}
