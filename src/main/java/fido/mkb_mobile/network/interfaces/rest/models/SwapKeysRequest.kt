package fido.mkb_mobile.network.interfaces.rest.models

/**
 * Body of auth/swapKey: the device, the Diffie-Hellman values g, p and key A, and the phone.
 */
class SwapKeysRequest(
    val device_code: String,
    val g: String,
    val p: String,
    val keyA: String,
    val phone: String
)
