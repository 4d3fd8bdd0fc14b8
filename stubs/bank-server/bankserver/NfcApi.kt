// HUMO Pay (HCE tunnel) and MyID handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import java.util.WeakHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object NfcApi {

    /** A card in an HCE wallet: the bank card it stands for and the wallet's status of it. */
    class WalletCard(val externalId: String, val cardNumber: String, var status: String = "ACTIVATED")

    class Wallet(val id: String, val phone: String, val customerId: String, val pushId: String) {
        val cards = mutableListOf<WalletCard>()
        /** The phone's remote-management registration (rm/register), once a card was added. */
        var rm: Registration? = null
    }

    /** A phone registered for remote management: its MPA id, its keys and the device id it gave. */
    class Registration(val mpaId: ByteArray, val mpaKey: ByteArray, val secretKey: ByteArray, val deviceId: String)

    /**
     * A remote-management session opened by a push: the service requests still to send to the
     * phone and the counters of the CMS messages each way.
     */
    class Session(val wallet: Wallet, val sessionId: ByteArray) {
        val requests = ArrayDeque<JsonObject>()
        var counter = 0
        var phoneCounter = 0
        var requestId = 0
    }

    /** An identification begun by SUB 300, waiting for the MyID code (SUB 301). */
    class Identification(val client: Bank.Client, val person: JsonObject, val birthday: String)

    class State {
        val wallets = mutableMapOf<String, Wallet>()
        val identifications = mutableMapOf<String, Identification>()
        /** Open remote-management sessions by their push message (hex). */
        val sessions = mutableMapOf<String, Session>()
    }

    private val states = WeakHashMap<Bank, State>()
    fun state(bank: Bank): State = synchronized(states) { states.getOrPut(bank) { State() } }

    /** The HUMO customer id of a card's owner, as SUB 230 gives it: bank BIN + card holder id. */
    private fun customerId(bank: Bank, card: Bank.Card) =
        card.card_number.take(6) + (bank.clients[card.owner]?.client_id ?: "")

    private fun masked(number: String) = number.take(6) + "******" + number.takeLast(4)

    fun register(s: BankServer) {
        s.on(125, 230) { c -> // GET_HUMO_INFO
            val card = c.bank.card(c.str("card_number"))
            when {
                card == null || card.owner != c.phone -> error("1", "Карта не найдена")
                card.card_type != "GL" -> error("1", "HUMO Pay доступен только для карт HUMO")
                card.sv_state != "000" -> error("1", "Карта заблокирована")
                else -> JsonObject().apply {
                    addProperty("bank_bin_code", card.card_number.take(6))
                    addProperty("card_holder_id", c.client!!.client_id)
                    addProperty("masked_pan", masked(card.card_number))
                }
            }
        }
        s.on(125, 255) { c -> // nfc_Transporter_Request: the wallet server's side of the HCE SDK
            val body = try {
                JsonParser.parseString(c.str("body").ifEmpty { "{}" }).asJsonObject
            } catch (e: Exception) {
                return@on transported(400, fail("Неверный запрос"))
            }
            if (c.str("method") != "POST") return@on transported(405, fail("Метод не поддерживается"))
            val (code, reply) = wallet(c, c.str("relativeUrl"), body)
            transported(code, reply)
        }
        s.on(125, 300) { c -> // identification_profil
            val client = c.bank.clients.values.firstOrNull { it.client_id == c.str("client_id") }
            val person = c.bank.seed.getAsJsonArray("myid_persons")
                ?.map { it.asJsonObject }?.firstOrNull { it["client_id"].asString == client?.client_id }
            when {
                client == null || client.phone != c.phone -> myId(1, "Клиент не найден")
                client.client_type_id == 1 -> myId(1, "Клиент уже идентифицирован")
                person == null || person["document_seria"].asString != c.str("document_seria").uppercase() ||
                        person["document_number"].asString != c.str("document_number") ||
                        Bank.digits(person["birth_date"].asString) != Bank.digits(c.str("birthday")) ->
                    myId(1, "Паспортные данные или дата рождения не совпадают")
                else -> {
                    val uniqueId = UUID.randomUUID().toString()
                    state(c.bank).identifications[uniqueId] = Identification(client, person, c.str("birthday"))
                    myId(0, "").apply {
                        addProperty("client_id", client.client_id)
                        addProperty("unique_id", uniqueId)
                        addProperty("document_seria", person["document_seria"].asString)
                        addProperty("document_number", person["document_number"].asString)
                        addProperty("birthday", c.str("birthday"))
                    }
                }
            }
        }
        s.on(125, 301) { c -> // get_document_info: the MyID code is checked against the person's data
            val pending = state(c.bank).identifications.remove(c.str("unique_id"))
                ?: return@on myId(1, "Идентификация не найдена")
            val p = pending.person
            val expected = sha256(p["document_seria"].asString + p["document_number"].asString + ":" + pending.birthday)
            if (c.str("identity_processing_code") != expected) {
                pending.client.client_type_id = 2
                return@on myId(1, "Личность не подтверждена").apply { addProperty("client_type_id", 2) }
            }
            pending.client.client_type_id = 1
            myId(0, "").apply {
                addProperty("client_type_id", 1)
                add("profile", JsonObject().apply {
                    add("common_data", JsonObject().apply {
                        for (k in listOf("first_name", "last_name", "middle_name", "birth_date", "inn", "pinfl", "gender")) {
                            add(k, p[k])
                        }
                    })
                    add("doc_data", JsonObject().apply {
                        addProperty("pass_data", p["document_seria"].asString + p["document_number"].asString)
                    })
                    add("contacts", JsonObject().apply { addProperty("phone", pending.client.phone) })
                    add("address", JsonObject())
                })
            }
        }
    }

    /**
     * The push the wallet server sends through Firebase to the phone of a registered wallet (the
     * rnsMsg), which opens a remote-management session: "D8WLT:" and, in hex, 16 bytes of IV, the
     * management info (3 bytes) and session id (29 bytes) encrypted with AES/CTR under the secret
     * key, and an 8-byte MAC (HMAC-SHA256 under the MPA key) over the IV and the encrypted bytes.
     */
    fun push(bank: Bank, wallet: Wallet): String {
        val rm = wallet.rm ?: throw IllegalStateException("The wallet is not registered for remote management")
        val iv = random(16)
        val sessionId = random(29)
        val data = aesCtr(rm.secretKey, iv, byteArrayOf(0, 0, 1) + sessionId)
        val message = iv + data + hmac(rm.mpaKey, iv + data).copyOf(8)
        state(bank).sessions[hex(message)] = Session(wallet, sessionId)
        return "D8WLT:" + hex(message)
    }

    /** The wallet server's operations (what the HCE SDK posts), each as (HTTP status, JSON reply). */
    private fun wallet(c: Call, url: String, body: JsonObject): Pair<Int, JsonElement> {
        val st = state(c.bank)
        fun s(k: String) = body.get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
        if (url == "rm/authenticate" || url == "rm/proof") return remoteManagement(c, url, body)
        if (url == "wallet/create") {
            val own = c.bank.cardsOf(c.phone).map { customerId(c.bank, it) }
            if (s("customerId").isEmpty() || s("customerId") !in own) return 403 to fail("Клиент не найден")
            st.wallets.values.removeAll { it.phone == c.phone }
            val w = Wallet(UUID.randomUUID().toString(), c.phone, s("customerId"), s("pushId"))
            st.wallets[w.id] = w
            return 200 to JsonObject().apply { addProperty("walletId", w.id) }
        }
        val w = st.wallets[s("walletId")]?.takeIf { it.phone == c.phone } ?: return 404 to fail("Кошелёк не найден")
        val wc = w.cards.firstOrNull { it.externalId == s("externalId") }
        return when (url) {
            "card/add" -> {
                val card = c.bank.cardsOf(c.phone).firstOrNull {
                    masked(it.card_number) == s("pan") && Bank.digits(it.exp_date) == Bank.digits(s("expiryDate"))
                }
                when {
                    card == null -> 404 to fail("Карта не найдена")
                    w.cards.any { it.cardNumber == card.card_number } -> 409 to fail("Карта уже добавлена")
                    else -> {
                        // the id the wallet shows the card by: its masked number
                        val added = WalletCard(masked(card.card_number), card.card_number,
                            if (card.sv_state == "000") "ACTIVATED" else "SUSPENDED")
                        w.cards += added
                        200 to JsonObject().apply {
                            addProperty("externalId", added.externalId)
                            addProperty("status", added.status)
                        }
                    }
                }
            }
            "card/resume", "card/delete", "card/replenish" -> when {
                wc == null -> 404 to fail("Карта не найдена")
                url == "card/delete" -> { w.cards.remove(wc); 200 to JsonObject() }
                c.bank.card(wc.cardNumber)?.sv_state != "000" -> 409 to fail("Карта заблокирована")
                else -> { wc.status = "ACTIVATED"; 200 to JsonObject() }
            }
            "wallet/delete" -> { st.wallets.remove(w.id); 200 to JsonObject() }
            "rm/register" -> {
                if (s("deviceId").isEmpty()) return 400 to fail("Нет идентификатора устройства")
                val rm = Registration(random(8), random(16), random(16), s("deviceId"))
                w.rm = rm
                200 to JsonObject().apply {
                    addProperty("id", hex(rm.mpaId))
                    addProperty("secret", hex(rm.mpaKey + rm.secretKey))
                }
            }
            "rm/replenish" -> if (w.rm?.deviceId == s("deviceId")) 200 to JsonObject() else 404 to fail("Устройство не найдено")
            else -> 404 to fail("Неизвестная операция")
        }
    }

    /**
     * rm/authenticate {cmsMpaId, authenticationCode, pushPayload} opens the session of the push:
     * the code is SHA-256 of the MPA id, the session id and the device fingerprint (the device id's
     * bytes), in hex. The session asks, for each card whose bank card's state differs from the
     * wallet's, its new status (DESTKNSTATUS). rm/proof {cmsMpaId, cmsMessage, pushPayload} brings
     * the phone's answer (a ServiceResponse) to the request sent last: an "OK" applies it. Each
     * answers 200 with the next request, or RESULT when none is left, as a CMS message (hex).
     */
    private fun remoteManagement(c: Call, url: String, body: JsonObject): Pair<Int, JsonElement> {
        val st = state(c.bank)
        fun s(k: String) = body.get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val session = st.sessions[s("pushPayload")] ?: return 404 to fail("Сессия не найдена")
        val w = session.wallet
        val rm = w.rm
        if (w.phone != c.phone || rm == null || hex(rm.mpaId) != s("cmsMpaId")) return 403 to fail("Неизвестное устройство")
        if (url == "rm/authenticate") {
            val code = hex(MessageDigest.getInstance("SHA-256").digest(
                rm.mpaId + session.sessionId + rm.deviceId.toByteArray(Charsets.US_ASCII)))
            if (code != s("authenticationCode")) return 401 to fail("Неверный код аутентификации")
            session.requests.clear()
            for (card in w.cards) {
                val status = if (c.bank.card(card.cardNumber)?.sv_state == "000") "ACTIVATED" else "SUSPENDED"
                if (status != card.status) session.requests += serviceRequest(session, "DESTKNSTATUS", JsonObject().apply {
                    addProperty("externalId", card.externalId)
                    addProperty("status", status)
                })
            }
        } else {
            val cms = try { unhex(s("cmsMessage")) } catch (e: Exception) { return 400 to fail("Неверное сообщение") }
            if (cms.size < 11) return 400 to fail("Неверное сообщение")
            val counter = (cms[0].toInt() and 255 shl 16) or (cms[1].toInt() and 255 shl 8) or (cms[2].toInt() and 255)
            val data = cms.copyOfRange(3, cms.size - 8)
            if (counter <= session.phoneCounter ||
                !MessageDigest.isEqual(hmac(key(rm.mpaKey, session), data).copyOf(8), cms.copyOfRange(cms.size - 8, cms.size))
            ) return 400 to fail("Сообщение не подлинно")
            session.phoneCounter = counter
            val answer = JsonParser.parseString(String(aesCtr(key(rm.secretKey, session), iv(counter), data), Charsets.UTF_8)).asJsonObject
            val request = session.requests.removeFirstOrNull() ?: return 409 to fail("Нет запроса")
            if (answer["serviceRequestID"]?.asString == request["serviceRequestID"].asString && answer["result"]?.asString == "OK") {
                val d = JsonParser.parseString(request["serviceData"].asString).asJsonObject
                w.cards.firstOrNull { it.externalId == d["externalId"].asString }?.status = d["status"].asString
            }
        }
        val next = session.requests.firstOrNull()
            ?: serviceRequest(session, "RESULT", JsonObject()).also { st.sessions.remove(s("pushPayload")) }
        session.counter++
        val data = aesCtr(key(rm.secretKey, session), iv(session.counter), next.toString().toByteArray(Charsets.UTF_8))
        val counter = byteArrayOf((session.counter shr 16).toByte(), (session.counter shr 8).toByte(), session.counter.toByte())
        return 200 to JsonPrimitive(hex(counter + data + hmac(key(rm.mpaKey, session), data).copyOf(8)))
    }

    private fun serviceRequest(session: Session, id: String, data: JsonObject) = JsonObject().apply {
        addProperty("serviceID", id)
        addProperty("serviceRequestID", (++session.requestId).toString())
        addProperty("serviceData", data.toString())
    }

    private val random = SecureRandom()
    private fun random(n: Int) = ByteArray(n).also { random.nextBytes(it) }
    private fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(it) }
    private fun unhex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)
    /** A session's key: HMAC-SHA256(key, session id) cut to 16 bytes. */
    private fun key(key: ByteArray, session: Session) = hmac(key, session.sessionId).copyOf(16)
    /** The IV of a CMS message: 12 zero bytes and the counter (4 bytes, big-endian). */
    private fun iv(counter: Int) = ByteArray(12) + byteArrayOf((counter shr 24).toByte(), (counter shr 16).toByte(), (counter shr 8).toByte(), counter.toByte())
    private fun aesCtr(key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray = Cipher.getInstance("AES/CTR/NoPadding")
        .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }.doFinal(data)

    private fun fail(msg: String) = JsonObject().apply { addProperty("error", msg) }

    /** The tunnel's answer: the wallet server's HTTP status and body, as NfcResponse. */
    private fun transported(code: Int, reply: JsonElement) = JsonObject().apply {
        addProperty("response_type", "onResponse")
        addProperty("resp_code", code.toString())
        addProperty("resp_body", reply.toString())
    }

    /** MyID's answers carry their own code and msg; the bank's exchange itself succeeds (result "0"). */
    private fun myId(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    private fun sha256(s: String) = MessageDigest.getInstance("SHA-256")
        .digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
