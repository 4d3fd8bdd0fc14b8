/*
 * Puts the passport serial and number into a JSON request body, asks the repository for an online
 * credit id and emits what it returns.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository

suspend fun LiveDataScope<Any>.takeCreditId(passportSerial: String, passportNumber: String, repository: BaseRepository) {
    val params = JsonObject()
    params.addProperty("passport_serial", passportSerial)
    params.addProperty("passport_number", passportNumber)
    emit(repository.getOnlineCreditId(params))
}
