// Stand-in for the bank's server (the real backend can't be had here). It answers the app's
// endpoints on a port of this machine, exchanges Diffie-Hellman keys, decrypts each request and
// encrypts each reply as the app's interceptors do, and dispatches on message_type and
// sub_protocol_id to the handlers of the Api objects, which compute every answer from Bank's state.
package bankserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** A request as a handler sees it: the device, the phone it is signed in with, and the message. */
class Call(val server: BankServer, val device: BankServer.Device, val body: JsonObject) {
    val bank get() = server.bank
    fun str(name: String): String = body.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    val phone: String get() = device.phone.ifEmpty { str("phone_number") }
    val client: Bank.Client? get() = bank.clients[phone]
}

typealias Handler = (Call) -> JsonObject

class BankServer(val bank: Bank = Bank.load()) {

    class Device(val code: String) {
        var keyK = ""
        var phone = ""
        /** SMS codes this device was sent, newest last; the app keys its bodies with the one it last typed. */
        val smsCodes = mutableListOf<String>()
        var token = ""
        /** The phone whose password this device may reset (after START_WHITH_FORGOT_PASSWORD). */
        var restoring = ""
    }

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val devices = mutableMapOf<String, Device>()
    private val handlers = mutableMapOf<String, Handler>()
    /** The last SMS code sent, by phone number (what a test reads instead of a phone). */
    val lastSms = mutableMapOf<String, String>()
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        AuthApi.register(this)
        HomeApi.register(this)
        CardsApi.register(this)
        PaymentsApi.register(this)
        TransfersApi.register(this)
        DepositsCreditsApi.register(this)
        NfcApi.register(this)
        for (path in listOf("auth/swapKey", "auth/get_signin_sms", "auth/signin", "auth/sign_in", "auth/finishreg", "pipeline")) {
            http.createContext("/$path") { ex -> synchronized(this) { serve(path, ex) } }
        }
    }

    /** Ends every signed-in session: the next pipeline call of any device answers "-3". */
    fun expireSessions() = devices.values.forEach { it.token = "" }

    fun start(): BankServer = apply { http.start(); log("listening on $url") }
    fun stop() = http.stop(0)

    /** Registers a handler for a PROTOCOL id, or for SUB_PROTOCOL (125) with the given sub id. */
    fun on(protocol: Int, sub: Int? = null, handler: Handler) {
        handlers[if (sub == null) "p$protocol" else "s$sub"] = handler
    }

    /** The handler registered so far, for an area that answers part of another's protocol. */
    fun handler(protocol: Int, sub: Int? = null): Handler? = handlers[if (sub == null) "p$protocol" else "s$sub"]

    fun sendSms(device: Device, phone: String): String {
        val code = (10000 + random.nextInt(90000)).toString()
        device.smsCodes += code
        lastSms[phone] = code
        log("SMS to +$phone: code $code")
        return code
    }

    private fun serve(path: String, ex: HttpExchange) {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val deviceCode = ex.requestHeaders.getFirst("devicecode") ?: ""
        try {
            if (path == "auth/swapKey") {
                val req = JsonParser.parseString(text).asJsonObject
                val device = devices.getOrPut(req.get("device_code").asString) { Device(req.get("device_code").asString) }
                val b = BigInteger(256, random)
                val p = BigInteger(req.get("p").asString)
                device.keyK = BigInteger(req.get("keyA").asString).modPow(b, p).toString(16)
                device.phone = req.get("phone").asString
                reply(ex, 200, JsonObject().apply { addProperty("ecnryptData", BigInteger(req.get("g").asString).modPow(b, p).toString()) }.toString())
                return
            }
            val device = devices[deviceCode]
            if (device == null || device.keyK.isEmpty()) {
                reply(ex, 406, error("406", "Token expired").toString()); return
            }
            device.phone = ex.requestHeaders.getFirst("phonenumber")?.takeIf { it.isNotEmpty() } ?: device.phone
            // The app keys bodies with keyK plus, by endpoint, an SMS code this device was sent and
            // the client's current password, each encrypted with itself. A SIGN_IN must prove both;
            // on a fresh device a password restore has neither at first (CHECK_FORGOT_PASSWORD),
            // then only the code it was sent, so a pipeline call lacks them only there.
            val codes = device.smsCodes.reversed()
            val password = listOfNotNull(bank.clients[device.phone]?.password)
            val keys = when (path) {
                "auth/get_signin_sms" -> listOf(Triple(device.keyK, true, true))
                "auth/finishreg" -> codes.map { Triple(device.keyK + selfEnc(it), true, true) }
                "auth/signin", "auth/sign_in" -> codes.flatMap { sms -> password.map { pw -> Triple(device.keyK + selfEnc(sms) + selfEnc(pw), true, true) } }
                else -> (codes + "").flatMap { sms ->
                    (password + "").map { pw -> Triple(device.keyK + selfEnc(sms) + selfEnc(pw), sms != "", pw != "") }
                }
            }
            var key: String? = null
            var envelope: JsonObject? = null
            var proves = Pair(false, false)
            for ((k, sms, pw) in keys) {
                envelope = try { JsonParser.parseString(decrypt(text, k)).asJsonObject } catch (e: Exception) { null }
                if (envelope != null) { key = k; proves = sms to pw; break }
            }
            val type = envelope?.get("message_type")?.asInt
            if (envelope == null || key == null || type == null || (!proves.first && type != 106) || (!proves.second && type !in PUBLIC)) {
                // The app typed an SMS code this server never sent, or keyed with no code or
                // password where one is needed, so no key fits: answer in clear.
                reply(ex, 400, error("1", "Неверный SMS-код").toString()); return
            }
            val body = JsonParser.parseString(envelope.get("message_hash").asString).asJsonObject
            val sub = if (type == 125) body.get("sub_protocol_id")?.asString?.toIntOrNull() else null
            val handler = handlers[if (sub == null) "p$type" else "s$sub"]
            log("$path ${if (sub == null) "type $type" else "sub $sub"} $body")
            val answer = when {
                path == "pipeline" && !PUBLIC.contains(type) && (device.token.isEmpty() ||
                    ex.requestHeaders.getFirst("Authorization") != "Bearer ${device.token}") -> error("-3", "Сессия истекла")
                handler == null -> error("1", "Операция не поддерживается")
                else -> handler(Call(this, device, body))
            }
            if (!answer.has("result")) answer.addProperty("result", "0")
            if (!answer.has("msg")) answer.addProperty("msg", "")
            // Errors travel in clear with a non-200 status, as the app's DecryptionInterceptor expects.
            if (answer["result"].asString != "0") reply(ex, 400, answer.toString())
            else reply(ex, 200, encrypt(answer.toString(), key))
        } catch (e: Exception) {
            e.printStackTrace()
            reply(ex, 500, error("1", "Ошибка в сервере").toString())
        }
    }

    private fun reply(ex: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Pipeline calls made before a sign-in gave a token (password restore, first PIN). */
        private val PUBLIC = setOf(106, 107, 108, 117)
        private val random = SecureRandom()

        fun error(result: String, msg: String) = JsonObject().apply { addProperty("result", result); addProperty("msg", msg) }
        fun ok() = JsonObject().apply { addProperty("result", "0"); addProperty("msg", "") }
        fun log(s: String) = println("[bank] $s")

        private fun cipher(mode: Int, key: String): Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)).copyOf(16), "AES"))
        }
        fun encrypt(text: String, key: String): String =
            Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray(Charsets.UTF_8)))
        fun decrypt(text: String, key: String): String =
            String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text.trim())), Charsets.UTF_8)
        /** A secret encrypted with itself, as the app appends it to keyK; "" for none. */
        fun selfEnc(secret: String) = if (secret.isEmpty()) "" else encrypt(secret, secret)

        @JvmStatic
        fun main(args: Array<String>) {
            BankServer().start()
        }
    }
}
