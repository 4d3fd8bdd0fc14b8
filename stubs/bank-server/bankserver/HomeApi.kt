// Home, profile, settings, sessions and news handlers of the stand-in bank server.
package bankserver

object HomeApi {

    fun register(s: BankServer) {
    }
}
