/*
 * Keeps one TCP socket to a fixed host and port and exchanges MBMessage frames over it. connect
 * opens the socket and stores its streams; send writes a request frame, flushes and blocks reading
 * one response frame, so connect must run before the first send. On an I/O failure, send closes
 * the socket, reconnects once and repeats the exchange, and a second failure becomes
 * ConnectionException. close releases the streams and the socket only while the connected flag is
 * set.
 */
package fido.mkb_mobile.network.actions

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private const val DOMAIN = "203.0.113.11"
private const val PORT = 9091

class NetworkHelper {
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    /**
     * Passed as the connect timeout in milliseconds; 180000 ms is three minutes.
     */
    private var timeOut = 180000
    private var socketConnection: Socket? = null
    private var connected = false

    @Throws(SecurityException::class, SocketTimeoutException::class, ConnectionException::class, UnknownHostException::class)
    fun connect() {
        // If the first attempt fails, including when the host cannot be resolved, connectToHost
        // retries once and its failures propagate to the caller.
        try {
            socketConnection = Socket()
            socketConnection?.keepAlive = true
            // Leaves Nagle's algorithm enabled, so small writes may be coalesced before they are
            // sent.
            socketConnection?.tcpNoDelay = false
            socketConnection?.connect(InetSocketAddress(DOMAIN, PORT), timeOut)
            connected = true
            outputStream = socketConnection?.getOutputStream()
            inputStream = socketConnection?.getInputStream()
        } catch (e: UnknownHostException) {
            connectToHost()
            e.printStackTrace()
        } catch (e: IOException) {
            connectToHost()
            e.printStackTrace()
        } catch (e: ConnectionException) {
            connectToHost()
        }

    }

    @Throws(ConnectionException::class, SocketTimeoutException::class, UnknownHostException::class)
    private fun connectToHost() {
        try {
            socketConnection = Socket()
            socketConnection?.keepAlive = true
            socketConnection?.tcpNoDelay = false
            socketConnection?.connect(InetSocketAddress(DOMAIN, PORT), timeOut)
            connected = true
            outputStream = socketConnection?.getOutputStream()
            inputStream = socketConnection?.getInputStream()
        } catch (e: IOException) {
            e.printStackTrace()
            // Throws a new exception chosen by failure type: an unresolved host and a timeout keep
            // their types, and any other I/O error becomes ConnectionException, without the
            // original message.
            when (e) {
                is UnknownHostException -> throw UnknownHostException()
                is SocketTimeoutException -> throw SocketTimeoutException()
                else -> {
                    throw ConnectionException()
                }
            }
        }
    }

    fun close() {
        // The flag guard lets a helper that never connected skip the non-null assertions; an error
        // while closing is printed and the flag is still reset.
        if (connected) {
            try {
                outputStream!!.close()
                inputStream!!.close()
                socketConnection!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            connected = false
        }
    }

    @Throws(ConnectionException::class)
    fun send(request: MBMessage): MBMessage {
        try {
            outputStream!!.run {
                write(request.toByteArray())
                flush()

                // A blank message is filled from the response, and its bytes field receives the
                // available count returned by fromInputStream.
                return MBMessage(0, 0, null).also {
                    it.bytes = it.fromInputStream(inputStream!!)
                }

            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Closing first resets connected, so the following connect builds a new socket and
            // streams.
            close()
            try {
                connect()
                outputStream!!.run {
                    write(request.toByteArray())
                    flush()

                    return MBMessage(0, 0, null).also {
                        it.bytes = it.fromInputStream(inputStream!!)
                    }
                }

            } catch (e1: IOException) {
                // The retry's IOException is rethrown as ConnectionException, keeping its message
                // when it has one.
                throw e1.message?.let { ConnectionException(it) } ?: ConnectionException()
            }
        }

    }

    /**
     * True only when the flag is set and the socket still reports connected with neither direction
     * shut down; the flag is checked first, so socketConnection is not dereferenced before a
     * connect.
     */
    fun isConnected() =
        connected && socketConnection!!.isConnected &&
                !socketConnection!!.isInputShutdown &&
                !socketConnection!!.isOutputShutdown


}
