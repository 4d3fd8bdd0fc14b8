// Card, monitoring and limit handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import bankserver.BankServer.Companion.ok
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object CardsApi {

    /** What only this area keeps, per Bank; seeded from seed.json's "cards_area". */
    class State(bank: Bank) {
        private val seed: JsonObject = bank.seed.getAsJsonObject("cards_area") ?: JsonObject()
        /** Holder birthdays (dd.MM.yyyy), the control data that activates an added card. */
        val birthdays = seed.getAsJsonObject("birthdays")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty()
        /** HUMO card -> phone its SMS-info goes to. */
        val smsInfo = seed.getAsJsonObject("sms_info")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty().toMutableMap()
        val blockReasons = mutableMapOf<String, String>()
        /** phone -> card number waiting for its SMS code (adding a card, resetting the PIN counter). */
        val pendingAdd = mutableMapOf<String, String>()
        val pendingPin = mutableMapOf<String, String>()
        /** SV-Gate: main card -> child cards; main cards absent here have limits off. */
        val svGate = seed.getAsJsonObject("sv_gate")?.entrySet()?.associate { e ->
            e.key to e.value.asJsonArray.map { it.asString }.toMutableList()
        }.orEmpty().toMutableMap()
        val svLimitParams: JsonArray = seed.getAsJsonArray("sv_gate_limit_params") ?: JsonArray()
        /** child card -> its limits (LimitInfo fields plus cycle_type). */
        val svLimits = mutableMapOf<String, MutableList<JsonObject>>()
        val humoRefs: JsonArray = seed.getAsJsonArray("humo_limit_types") ?: JsonArray()
        /** HUMO card -> its limits. */
        val humoLimits = mutableMapOf<String, MutableList<JsonObject>>()
    }

    private val states = WeakHashMap<Bank, State>()
    fun state(bank: Bank): State = synchronized(states) { states.getOrPut(bank) { State(bank) } }

    private val DAY = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
    private val STAMP = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)
    private val HUMO_TIME = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT)
    private val SV_TIME = SimpleDateFormat("HHmmss", Locale.ROOT)
    private val LIMIT_END = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    private val HUMO_LIMIT_DATE = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
    private const val MAX_CARDS = 5

    private fun blocked(card: Bank.Card) = card.sv_state == "009" || card.sv_state == "017"
    private fun money(a: BigDecimal) = a.setScale(2).toPlainString()
    private fun tiyin(a: BigDecimal) = a.movePointRight(2).setScale(0).toPlainString()
    private fun mask(n: String) = n.take(6) + "******" + n.takeLast(4)
    private fun parse(f: SimpleDateFormat, s: String): Date? = try { f.parse(s) } catch (e: Exception) { null }
    private fun smsOk(c: Call) = c.str("sms_code").isNotEmpty() && c.device.smsCodes.lastOrNull() == c.str("sms_code")

    /** The signed-in client's own card named by [field], or null. */
    private fun own(c: Call, field: String = "card_number"): Bank.Card? =
        c.bank.card(c.str(field))?.takeIf { it.owner.isNotEmpty() && it.owner == c.phone }

    private fun cardJson(c: Call, card: Bank.Card) = card.toJson().apply {
        // HUMO processing flags a card whose SMS-info is not connected.
        addProperty("processing_server_status", if (card.card_type == "GL" && !state(c.bank).smsInfo.containsKey(card.card_number)) "2" else "0")
    }

    /** Operations of the client's cards between two days (inclusive), newest first. */
    private fun history(c: Call, cards: Collection<String>, from: Date?, to: Date?) = c.bank.history
        .filter { it.card_number in cards && (from == null || !it.time.before(from)) && (to == null || it.time.before(Date(to.time + 86_400_000L))) }
        .sortedByDescending { it.time }

    private fun operation(c: Call, id: String): Bank.Operation? =
        c.bank.history.firstOrNull { it.id == id && c.bank.card(it.card_number)?.owner == c.phone }

    private fun receipt(c: Call, id: String): JsonObject {
        val op = operation(c, id) ?: return error("1", "Чек не найден")
        fun row(name: String, code: String, value: String) = JsonObject().apply {
            addProperty("name", name); addProperty("code", code); addProperty("value", value)
        }
        return ok().apply {
            add("print_check", JsonArray().apply {
                add(row("Получатель", "PROVIDER", op.name))
                add(row("Услуга", "SERVICE", op.service))
                add(row("Сумма", "AMOUNT", money(op.amount)))
                add(row(if (op.credit) "Карта получателя" else "Карта", if (op.credit) "CARD_RECEIVER" else "CARD_NUMBER", op.card_number))
                add(row("Дата", "DATE", STAMP.format(op.time)))
                add(row("Номер транзакции", "TRANSACT_ID", op.id))
            })
        }
    }

    fun register(s: BankServer) {
        s.on(7) { c -> // GET_CARD_LIST
            val client = c.client ?: return@on error("1", "Клиент не найден")
            AuthApi.account(c, client, c.device.token, cards = false).apply {
                add("card_list", JsonArray().apply { c.bank.cardsOf(client.phone).forEach { add(cardJson(c, it)) } })
            }
        }
        s.on(57) { c -> // EDIT_CARD_INFO: name, background, main card
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            if (c.str("card_name").isBlank()) return@on error("1", "Укажите название карты")
            card.card_name = c.str("card_name")
            card.image_name = c.str("image_name").ifEmpty { card.image_name }
            if (c.str("is_default") == "Y") {
                c.bank.cardsOf(c.phone).forEach { it.is_default = "N" }
                card.is_default = "Y"
            }
            ok()
        }
        s.on(6) { c -> // DELETE_CARD: the card leaves the client; another becomes the main one
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            val others = c.bank.cardsOf(c.phone) - card
            if (others.isEmpty()) return@on error("1", "Нельзя удалить единственную карту")
            card.owner = ""
            if (card.is_default == "Y") others.first().is_default = "Y"
            card.is_default = "N"
            ok()
        }
        s.on(5) { c -> // BLOCK_CARD
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            when {
                c.str("reason").isBlank() -> error("1", "Укажите причину блокировки")
                blocked(card) -> error("1", "Карта уже заблокирована")
                else -> {
                    card.sv_state = "009"
                    state(c.bank).blockReasons[card.card_number] = c.str("reason")
                    ok().apply { addProperty("sv_state", card.sv_state); addProperty("sv_state_name", "Карта заблокирована") }
                }
            }
        }
        s.on(125, 208) { c -> // UNBLOCK_CARD
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            if (!blocked(card)) return@on error("1", "Карта не заблокирована")
            card.sv_state = "000"
            state(c.bank).blockReasons.remove(card.card_number)
            ok()
        }
        s.on(125, 220) { c -> // RESET_PIN: type 1 asks (an SV card by SMS), type 2 confirms the SMS code
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            val st = state(c.bank)
            when {
                card.pincnt < 3 -> error("1", "Попытки ввода PIN-кода не исчерпаны")
                c.str("type") == "2" -> if (st.pendingPin[c.phone] == card.card_number && smsOk(c)) {
                    card.pincnt = 0; st.pendingPin.remove(c.phone); ok()
                } else error("1", "Неверный SMS-код")
                c.str("send_sms") == "Y" -> {
                    st.pendingPin[c.phone] = card.card_number
                    c.server.sendSms(c.device, c.phone)
                    ok()
                }
                else -> { card.pincnt = 0; ok() }
            }
        }
        s.on(60) { c -> // GET_CARD_DEBIT_HISTORIES: the card's payments
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            val ops = history(c, listOf(card.card_number), parse(DAY, c.str("date_begin")), parse(DAY, c.str("date_end")))
            ok().apply {
                add("histories", JsonArray().apply {
                    ops.filter { !it.credit }.forEach { op ->
                        add(JsonObject().apply {
                            addProperty("transact_id", op.id)
                            addProperty("contract_id", "")
                            addProperty("amount", money(op.amount))
                            addProperty("provider_amount", money(op.amount))
                            addProperty("service_type", "")
                            addProperty("service_type_name", op.service)
                            addProperty("currency_code", card.currency)
                            addProperty("provider_name", op.name)
                            addProperty("icon_name", "")
                            addProperty("date_birth", "")
                            addProperty("date_time", STAMP.format(op.time))
                            addProperty("card_number", op.card_number)
                        })
                    }
                })
            }
        }
        s.on(12) { c -> receipt(c, c.str("transact_id")) } // PRINT_CHECK
        s.on(16) { c -> receipt(c, c.str("payment_unic_id")) } // PRINT_MONITORING
        s.on(125, 304) { c -> // Qrcheckinfo: payments have a fiscal receipt, incoming money has none
            val op = operation(c, c.str("transact_id")) ?: return@on error("1", "Чек не найден")
            ok().apply {
                addProperty("fiscal_qr_code_url", if (op.credit) "" else
                    "https://ofd.example/check?t=${op.id}&s=${tiyin(op.amount)}&d=${Bank.DAY.format(op.time)}")
            }
        }

        s.on(3) { c -> // CHECK_CARD: a card to add, then an SMS code
            val card = c.bank.card(c.str("card_number"))
            when {
                c.bank.cardsOf(c.phone).size >= MAX_CARDS -> error("1", "Можно добавить не более $MAX_CARDS карт")
                card == null || Bank.digits(card.exp_date) != Bank.digits(c.str("exp_date")) -> error("1", "Карта не найдена")
                card.owner == c.phone -> error("1", "Карта уже добавлена")
                card.owner.isNotEmpty() -> error("1", "Карта привязана к другому клиенту")
                else -> {
                    state(c.bank).pendingAdd[c.phone] = card.card_number
                    c.server.sendSms(c.device, c.phone)
                    ok()
                }
            }
        }
        s.on(4) { c -> // ADD_CARD (sub 294): a card of another holder waits for activation (101)
            val client = c.client ?: return@on error("1", "Клиент не найден")
            val card = c.bank.card(c.str("card_number"))
            val st = state(c.bank)
            if (card == null || st.pendingAdd[c.phone] != card.card_number || card.owner.isNotEmpty()) return@on error("1", "Карта не найдена")
            if (!smsOk(c)) return@on error("1", "Неверный SMS-код")
            st.pendingAdd.remove(c.phone)
            if (c.str("is_default") == "Y") c.bank.cardsOf(c.phone).forEach { it.is_default = "N" }
            card.owner = c.phone
            card.card_name = c.str("card_name").ifEmpty { card.card_name }
            card.image_name = c.str("image_name").ifEmpty { card.image_name }
            card.is_default = if (c.str("is_default") == "Y") "Y" else "N"
            card.sv_state = if (card.holder == client.fio) "000" else "101"
            ok()
        }
        s.on(125, 291) { c -> // Added_Card_Activate_Sms
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            when {
                card.sv_state != "101" -> error("1", "Карта уже активирована")
                Bank.digits(card.exp_date) != Bank.digits(c.str("exp_date")) -> error("1", "Неверный срок действия карты")
                state(c.bank).birthdays[card.card_number] == null -> error("1", "Обратитесь в отделение банка")
                else -> {
                    c.server.sendSms(c.device, c.phone)
                    ok().apply { addProperty("check", "birthday") }
                }
            }
        }
        s.on(125, 292) { c -> // Added_Card_Activate_Action: SMS code and the holder's birthday
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            when {
                card.sv_state != "101" -> error("1", "Карта уже активирована")
                !smsOk(c) -> error("1", "Неверный SMS-код")
                Bank.digits(state(c.bank).birthdays[card.card_number].orEmpty()) != Bank.digits(c.str("control_data")) ->
                    error("1", "Неверные контрольные данные")
                else -> { card.sv_state = "000"; ok() }
            }
        }
        s.on(125, 232) { c -> // CONNECT_SMS_NOTIFICATION_TO_CARD (HUMO)
            val card = c.bank.card(c.str("card_number"))
            val phone = Bank.digits(c.str("phone_number")).let { if (it.length == 9) "998$it" else it }
            when {
                card == null || card.card_type != "GL" || Bank.digits(card.exp_date) != Bank.digits(c.str("exp_date")) ->
                    error("1", "Карта HUMO не найдена")
                !(phone.length == 12 && phone.startsWith("998")) -> error("1", "Неверный номер телефона")
                else -> { state(c.bank).smsInfo[card.card_number] = phone; ok() }
            }
        }

        s.on(122) { c -> // GET_SV_GATE_HISTORIES: the client's Uzcard operations, a page at a time
            val numbers = c.body.getAsJsonArray("card_numbers")?.map { Bank.digits(it.asString) }.orEmpty()
                .filter { n -> c.bank.card(n)?.let { it.owner == c.phone && it.card_type == "SV" } == true }
            val ops = history(c, numbers, parse(Bank.DAY, c.str("start_date")), parse(Bank.DAY, c.str("end_date")))
            val size = c.str("page_item_size").toIntOrNull()?.takeIf { it > 0 } ?: 10
            val page = c.str("page_number").toIntOrNull() ?: 0
            val pages = maxOf(1, (ops.size + size - 1) / size)
            ok().apply {
                add("content", JsonArray().apply {
                    ops.drop(page * size).take(size).forEach { op ->
                        add(JsonObject().apply {
                            addProperty("utrnno", op.id)
                            addProperty("udate", Bank.DAY.format(op.time))
                            addProperty("utime", SV_TIME.format(op.time))
                            addProperty("reqamt", tiyin(op.amount))
                            addProperty("actamt", tiyin(op.amount))
                            addProperty("credit", op.credit.toString())
                            addProperty("currency", "860")
                            addProperty("merchantName", op.name)
                            addProperty("transType", op.service)
                            addProperty("hpan", mask(op.card_number))
                            addProperty("terminal", "T" + op.id.takeLast(6))
                            addProperty("city", "Ташкент")
                            addProperty("street", "")
                            addProperty("provider_icon_name", "")
                        })
                    }
                })
                addProperty("last", (page >= pages - 1).toString())
                addProperty("totalPages", pages)
            }
        }
        s.on(22) { c -> // Get_Humo_Monitoring
            val card = own(c)?.takeIf { it.card_type == "GL" } ?: return@on error("1", "Карта HUMO не найдена")
            val ops = history(c, listOf(card.card_number), parse(DAY, c.str("date_begin")), parse(DAY, c.str("date_end")))
            ok().apply {
                addProperty("tranCount", ops.size)
                addProperty("RE", 0)
                add("transactions", JsonArray().apply {
                    ops.forEach { op ->
                        add(JsonObject().apply {
                            addProperty("INTERNAL_NO", op.id)
                            addProperty("CARD", mask(op.card_number))
                            addProperty("TRAN_DATE_TIME", HUMO_TIME.format(op.time))
                            addProperty("TRAN_AMT", tiyin(op.amount))
                            addProperty("AMOUNT_NET", tiyin(op.amount))
                            addProperty("TRAN_CCY", "UZS")
                            addProperty("TRAN_TYPE", if (op.credit) "206" else "774")
                            addProperty("ABVR_NAME", op.name)
                            addProperty("MERCHANT", op.name)
                            addProperty("DEAL_DESC", op.service)
                            addProperty("TR_CODE", if (op.credit) "206" else "774")
                            addProperty("CITY", "Ташкент")
                        })
                    }
                })
            }
        }

        s.on(76) { c -> // GET_CARD_LIMIT_STATUS: limits are on for a main card with child cards
            val card = own(c) ?: return@on error("1", "Карта не найдена")
            val on = state(c.bank).svGate.containsKey(card.card_number)
            ok().apply { addProperty("status", if (on) 1 else 0); addProperty("extra_info", if (on) "" else "Лимиты по карте не подключены") }
        }
        s.on(83) { c -> // GET_CARD_LIST_BY_MAIN_CARD
            val card = own(c, "main_card_number") ?: return@on error("1", "Карта не найдена")
            val children = state(c.bank).svGate[card.card_number] ?: return@on error("1", "Лимиты по карте не подключены")
            ok().apply { add("card_list", JsonArray().apply { children.forEach { add(it) } }) }
        }
        s.on(81) { c -> ok().apply { add("limit_id", state(c.bank).svLimitParams.deepCopy()) } } // GET_SV_GATE_LIMIT_PARAMS
        s.on(77) { c -> // GET_CARD_SV_GATE_LIMITS of a child card
            val st = state(c.bank)
            val number = Bank.digits(c.str("card_number"))
            if (st.svGate.none { (main, children) -> number in children && c.bank.card(main)?.owner == c.phone }) {
                return@on error("1", "Карта не найдена")
            }
            ok().apply { add("limitInfos", JsonArray().apply { st.svLimits[number].orEmpty().forEach { add(it.deepCopy()) } }) }
        }
        s.on(80) { c -> // SET_SV_GATE_LIMIT: sets (or replaces) one limit of a child card
            val st = state(c.bank)
            val main = own(c, "main_card_number") ?: return@on error("1", "Карта не найдена")
            val child = Bank.digits(c.str("card_number"))
            val param = st.svLimitParams.map { it.asJsonObject }.firstOrNull { it["id"].asString == c.str("limit_id") }
            val amount = c.str("limit_amount").toBigDecimalOrNull()
            val end = parse(LIMIT_END, c.str("end_date"))
            val old = st.svLimits[child]?.firstOrNull { it["lmt_id"].asString == c.str("limit_id") }
            val cycle = c.str("cycle_type").ifEmpty { old?.get("cycle_type")?.asString.orEmpty() }
            when {
                child !in st.svGate[main.card_number].orEmpty() -> error("1", "Карта не привязана к основной карте")
                param == null -> error("1", "Неизвестный вид лимита")
                amount == null || amount.signum() <= 0 -> error("1", "Неверная сумма лимита")
                end == null || !end.after(Date()) -> error("1", "Срок действия лимита уже прошёл")
                cycle !in listOf("0", "2", "4", "8") -> error("1", "Укажите период лимита")
                else -> {
                    val list = st.svLimits.getOrPut(child) { mutableListOf() }
                    list.remove(old)
                    list += JsonObject().apply {
                        addProperty("card_no", child)
                        addProperty("lmt_id", param["id"].asString)
                        addProperty("dsc", param["name"].asString)
                        addProperty("lmt", amount.stripTrailingZeros().toPlainString())
                        addProperty("tdy", old?.get("tdy")?.asString ?: "0")
                        addProperty("mem_no", main.card_number)
                        addProperty("end_date", c.str("end_date"))
                        addProperty("cycle_type", cycle)
                    }
                    ok()
                }
            }
        }
        s.on(82) { c -> // DELETE_CARD_LIMIT
            val st = state(c.bank)
            val main = own(c, "main_card_number") ?: return@on error("1", "Карта не найдена")
            val child = Bank.digits(c.str("card_number"))
            val list = st.svLimits[child]
            if (child !in st.svGate[main.card_number].orEmpty() || list == null || !list.removeIf { it["lmt_id"].asString == c.str("limit_id") }) {
                error("1", "Лимит не найден")
            } else ok()
        }

        s.on(125, 246) { c -> // Get_humo_limit: the card's limits (the app shows only the result)
            val card = own(c)?.takeIf { it.card_type == "GL" } ?: return@on error("1", "Карта HUMO не найдена")
            ok().apply { add("limits", JsonArray().apply { state(c.bank).humoLimits[card.card_number].orEmpty().forEach { add(it.deepCopy()) } }) }
        }
        s.on(125, 248) { c -> // Get_Humo_Card_Limits_Ref_Data
            ok().apply {
                addProperty("code_owner", "HUMO")
                addProperty("ref_type", "LIMIT")
                add("ref_data_all", state(c.bank).humoRefs.deepCopy())
            }
        }
        s.on(125, 245) { c -> // Set_humo_limit: one limit per type and card
            val st = state(c.bank)
            val card = own(c)?.takeIf { it.card_type == "GL" } ?: return@on error("1", "Карта HUMO не найдена")
            val ref = st.humoRefs.map { it.asJsonObject }.firstOrNull { it["ref_type"].asString == c.str("limit_type") }
            val amount = c.str("limit_amount").toBigDecimalOrNull()
            val from = parse(HUMO_LIMIT_DATE, c.str("date_from"))
            val to = parse(HUMO_LIMIT_DATE, c.str("date_to"))
            when {
                ref == null -> error("1", "Неизвестный вид лимита")
                amount == null || amount.signum() <= 0 -> error("1", "Неверная сумма лимита")
                from == null || to == null || to.before(from) -> error("1", "Неверный период действия лимита")
                else -> {
                    val list = st.humoLimits.getOrPut(card.card_number) { mutableListOf() }
                    list.removeIf { it["limit_type"].asString == ref["ref_type"].asString }
                    list += JsonObject().apply {
                        addProperty("limit_id", c.bank.newId())
                        addProperty("limit_type", ref["ref_type"].asString)
                        addProperty("limit_name", c.str("limit_name").ifEmpty { ref["ref_name"].asString })
                        addProperty("limit_amount", amount.stripTrailingZeros().toPlainString())
                        addProperty("date_from", c.str("date_from"))
                        addProperty("date_to", c.str("date_to"))
                    }
                    ok()
                }
            }
        }
    }
}
