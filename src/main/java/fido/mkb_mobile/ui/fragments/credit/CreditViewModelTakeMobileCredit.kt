/*
 * Sends the loan id as a one-field JSON body to the repository's take-credit call and emits its
 * result.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository

suspend fun LiveDataScope<Any>.takeMobileCredit(loanId: String, repository: BaseRepository) {
    val params = JsonObject()
    params.addProperty("loan_id", loanId)
    emit(repository.takeMobileCredit(params))
}
