/*
 * Mutable holder for a request's outcome (protocol, codes, result, message), printed as its
 * protocol only.
 */
package fido.mkb_mobile.network.models

import fido.mkb_mobile.R

/**Базовый реквест респонза, в нем содержится result и protocol
 */
class BaseRequestResponse {

    /**
     * A null protocol prints as "null".
     */
    override fun toString(): String {
        return protocol.toString()
    }

    var additionalData: String? = null

    var protocol: PROTOCOL? = null
    var resultCode: String? = null
    /**
     * Non-null, so it starts as a BaseResponse of "1", "" and the error_data string resource.
     */
    var baseResponse: BaseResponse = BaseResponse("1", "", R.string.error_data)

    var subProtocol: SubProtocol? = null

    var errorMessage: Int? = null


    var result: Any? = null

    var message: String? = null
}
