// Payment, template, cheque and QR payment handlers of the stand-in bank server.
package bankserver

object PaymentsApi {

    fun register(s: BankServer) {
    }
}
