package fido.mkb_mobile.network.interfaces.rest.extensions

import android.content.Context
import android.provider.Settings
import android.util.Base64

import fido.mkb_mobile.app.MKBApplication

import io.paperdb.Paper

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.text.Charsets

import okhttp3.RequestBody

import okio.Buffer

/**
 * This function writes the body of a RequestBody to a okio.Buffer.
 * After the body is written, the function reads the buffer's content
 * as a UTF-8 string and returns it.
 *
 * @param requestBody - The RequestBody instance whose body needs to be written to the buffer.
 * @return A UTF-8 string containing the content of the RequestBody.
 */
fun requestBodyToString(requestBody : RequestBody?) : String{
    val buffer = Buffer()
    try {
        requestBody?.writeTo(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return buffer.readUtf8()

}

/**
 * This function sets the client password to the provided String.
 * The password is encoded using the getEncodedString() function
 * before being stored in the Paper book.
 *
 * @param password - The client password as an UTF-8 string.
 */
fun setClientPassword(password: String){
    Paper.book().write("client_password", getEncodedString(password))

}

/**
 * This function retrieves the client password stored in the Paper book.
 * If no password is found, an empty string is returned.
 * The retrieved password is decoded using the getDecodedString() function
 * before being returned.
 *
 * @return The client password as a UTF-8 string.
 */
fun getClientPassword() : String{
    return getDecodedString(Paper.book().read("client_password", "") ?: "")
}

@get:JvmName("clientPasswordValue")
val clientPassword: String get() = getClientPassword()

/**
 * This function takes an UTF-8 encoded string and encodes it into a base64 string
 * before returning it.
 *
 * @param token - The string to be encoded.
 * @return The base64 encoded string.
 */
fun getEncodedString(token: String): String {
    val data: ByteArray = token.toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(data, Base64.DEFAULT)
}

/**
 * This function takes a base64-encoded string and decodes into a UTF-8 string
 * @param token - The string to be decoded.
 * @return The decoded string.
 */
fun getDecodedString(token: String): String {
    val data: ByteArray = Base64.decode(token, Base64.DEFAULT)
    return String(data, StandardCharsets.UTF_8)
}


/**
 * Returns the unique ID of the device.
 * @return A string containing the unique ID of the device.
 */
fun getUUID(): String {
    val context: Context = MKBApplication.context
    val id_device = Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID
    )
    return id_device.toString()
}

fun getErrorMessage(code: Int, message: String?): String {
    return when (code) {
        -1 -> "Проблема при подключении к системе. Пожалуйста, обратитесь к администратору."
        500 -> "Ошибка в сервере"
        502 -> "Технические неполадки"
        406 -> "Token expired"
        404 -> "Не найден"
        401 -> "Неавторизованный"
        else -> "Code: " + code + ";\nMessage: " + message
    }
}
