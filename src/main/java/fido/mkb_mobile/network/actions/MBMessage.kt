/*
 * Frames a message as a one-byte id, a one-byte version, a four-byte length and then the body
 * bytes, and parses the same layout back. toByteArray writes the frame. fromByteArray and
 * fromInputStream overwrite id, version, bodyLength and body on an existing instance, so a caller
 * creates a placeholder and then fills it. Both readers use readBody to pull exactly the declared
 * number of body bytes.
 */
package fido.mkb_mobile.network.actions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * bodyLength is derived from body at construction, so a null body frames with length zero; the two
 * fields are stored separately and must agree for toByteArray to emit a consistent frame.
 */
open class MBMessage(id:Byte, version: Int, body:ByteArray?) {

    companion object {
        const val VERSION7 = 0x07.toByte()
        const val VERSION8 = 0x08.toByte()
        const val VERSION50 = 0x32.toByte()
        const val GET_REPORT_FILE: Byte = 0x15

        const val CHECK_USER_DEVICES_MKB = 0x50
    }

    var id: Byte = id
    var version: Byte = version.toByte()
    var bodyLength: Int ;
    var body: ByteArray? = null
    /**
     * Not part of the frame; NetworkHelper.send stores here the count returned by fromInputStream.
     */
    var bytes: Int = 0

    init {
        bodyLength = if (body != null) body.size else 0
        this.body = body
    }


    @Throws(IOException::class)
    fun fromByteArray(bytes: ByteArray) {
        val byteInputStream = ByteArrayInputStream(bytes)
        val inputStream = DataInputStream(byteInputStream)
        id = inputStream.readByte()
        version = inputStream.readByte()

        // DataInputStream reads the length big-endian, so bytes 00 00 01 00 give 256; a zero or
        // negative length leaves body as it was.
        val bodySize = inputStream.readInt()
        bodyLength = bodySize
        if (bodySize > 0) {
            body = readBody(inputStream, bodySize)
        }

        inputStream.close()
        byteInputStream.close()
    }

    /**
     * Преобразует message в byte array вида
     *         1b - id
     *         1b - version
     *         4b - body length
     *         bodyLength b - body
     *
     * @return byte[] - данные объекта message в специальном формате
     */
    @Throws(IOException::class)
    fun toByteArray(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val outputStream = DataOutputStream(byteArrayOutputStream)
        outputStream.writeByte(id.toInt())
        outputStream.writeByte(version.toInt())
        outputStream.writeInt(bodyLength)
        // A zero length writes only the six header bytes; body must be non-null whenever
        // bodyLength is positive.
        if (bodyLength > 0)
            outputStream.write(body)
        val bytes = byteArrayOutputStream.toByteArray()
        outputStream.close()
        byteArrayOutputStream.close()

        return bytes
    }

    @Throws(IOException::class)
    fun fromInputStream(inputStream: InputStream): Int {
        val dataInputStream = DataInputStream(inputStream)
        this.id = dataInputStream.readByte()
        this.version = dataInputStream.readByte()
        // Captures how many bytes the stream reports as readable without blocking, taken after the
        // two header bytes and before the length, and returns that count to the caller.
        val available = dataInputStream.available()
        val size = dataInputStream.readInt()
        this.bodyLength = size
        if (size > 0) {
            this.body = readBody(dataInputStream, size)
        }
        return available
    }

    @Throws(IOException::class)
    private fun readBody(input: DataInputStream, size: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // The buffer is capped at 8192 bytes so a large declared size is not allocated up front;
        // read may return fewer bytes than asked, so the loop continues until size bytes arrive
        // and throws EOFException if the stream ends first.
        val buffer = ByteArray(minOf(size, 8192))
        var remaining = size
        while (remaining > 0) {
            val read = input.read(buffer, 0, minOf(remaining, buffer.size))
            if (read < 0) throw EOFException()
            out.write(buffer, 0, read)
            remaining -= read
        }
        return out.toByteArray()
    }

}
