// Deposit and credit handlers of the stand-in bank server.
package bankserver

object DepositsCreditsApi {

    fun register(s: BankServer) {
    }
}
