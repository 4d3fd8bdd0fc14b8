package fido.mkb_mobile.network.interfaces.rest

import android.os.Handler
import android.os.Looper
import fido.mkb_mobile.network.interfaces.rest.interceptors.DecryptionInterceptor
import fido.mkb_mobile.network.interfaces.rest.interceptors.EncryptionInterceptor
import fido.mkb_mobile.utils.Constant
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit clients for the bank server. The base URL is a setting: the system property
 * "bank.url" when set, otherwise the bank's own URL.
 */
object ApiClient {

    val baseUrl: String
        get() = System.getProperty("bank.url") ?: Constant.BANK_URL

    /** Bodies encrypted and decrypted with the exchanged key. */
    fun retrofitService(): ApiInterface = build(
        OkHttpClient.Builder()
            .addInterceptor(EncryptionInterceptor())
            .addInterceptor(DecryptionInterceptor())
    )

    /** Plain client for the key exchange itself. */
    fun retrofitServiceKey(): ApiInterface = build(OkHttpClient.Builder())

    private fun build(builder: OkHttpClient.Builder): ApiInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        // callbacks on the main thread, as the screens expect (what Retrofit does on a device)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiInterface::class.java)
}
