// P2P, conversion, remittance, rates, branches and suggestion handlers of the stand-in bank server.
package bankserver

object TransfersApi {

    fun register(s: BankServer) {
    }
}
