/*
 * Callbacks to report a start-app result by message type and to run start-app.
 */
package fido.mkb_mobile.network.interfaces

import fido.mkb_mobile.network.StartAppHandler

interface StartAppHandlerListener {
    fun startAppResult(messageType: Byte, result: StartAppHandler.StartAppHandlerResult)
    fun executeStartApp(messageType: Int)
}
