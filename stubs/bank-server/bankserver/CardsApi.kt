// Card, monitoring and limit handlers of the stand-in bank server.
package bankserver

object CardsApi {

    fun register(s: BankServer) {
    }
}
