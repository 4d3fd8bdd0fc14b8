/*
 * Builds the JSON for the repository's credit SMS call from provider, phone and card, then emits
 * the response.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope
import fido.mkb_mobile.base.BaseRepository

import com.google.gson.JsonObject

import fido.mkb_mobile.network.models.SubProtocol

suspend fun LiveDataScope<Any>.getCreditSms(providerId: String, phoneNumber: String, cardNumber: String, baseRepository: BaseRepository) {
    val json = JsonObject()
    // The sub-protocol id is fixed here rather than chosen by the caller, and is sent as the
    // enum's string form.
    json.addProperty("sub_protocol_id", SubProtocol.CREDIT_SMS_CONFIRM.toString())
    json.addProperty("provider_id", providerId)
    json.addProperty("phone_number", phoneNumber)
    json.addProperty("card_number", cardNumber)

    emit(baseRepository.getCreditSms(json))
}
