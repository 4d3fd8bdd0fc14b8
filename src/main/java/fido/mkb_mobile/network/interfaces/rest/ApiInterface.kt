/*
 * Declares the Retrofit HTTP endpoints. Suspend methods return the parsed body directly, while
 * Call-returning ones must be run with execute or enqueue. The auth calls send phone number,
 * device code and language as headers, and only pipeline adds an Authorization header.
 */
package fido.mkb_mobile.network.interfaces.rest

import com.google.gson.JsonObject

import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysRequest
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysResponse

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import uz.fido_biznes.mobile.client.savdogar.rest.models.TestRequest

interface ApiInterface {

    /**
     * Posts to swapKey, not auth/swapKey as swapKey below does; as a suspend call it throws for a
     * non-2xx response.
     */
    @POST("swapKey")
    suspend fun swapKeys(@Body request: SwapKeysRequest): SwapKeysResponse

    @POST("auth/swapKey")
    fun swapKey(@Body request: SwapKeysRequest): Call<SwapKeysResponse>

    @POST("pipeline")
    fun pipeline(
            @Header("Authorization") token: String,
            @Header("phonenumber") phone_number: String,
            @Header("devicecode") device_code: String,
            @Header("lang") lang: String,
            @Body testRequest: TestRequest
    ): Call<JsonObject>

    @POST("auth/finishreg")
    fun finishReg(
            @Header("phonenumber") phone_number: String,
            @Header("devicecode") device_code: String,
            @Header("lang") lang: String,
            @Body testRequest: TestRequest
    ): Call<JsonObject>

    @POST("auth/get_signin_sms")
    fun getSignInSMS(
            @Header("phonenumber") phone_number: String,
            @Header("devicecode") device_code: String,
            @Header("lang") lang: String,
            @Body testRequest: TestRequest
    ): Call<JsonObject>

    @POST("auth/signin")
    fun signIn(
            @Header("phonenumber") phone_number: String,
            @Header("devicecode") device_code: String,
            @Header("lang") lang: String,
            @Body testRequest: TestRequest
    ): Call<JsonObject>

    /**
     * The path is auth/sign_in, distinct from signIn's auth/signin.
     */
    @POST("auth/sign_in")
    fun signInLoggedUser(
            @Header("phonenumber") phone_number: String,
            @Header("devicecode") device_code: String,
            @Header("lang") lang: String,
            @Body testRequest: TestRequest
    ): Call<JsonObject>

    @Streaming
    @GET
    suspend fun downloadPayments(@Url fileUrl: String): ResponseBody
}
