/*
 * Exception for socket connection failures, with a default or caller-given message.
 */
package fido.mkb_mobile.network.actions

class ConnectionException: Exception {

    constructor(

    ) : super("Connection exception"){

    }

    constructor(

            cause: String

    ) : super(cause){

    }

}
