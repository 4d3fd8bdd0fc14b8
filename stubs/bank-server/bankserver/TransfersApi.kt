// P2P, conversion, remittance, rates, branches and suggestion handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import bankserver.BankServer.Companion.ok
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object TransfersApi {

    private val TIME = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

    /** This area's state for one Bank: saved receivers, remittance requests, suggestions, SMS-confirmed transfers. */
    private class State(val seed: JsonObject) {
        val receivers = mutableMapOf<String, MutableList<JsonObject>>()
        val requests = mutableMapOf<String, MutableList<JsonObject>>()
        val paidRemittances = mutableSetOf<String>()
        val suggestions = mutableMapOf<String, MutableList<JsonObject>>()
        val pending = WeakHashMap<BankServer.Device, Pair<String, JsonObject>>()
        fun list(name: String): JsonArray = seed.getAsJsonArray(name) ?: JsonArray()
    }

    private val states = WeakHashMap<Bank, State>()
    private fun state(c: Call) = states.getOrPut(c.bank) { State(c.bank.seed.getAsJsonObject("transfers") ?: JsonObject()) }

    private fun money(s: String): BigDecimal? = s.replace(" ", "").replace(",", ".").toBigDecimalOrNull()
    private fun course(st: State, char: String) = st.list("courses").map { it.asJsonObject }.firstOrNull { it["currency_char"].asString == char }

    /** A transfer's fee at [percent], to two places half up, as the app's confirm screen computes it. */
    private fun fee(amount: BigDecimal, percent: BigDecimal) = (amount * percent).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)

    /** A P2P receiver's holder and fee, or an error: the card must be the bank's or one the processing knows. */
    private fun receiver(c: Call, number: String): Pair<String, BigDecimal>? {
        val st = state(c)
        val holder = c.bank.card(number)?.holder
            ?: st.list("external_cards").map { it.asJsonObject }.firstOrNull { it["card_number"].asString == Bank.digits(number) }?.get("holder")?.asString
            ?: return null
        val bank = (st.list("bank_list") + st.list("humo_bank_list")).map { it.asJsonObject }
            .filter { Bank.digits(number).startsWith(it["prefix"].asString) }.maxByOrNull { it["prefix"].asString.length }
            ?: return null
        return holder to BigDecimal(bank["percent"].asString.replace(",", "."))
    }

    /** Checks a card-to-card transfer; the error, or null when it may go. */
    private fun checkP2P(c: Call, from: String, to: String, amount: BigDecimal?): JsonObject? {
        val card = c.bank.card(from)
        val limit = BigDecimal(state(c).seed["p2p_limit"]?.asString ?: "0")
        val percent = receiver(c, to)?.second ?: return error("1", "Карта получателя не найдена")
        return when {
            card == null || card.owner != c.phone -> error("1", "Карта списания не найдена")
            card.sv_state != "000" -> error("1", "Карта списания заблокирована")
            Bank.digits(from) == Bank.digits(to) -> error("1", "Карты отправителя и получателя совпадают")
            card.currency != "000" || (c.bank.card(to)?.currency ?: "000") != "000" -> error("1", "Перевод с карты на карту возможен только в сумах")
            amount == null || amount.signum() <= 0 -> error("1", "Неверная сумма")
            amount > limit -> error("1", "Сумма превышает лимит перевода")
            amount + fee(amount, percent) > card.balance -> error("1", "Недостаточно средств на карте")
            else -> null
        }
    }

    fun register(s: BankServer) {
        s.bank.seed.getAsJsonObject("transfers")?.getAsJsonArray("cards")?.forEach { s.bank.cards += Gson().fromJson(it, Bank.Card::class.java) }

        s.on(25) { c -> ok().apply { add("courses", state(c).list("courses")) } } // GET_COURSE_LIST
        s.on(17) { c -> // GET_P2P_AVAILABLE_BANKS
            ok().apply { add("bank_list", state(c).list("bank_list")); add("humo_bank_list", state(c).list("humo_bank_list")) }
        }
        s.on(11) { c -> // GET_OPERATION_INFO: holder's name, fee and limit for a receiver card
            val (holder, percent) = receiver(c, c.str("card_number")) ?: return@on error("1", "Карта получателя не найдена")
            ok().apply {
                addProperty("fio", holder)
                addProperty("percent", percent.toPlainString())
                addProperty("limit", state(c).seed["p2p_limit"]?.asString ?: "0")
            }
        }
        val payments = s.handler(8)
        s.on(8) { c -> // PREPARE_PAYMENT: the card-to-card part (contract -1); an SMS code confirms it
            if (c.str("contract_id") != "-1") return@on payments?.invoke(c) ?: error("1", "Операция не поддерживается")
            val p = c.body.getAsJsonObject("params") ?: JsonObject()
            val from = p["CARD_NUMBER"]?.asString ?: ""
            val to = p["CARD_RECEIVER"]?.asString ?: ""
            checkP2P(c, from, to, money(p["AMOUNT"]?.asString ?: "")) ?: run {
                state(c).pending[c.device] = c.server.sendSms(c.device, c.phone) to p
                ok().apply { addProperty("level_position", "-1"); addProperty("sms_confirmation", "Y") }
            }
        }
        val create = s.handler(9)
        s.on(9) { c -> // CREATE_PAYMENT: the card-to-card transfer prepared and confirmed by SMS
            if (c.str("contract_id") != "-1") return@on create?.invoke(c) ?: error("1", "Операция не поддерживается")
            val st = state(c)
            val p = c.body.getAsJsonObject("params") ?: JsonObject()
            val (code, prepared) = st.pending[c.device] ?: return@on error("1", "Перевод не подготовлен")
            if (code != c.str("sms_code")) return@on error("1", "Неверный SMS-код")
            val from = p["CARD_NUMBER"]?.asString ?: ""
            val to = p["CARD_RECEIVER"]?.asString ?: ""
            val amount = money(p["AMOUNT"]?.asString ?: "")
            if (Bank.digits(from) != Bank.digits(prepared["CARD_NUMBER"].asString) || Bank.digits(to) != Bank.digits(prepared["CARD_RECEIVER"].asString) ||
                amount != money(prepared["AMOUNT"].asString)) return@on error("1", "Данные перевода изменились")
            checkP2P(c, from, to, amount)?.let { return@on it }
            st.pending.remove(c.device)
            val (holder, percent) = receiver(c, to)!!
            val op = c.bank.post(c.bank.card(from)!!, amount!! + fee(amount, percent),
                false, "Перевод на карту ${Bank.digits(to).take(6)}******${Bank.digits(to).takeLast(4)}", "P2P")
            c.bank.card(to)?.let { c.bank.post(it, amount, true, "Перевод с карты ${Bank.digits(from).takeLast(4)}", "P2P") }
            val saved = st.receivers.getOrPut(c.phone) { mutableListOf() }
            saved.removeAll { it["card_number"].asString == Bank.digits(to) }
            saved.add(0, JsonObject().apply { addProperty("fio", holder); addProperty("card_number", Bank.digits(to)) })
            ok().apply { addProperty("transact_id", op.id) }
        }
        s.on(23) { c -> // GET_P2P_HISTORY: the client's saved receivers, last used first
            ok().apply { add("card_list", JsonArray().apply { state(c).receivers[c.phone]?.forEach { add(it) } }) }
        }
        s.on(125, 253) { c -> // Detete_From_P2p_His
            val saved = state(c).receivers[c.phone]
            if (saved == null || !saved.removeAll { it["card_number"].asString == Bank.digits(c.str("card_number")) }) {
                error("1", "Получатель не найден")
            } else ok()
        }
        s.on(41) { c -> // GET_CONVERSION_RATES: the bank sells USD at selling_rate and buys at buying_rate
            val usd = course(state(c), "USD") ?: return@on error("1", "Курс не найден")
            ok().apply {
                add("currency_rates", JsonArray().apply {
                    add(JsonObject().apply { addProperty("rate", usd["selling_rate"].asString); addProperty("from_currency", "000"); addProperty("to_currency", "840") })
                    add(JsonObject().apply { addProperty("rate", usd["buying_rate"].asString); addProperty("from_currency", "840"); addProperty("to_currency", "000") })
                })
            }
        }
        s.on(43) { c -> // EXECUTE_CONVERSION: amount in the first card's currency, converted at the bank's rate
            val from = c.bank.card(c.str("from_card"))
            val to = c.bank.card(c.str("to_card"))
            val amount = money(c.str("amount"))
            val usd = course(state(c), "USD") ?: return@on error("1", "Курс не найден")
            when {
                from == null || to == null || from.owner != c.phone || to.owner != c.phone -> error("1", "Карта не найдена")
                from.currency == to.currency || (from.currency != "000" && to.currency != "000") -> error("1", "Конвертация между этими картами невозможна")
                c.str("currency_code") != from.currency -> error("1", "Неверная валюта")
                amount == null || amount.signum() <= 0 -> error("1", "Неверная сумма")
                amount > from.balance -> error("1", "Недостаточно средств на карте")
                else -> {
                    val credited = if (from.currency == "000") amount.divide(BigDecimal(usd["selling_rate"].asString), 2, RoundingMode.DOWN)
                    else (amount * BigDecimal(usd["buying_rate"].asString)).setScale(2, RoundingMode.DOWN)
                    c.bank.post(from, amount, false, "Конвертация", "Конвертация")
                    c.bank.post(to, credited, true, "Конвертация", "Конвертация")
                    ok()
                }
            }
        }
        s.on(73) { c -> // GET_TRANSFER_PARAMS
            ok().apply { add("remittance_types", state(c).list("remittance_types")); add("countries", state(c).list("countries")) }
        }
        s.on(71) { c -> // CREATE_BANK_TRANSFER: receive a remittance sent to this client onto a card
            val st = state(c)
            val card = c.bank.card(c.str("card_number"))
            val type = st.list("remittance_types").map { it.asJsonObject }.firstOrNull { it["remittance_type_id"].asString == c.str("remittance_type_id") }
            val cents = c.str("remittance_amount").toBigDecimalOrNull()
            if (card == null || card.owner != c.phone) return@on error("1", "Карта не найдена")
            if (type == null) return@on error("1", "Выберите систему перевода")
            if (cents == null || cents.signum() <= 0 || c.str("remittance_code").isBlank()) return@on error("1", "Заполните данные перевода")
            val amount = cents.movePointLeft(2)
            val sent = st.list("remittances").map { it.asJsonObject }.firstOrNull {
                it["remittance_code"].asString == c.str("remittance_code") && it["remittance_type_id"].asString == type["remittance_type_id"].asString &&
                    it["amount"].asBigDecimal.compareTo(amount) == 0 && it["last_name"].asString.equals(c.str("last_name").trim(), true) &&
                    it["first_name"].asString.equals(c.str("first_name").trim(), true) && it["country_code"].asString == c.str("country_code")
            }?.takeIf { it["remittance_code"].asString !in st.paidRemittances }
                ?: return@on error("1", "Перевод с такими данными не найден или уже выплачен")
            val request = JsonObject().apply {
                addProperty("remittance_id", c.bank.newId())
                addProperty("operation_id", "2")
                addProperty("operation_name", "Получение перевода")
                addProperty("remittance_type_name", type["remittance_type_name"].asString)
                addProperty("remittance_type_img_name", type["remittance_image_name"]?.asString)
                addProperty("remittance_amount", amount.setScale(2).toPlainString())
                addProperty("created_date", TIME.format(Date()))
                addProperty("client_phone", c.str("client_phone"))
                addProperty("card_number", card.card_number)
                addProperty("fio", listOf(c.str("last_name"), c.str("first_name"), c.str("patronymic")).joinToString(" ").trim())
                addProperty("country", st.list("countries").map { it.asJsonObject }.firstOrNull { it["country_code"].asString == c.str("country_code") }?.get("country_name")?.asString)
                addProperty("currency_name", sent["currency"].asString)
            }
            st.paidRemittances += sent["remittance_code"].asString
            val credited = if (card.currency == "000") {
                val rate = course(st, sent["currency"].asString)!!["buying_rate"].asString
                (amount * BigDecimal(rate)).setScale(2, RoundingMode.DOWN).also { sum ->
                    request.add("conversion", JsonObject().apply {
                        addProperty("from_currency", sent["currency"].asString); addProperty("to_currency", "UZS")
                        addProperty("rate", rate); addProperty("from_sum", amount.toPlainString()); addProperty("to_sum", sum.toPlainString())
                    })
                }
            } else amount
            c.bank.post(card, credited, true, "Перевод ${type["remittance_type_name"].asString}", "Денежный перевод")
            request.addProperty("state_id", "3")
            request.addProperty("state_name", "Выплачен")
            st.requests.getOrPut(c.phone) { mutableListOf() }.add(0, request)
            ok()
        }
        s.on(72) { c -> // GET_BANK_TRANSFER_LIST
            ok().apply { add("client_requests", JsonArray().apply { state(c).requests[c.phone]?.forEach { add(it) } }) }
        }
        s.on(44) { c -> ok().apply { add("filials", state(c).list("filials")) } } // GET_FILIAL_LIST
        s.on(27) { c -> // GET_ONLINE_APPLICATION_LIST
            ok().apply { add("applications", JsonArray().apply { state(c).suggestions[c.phone]?.forEach { add(it) } }) }
        }
        s.on(28) { c -> // CREATE_ONLINE_APPLICATION
            if (listOf("fio", "theme", "mobile_phone", "text").any { c.str(it).isBlank() }) return@on error("1", "Заполните все поля")
            state(c).suggestions.getOrPut(c.phone) { mutableListOf() }.add(0, JsonObject().apply {
                listOf("fio", "theme", "mobile_phone", "email", "text").forEach { addProperty(it, c.str(it)) }
                addProperty("created_on", TIME.format(Date()))
            })
            ok()
        }
    }
}
