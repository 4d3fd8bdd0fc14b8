/*
 * Result code and message pair, with an optional string resource id.
 */
package fido.mkb_mobile.network.models

data class BaseResponse(
    val result: String,
    val msg: String,
    val errorMessage: Int? = null
)
