/*
 * Serializable model that carries a single string field, ecnryptData.
 */
package fido.mkb_mobile.network.interfaces.rest.models

import java.io.Serializable

class SwapKeysResponse (
    val ecnryptData: String
) : Serializable {
}
