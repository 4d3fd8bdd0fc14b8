// The stand-in bank server's state: clients, their cards and the operations on them, seeded from
// stubs/bank-server/seed.json and changed by the requests. Areas keep their own extra state in
// their Api classes; what several areas share (clients, cards, history) lives here.
package bankserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Bank(val seed: JsonObject) {

    class Client(
        var phone: String = "",
        var password: String = "",
        var client_id: String = "",
        var fio: String = "",
        var client_type_id: Int = 0,
        var pin: String = "",
        val devices: MutableList<JsonObject> = mutableListOf()
    )

    /** A card; owner is the client's phone, "" for a card no client has registered yet. */
    class Card(
        var owner: String = "",
        var holder: String = "",
        var card_number: String = "",
        var exp_date: String = "",
        var card_type: String = "SV",
        var card_name: String = "",
        var balance: BigDecimal = BigDecimal.ZERO,
        var currency: String = "000",
        var sv_state: String = "000",
        var image_name: String = "card_1",
        var is_default: String = "N",
        var pincnt: Int = 0
    ) {
        fun toJson(): JsonObject = JsonObject().apply {
            addProperty("card_number", card_number)
            addProperty("card_name", card_name)
            addProperty("card_type", card_type)
            addProperty("exp_date", exp_date)
            addProperty("balance", balance.setScale(2).toPlainString())
            addProperty("currency", currency)
            addProperty("currency_char", if (currency == "000") "UZS" else "USD")
            addProperty("sv_state", sv_state)
            addProperty("image_name", image_name)
            addProperty("is_default", is_default)
            addProperty("pincnt", pincnt)
            addProperty("state", "1")
        }
    }

    /** One operation on a card: credit true for money coming in. */
    class Operation(
        val id: String,
        val card_number: String,
        val amount: BigDecimal,
        val credit: Boolean,
        val name: String,
        val service: String,
        val time: Date = Date()
    )

    val clients = mutableMapOf<String, Client>()
    val cards = mutableListOf<Card>()
    val history = mutableListOf<Operation>()
    private var nextId = 100000

    fun newId(): String = (nextId++).toString()

    fun cardsOf(phone: String) = cards.filter { it.owner == phone }

    fun card(number: String): Card? = cards.firstOrNull { it.card_number == digits(number) }

    /** Moves money off a card (or onto it, credit = true) and records the operation. */
    fun post(card: Card, amount: BigDecimal, credit: Boolean, name: String, service: String): Operation {
        card.balance = if (credit) card.balance + amount else card.balance - amount
        return Operation(newId(), card.card_number, amount, credit, name, service).also { history += it }
    }

    companion object {
        val DAY = SimpleDateFormat("yyyyMMdd", Locale.ROOT)

        fun digits(s: String) = s.filter { it.isDigit() }

        /** Loads the seed file (from the project root, where Maven runs). */
        fun load(file: File = File("stubs/bank-server/seed.json")): Bank {
            val seed = JsonParser.parseString(file.readText()).asJsonObject
            val bank = Bank(seed)
            val gson = Gson()
            seed.getAsJsonArray("clients").forEach { c ->
                val client = gson.fromJson(c, Client::class.java)
                bank.clients[client.phone] = client
            }
            seed.getAsJsonArray("cards").forEach { bank.cards += gson.fromJson(it, Card::class.java) }
            seed.getAsJsonArray("history")?.forEach {
                val o = it.asJsonObject
                bank.history += Operation(bank.newId(), o["card_number"].asString, o["amount"].asBigDecimal,
                    o["credit"].asBoolean, o["name"].asString, o["service"].asString,
                    Date(System.currentTimeMillis() - o["days_ago"].asLong * 86_400_000L))
            }
            return bank
        }
    }
}
