// HUMO Pay (HCE tunnel) and MyID handlers of the stand-in bank server.
package bankserver

object NfcApi {

    fun register(s: BankServer) {
    }
}
