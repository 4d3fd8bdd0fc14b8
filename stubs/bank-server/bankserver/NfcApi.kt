// HUMO Pay (HCE tunnel) and MyID handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.UUID
import java.util.WeakHashMap

object NfcApi {

    /** A card in an HCE wallet: the bank card it stands for and the wallet's status of it. */
    class WalletCard(val externalId: String, val cardNumber: String, var status: String = "ACTIVATED")

    class Wallet(val id: String, val phone: String, val customerId: String, val pushId: String) {
        val cards = mutableListOf<WalletCard>()
    }

    /** An identification begun by SUB 300, waiting for the MyID code (SUB 301). */
    class Identification(val client: Bank.Client, val person: JsonObject, val birthday: String)

    class State {
        val wallets = mutableMapOf<String, Wallet>()
        val identifications = mutableMapOf<String, Identification>()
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

    /** The wallet server's operations (what the HCE SDK posts), each as (HTTP status, JSON reply). */
    private fun wallet(c: Call, url: String, body: JsonObject): Pair<Int, JsonObject> {
        val st = state(c.bank)
        fun s(k: String) = body.get(k)?.asString ?: ""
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
                        val added = WalletCard(UUID.randomUUID().toString(), card.card_number,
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
            "wallet/push" -> {
                // The cards as the bank holds them now: a blocked bank card is suspended in the wallet
                for (card in w.cards) {
                    if (c.bank.card(card.cardNumber)?.sv_state != "000") card.status = "SUSPENDED"
                }
                200 to JsonObject().apply {
                    add("cards", JsonArray().apply {
                        w.cards.forEach { card ->
                            add(JsonObject().apply {
                                addProperty("externalId", card.externalId)
                                addProperty("status", card.status)
                            })
                        }
                    })
                }
            }
            else -> 404 to fail("Неизвестная операция")
        }
    }

    private fun fail(msg: String) = JsonObject().apply { addProperty("error", msg) }

    /** The tunnel's answer: the wallet server's HTTP status and body, as NfcResponse. */
    private fun transported(code: Int, reply: JsonObject) = JsonObject().apply {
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
