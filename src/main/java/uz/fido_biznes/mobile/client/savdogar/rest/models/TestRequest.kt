package uz.fido_biznes.mobile.client.savdogar.rest.models

/**
 * The envelope of every bank request: the JSON message and its PROTOCOL id.
 */
class TestRequest(
    var message_hash: String,
    val message_type: Byte
)
