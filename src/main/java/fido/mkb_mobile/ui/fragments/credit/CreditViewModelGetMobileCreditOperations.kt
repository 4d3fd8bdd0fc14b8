/*
 * Puts a product id and a loan id into a JSON object and emits the repository's credit-operations
 * result into the calling LiveData scope.
 */
package fido.mkb_mobile.ui.fragments.credit

import androidx.lifecycle.LiveDataScope

import com.google.gson.JsonObject

import fido.mkb_mobile.base.BaseRepository

suspend fun LiveDataScope<Any>.getMobileCreditOperations(productId: String, loanId: String, repository: BaseRepository) {
    val params = JsonObject()
    params.addProperty("product_id", productId)
    params.addProperty("loan_id", loanId)
    emit(repository.getMobileCreditOperations(params))
}
