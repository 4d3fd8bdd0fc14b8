// Payment, template, cheque and QR payment handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import bankserver.BankServer.Companion.ok
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.WeakHashMap

object PaymentsApi {

    /** A field of a payment form; level 1 fields of catalogue services are downloaded by the app. */
    class Param(o: JsonObject, val ord: Int) {
        val detail: String = o["detail"].asString
        val code: String = o["code"].asString
        val type: String = o["type"].asString
        val level: Int = o["level"].asInt
        val names: List<String> = o["names"].asJsonArray.map { it.asString }
        val length: String = o["len"]?.asString ?: ""
        val readOnly = o["ro"]?.asString == "Y"
        val visible: String = o["visible"]?.asString ?: "Y"
    }

    class Service(o: JsonObject) {
        val group: String = o["group"].asString
        val contract: Int = o["contract_id"].asInt
        val detail: String = o["detail"].asString
        val type: String = o["type"].asString
        val icon: String = o["icon"].asString
        val min = BigDecimal(o["min"].asString)
        val max = BigDecimal(o["max"].asString)
        val prefixes: List<String> = o["prefixes"]?.asJsonArray?.map { it.asString }.orEmpty()
        val names: List<String> = o["names"].asJsonArray.map { it.asString }
    }

    /** A payment made here, what its cheque is built from. */
    class Payment(val phone: String, val service: Service, val params: Map<String, String>)

    class State(bank: Bank) {
        val seed: JsonObject = bank.seed.getAsJsonObject("payments") ?: JsonObject()
        val groups = seed.getAsJsonArray("groups")?.map { it.asJsonObject }.orEmpty()
        val services = seed.getAsJsonArray("services")?.map { Service(it.asJsonObject) }.orEmpty()
        val params = seed.getAsJsonArray("params")?.mapIndexed { i, p -> Param(p.asJsonObject, i + 1) }.orEmpty()
        /** detail code -> the records its key field finds (subscribers, QR codes); debts go down as they are paid. */
        val lookups: JsonObject = seed.getAsJsonObject("lookups")?.deepCopy() ?: JsonObject()
        val smsFrom = BigDecimal(seed["sms_from"]?.asString ?: "1000000")
        /** Templates, each with the owner's phone. */
        val templates = mutableListOf<JsonObject>()
        val payments = mutableMapOf<String, Payment>()
        /** Saved cheques: owner's phone, payment_id, name. */
        val cheques = mutableListOf<Triple<String, String, String>>()
        /** phone -> the SMS code a payment waits for. */
        val pendingSms = mutableMapOf<String, String>()

        fun service(contract: Int) = services.firstOrNull { it.contract == contract }
        fun form(detail: String) = params.filter { it.detail == detail }
    }

    private val states = WeakHashMap<Bank, State>()
    fun state(bank: Bank): State = synchronized(states) { states.getOrPut(bank) { State(bank) } }

    private val STAMP = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

    fun amount(s: String?): BigDecimal? = s?.replace(",", ".")?.toBigDecimalOrNull()
    private fun money(a: BigDecimal) = a.setScale(2).toPlainString()

    private fun paramsOf(c: Call): Map<String, String> =
        c.body.getAsJsonObject("params")?.entrySet()?.associate { it.key to (if (it.value.isJsonNull) "" else it.value.asString) }.orEmpty()

    /** The record a form's key field finds, or an error text; null record when the form has none. */
    private fun lookup(st: State, detail: String, values: Map<String, String>, level: Int): Pair<JsonObject?, String?> {
        val l = st.lookups.getAsJsonObject(detail) ?: return null to null
        val key = st.form(detail).firstOrNull { it.code == l["key"].asString } ?: return null to null
        if (key.level > level) return null to null
        val rec = l.getAsJsonObject("records").getAsJsonObject(values[key.code]?.trim() ?: "")
        return if (rec == null) null to l["error"].asString else rec to null
    }

    /** Checks the fields of levels 1..[level]; null when they are right, else the error text. */
    private fun check(svc: Service, fields: List<Param>, values: Map<String, String>): String? {
        for (p in fields) {
            val v = values[p.code]?.trim().orEmpty()
            if (v.isEmpty()) return "Заполните поле «${p.names[0]}»"
            when {
                p.code == "AMOUNT" -> {
                    val a = amount(v) ?: return "Неверная сумма"
                    if (a < svc.min || a > svc.max) return "Сумма должна быть от ${money(svc.min)} до ${money(svc.max)} сум"
                }
                p.code == "PHONE" -> {
                    val d = Bank.digits(v)
                    if (d.length != 12 || !d.startsWith("998")) return "Неверный номер телефона"
                    if (svc.prefixes.isNotEmpty() && d.substring(3, 5) !in svc.prefixes) return "Номер не относится к оператору ${svc.names[0]}"
                }
                p.type == "N" && !p.readOnly && p.length.isNotEmpty() ->
                    if (!v.all { it.isDigit() } || v.length != p.length.toInt()) return "Неверное значение поля «${p.names[0]}»"
            }
        }
        return null
    }

    private fun detail(p: Param, level: String, value: String, readOnly: Boolean) = JsonObject().apply {
        addProperty("payment_detail_code", p.detail)
        addProperty("code", p.code)
        addProperty("name", p.names[0])
        addProperty("hint", p.names[0])
        addProperty("param_type", p.type)
        addProperty("param_length", p.length)
        addProperty("ord", p.ord.toString())
        addProperty("is_visible", p.visible)
        addProperty("is_read_only", if (readOnly) "Y" else "N")
        addProperty("is_need_send", "Y")
        addProperty("mondatory", "Y")
        addProperty("group_ord", "1")
        addProperty("def_value", value)
        addProperty("icon_name", "")
        addProperty("level_position", level)
        addProperty("ref_code", "")
    }

    /** PREPARE_PAYMENT: checks the levels so far and answers the next level's fields, or the final form. */
    private fun prepare(c: Call): JsonObject {
        val st = state(c.bank)
        val svc = st.service(c.str("contract_id").toIntOrNull() ?: 0)
        if (svc == null || svc.detail != c.str("payment_detail_code")) return error("1", "Услуга не найдена")
        val level = c.str("curr_level_position").toIntOrNull() ?: 1
        val form = st.form(svc.detail)
        val values = paramsOf(c).toMutableMap()
        val (rec, notFound) = lookup(st, svc.detail, values, level)
        if (notFound != null) return error("1", notFound)
        // Values the bank looks up are its own, whatever the app sent back.
        form.filter { it.readOnly }.forEach { p -> rec?.get(p.code)?.let { values[p.code] = it.asString } }
        check(svc, form.filter { it.level <= level }, values)?.let { return error("1", it) }
        val next = form.map { it.level }.filter { it > level }.minOrNull()
        val details = JsonArray()
        if (next != null) {
            form.filter { it.level <= next }.forEach { p ->
                val v = if (p.level < next) values[p.code].orEmpty() else rec?.get(p.code)?.asString ?: ""
                details.add(detail(p, next.toString(), v, p.level < next || p.readOnly))
            }
            return ok().apply {
                addProperty("level_position", next.toString())
                addProperty("sms_confirmation", "N")
                add("service_details", details)
            }
        }
        form.forEach { p -> details.add(detail(p, "-1", values[p.code].orEmpty(), true)) }
        details.add(JsonObject().apply {
            addProperty("code", "CARD_NUMBER"); addProperty("name", "Карта"); addProperty("hint", "")
            addProperty("param_type", "T"); addProperty("is_visible", "N"); addProperty("is_read_only", "N")
            addProperty("is_need_send", "Y"); addProperty("def_value", ""); addProperty("level_position", "-1")
        })
        val sms = amount(values["AMOUNT"])?.let { it >= st.smsFrom } == true
        if (sms) st.pendingSms[c.phone] = c.server.sendSms(c.device, c.phone)
        return ok().apply {
            addProperty("level_position", "-1")
            addProperty("sms_confirmation", if (sms) "Y" else "N")
            add("service_details", details)
        }
    }

    /** The client's own card that may pay, or the error text. */
    private fun payingCard(c: Call, number: String, sum: BigDecimal): Pair<Bank.Card?, String?> {
        val card = c.bank.card(number)?.takeIf { it.owner.isNotEmpty() && it.owner == c.phone }
        return when {
            card == null -> null to "Карта не найдена"
            card.sv_state != "000" -> null to "Карта недоступна для платежей"
            sum > card.balance -> null to "Недостаточно средств на карте"
            else -> card to null
        }
    }

    /** CREATE_PAYMENT: checks the whole form again, takes the money and keeps the receipt. */
    private fun create(c: Call): JsonObject {
        val st = state(c.bank)
        val svc = st.service(c.str("contract_id").toIntOrNull() ?: 0) ?: return error("1", "Услуга не найдена")
        val form = st.form(svc.detail)
        val values = paramsOf(c).toMutableMap()
        val (rec, notFound) = lookup(st, svc.detail, values, Int.MAX_VALUE)
        if (notFound != null) return error("1", notFound)
        form.filter { it.readOnly }.forEach { p -> rec?.get(p.code)?.let { values[p.code] = it.asString } }
        check(svc, form, values)?.let { return error("1", it) }
        val sum = amount(values["AMOUNT"])!!
        val (card, refused) = payingCard(c, values["CARD_NUMBER"].orEmpty(), sum)
        if (card == null) return error("1", refused!!)
        if (sum >= st.smsFrom) {
            if (c.str("sms_confirmation") != "Y" || st.pendingSms[c.phone] != c.str("sms_code")) return error("1", "Неверный SMS-код")
            st.pendingSms.remove(c.phone)
        }
        val name = if (svc.contract == -7) values["RECEIVER_NAME"]!! else values["QR_OWNER_NAME"] ?: svc.names[0]
        val group = st.groups.firstOrNull { it["code"].asString == svc.group }?.get("names")?.asJsonArray?.get(0)?.asString ?: svc.names[0]
        val op = c.bank.post(card, sum, false, name, group)
        st.payments[op.id] = Payment(c.phone, svc, values)
        // A paid debt goes down, and so does the amount offered next time.
        rec?.get("DEBT")?.let {
            val debt = (BigDecimal(it.asString) - sum).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString()
            rec.addProperty("DEBT", debt); rec.addProperty("AMOUNT", debt)
        }
        return ok().apply { addProperty("transact_id", op.id) }
    }

    private fun own(c: Call, id: String) = c.bank.history.firstOrNull { it.id == id && c.bank.card(it.card_number)?.owner == c.phone }

    private fun cheque(c: Call, op: Bank.Operation): String {
        val st = state(c.bank)
        val pay = st.payments[op.id]
        val rows = mutableListOf("Получатель" to op.name, "Услуга" to op.service)
        pay?.let { p -> st.form(p.service.detail).filter { it.visible == "Y" && it.code != "AMOUNT" }.forEach { rows += it.names[0] to p.params[it.code].orEmpty() } }
        rows += listOf("Сумма" to "${money(op.amount)} сум", "Карта" to op.card_number.take(6) + "******" + op.card_number.takeLast(4),
            "Дата" to STAMP.format(op.time), "Номер транзакции" to op.id)
        return "<html><body><h3>Чек</h3><table>" +
            rows.joinToString("") { "<tr><td>${it.first}</td><td>${it.second}</td></tr>" } + "</table></body></html>"
    }

    private fun template(c: Call): JsonObject? = state(c.bank).templates.firstOrNull { it["temp_id"].asString == c.str("temp_id") && it["phone"].asString == c.phone }

    fun register(s: BankServer) {
        s.on(2) { c -> // DOWNLOAD_PAYMENTS: the catalogue, its level 1 fields
            val st = state(c.bank)
            val catalogue = st.services.filter { it.group.isNotEmpty() }
            fun names(o: JsonObject, n: List<String>, prefix: String = "name") {
                listOf("ru", "uzl", "uzc", "en").forEachIndexed { i, l -> o.addProperty("${prefix}_$l", n[i]) }
            }
            ok().apply {
                add("service_groups", JsonArray().apply {
                    st.groups.forEach { g -> add(JsonObject().apply {
                        addProperty("service_group_code", g["code"].asString); addProperty("icon_name", "")
                        addProperty("ord", g["ord"].asString); names(this, g["names"].asJsonArray.map { it.asString })
                    }) }
                })
                add("service_list", JsonArray().apply {
                    catalogue.forEachIndexed { i, v -> add(JsonObject().apply {
                        addProperty("service_group_code", v.group); addProperty("contract_id", v.contract)
                        addProperty("payment_detail_code", v.detail); addProperty("payment_type", v.type)
                        addProperty("icon_name", v.icon); addProperty("ord", (i + 1).toString())
                        addProperty("min_amount", v.min.toPlainString()); addProperty("max_amount", v.max.toPlainString())
                        addProperty("info", ""); names(this, v.names)
                    }) }
                })
                add("payment_details", JsonArray().apply {
                    st.params.filter { p -> p.level == 1 && catalogue.any { it.detail == p.detail } }.distinctBy { it.detail + it.code }.forEach { p ->
                        add(detail(p, "1", "", p.readOnly).apply { names(this, p.names); names(this, p.names, "hint") })
                    }
                })
                add("references_list", JsonArray())
                add("mobile_urls", JsonArray())
                addProperty("curr_version", c.bank.seed["catalogue_version"]?.asString ?: "1")
            }
        }
        s.on(8) { c -> prepare(c) } // PREPARE_PAYMENT of the catalogue's services (card-to-card is the transfers')
        s.on(9) { c -> create(c) } // CREATE_PAYMENT likewise

        s.on(110) { c -> // SAVE_PAYMENT_TEMPLATE
            val st = state(c.bank)
            val svc = st.service(c.str("contract_id").toIntOrNull() ?: 0)
            val details = c.body.getAsJsonArray("payment_details") ?: JsonArray()
            when {
                c.client == null || c.str("client_id") != c.client!!.client_id -> error("1", "Клиент не найден")
                svc == null || svc.detail != c.str("detail_code") -> error("1", "Услуга не найдена")
                c.str("name").isBlank() -> error("1", "Введите название шаблона")
                c.str("template_type") !in listOf("D", "A", "L") -> error("1", "Неверный тип шаблона")
                details.size() == 0 -> error("1", "Шаблон без реквизитов")
                st.templates.any { it["phone"].asString == c.phone && it["name"].asString == c.str("name").trim() } ->
                    error("1", "Шаблон с таким названием уже есть")
                else -> {
                    st.templates += JsonObject().apply {
                        addProperty("phone", c.phone)
                        addProperty("client_id", c.client!!.client_id.toInt())
                        addProperty("temp_id", c.bank.newId().toInt())
                        addProperty("contract_id", svc.contract)
                        addProperty("detail_code", svc.detail)
                        addProperty("icon_name", svc.icon)
                        addProperty("is_personal_account", c.str("is_personal_account"))
                        addProperty("lic", c.str("is_personal_account"))
                        addProperty("name", c.str("name").trim())
                        addProperty("service_type", svc.type)
                        addProperty("template_type", c.str("template_type"))
                        add("payment_details", details.deepCopy())
                    }
                    ok()
                }
            }
        }
        s.on(111) { c -> // GET_PAYMENT_TEMPLATE_LIST
            ok().apply {
                add("list", JsonArray().apply {
                    state(c.bank).templates.filter { it["phone"].asString == c.phone }.forEach { t ->
                        add(t.deepCopy().apply { remove("phone"); remove("payment_details") })
                    }
                })
            }
        }
        s.on(112) { c -> // GET_PAYMENT_TEMPLATE
            val t = template(c) ?: return@on error("1", "Шаблон не найден")
            ok().apply { add("payment_details", t["payment_details"].deepCopy()) }
        }
        s.on(113) { c -> // DELETE_PAYMENT_TEMPLATE
            val t = template(c) ?: return@on error("1", "Шаблон не найден")
            state(c.bank).templates.remove(t)
            ok()
        }

        s.on(125, 267) { c -> // Save_Cheque
            val st = state(c.bank)
            val op = own(c, c.str("payment_id"))
            when {
                op == null -> error("1", "Платёж не найден")
                c.str("name").isBlank() -> error("1", "Введите название чека")
                st.cheques.any { it.first == c.phone && it.second == op.id } -> error("1", "Чек уже сохранён")
                else -> { st.cheques += Triple(c.phone, op.id, c.str("name").trim()); ok() }
            }
        }
        s.on(125, 269) { c -> // Get_Saved_Cheques_List
            ok().apply {
                add("bill_list", JsonArray().apply {
                    state(c.bank).cheques.filter { it.first == c.phone }.forEach {
                        add(JsonObject().apply { addProperty("name", it.third); addProperty("payment_id", it.second) })
                    }
                })
            }
        }
        s.on(125, 270) { c -> // Build_Check_By_Contract_Id
            val op = own(c, c.str("payment_id")) ?: return@on error("1", "Платёж не найден")
            ok().apply { addProperty("html", cheque(c, op)) }
        }
        s.on(125, 268) { c -> // Delete_Cheque
            if (state(c.bank).cheques.removeIf { it.first == c.phone && it.second == c.str("payment_id") }) ok()
            else error("1", "Чек не найден")
        }

        s.on(119) { c -> // GET_PAYMENTS_ONSPOT_GROUPS
            ok().apply { add("list", state(c.bank).seed.getAsJsonArray("onspot_groups")?.deepCopy() ?: JsonArray()) }
        }
        s.on(123) { c -> // GET_PAYMENTS_ONSPOT_SERVICES of one kind
            val all = state(c.bank).seed.getAsJsonArray("onspot_services") ?: JsonArray()
            ok().apply { add("list", JsonArray().apply { all.filter { it.asJsonObject["service_type"].asString == c.str("service_type") }.forEach { add(it.deepCopy()) } }) }
        }
        s.on(10) { c -> // CREATE_PAYMENT_BY_QR_CODE: pays a merchant on the spot
            val merchant = state(c.bank).seed.getAsJsonArray("onspot_services")?.map { it.asJsonObject }
                ?.firstOrNull { it["merchant_id"].asString == c.str("merchant_id") && it["terminal_id"].asString == c.str("terminal_id") }
                ?: return@on error("1", "Продавец не найден")
            val sum = amount(c.str("amount"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            val (card, refused) = payingCard(c, c.str("card_number"), sum)
            if (card == null) return@on error("1", refused!!)
            val op = c.bank.post(card, sum, false, merchant["merchant_name"].asString, "Оплата по местоположению")
            ok().apply { addProperty("transact_id", op.id) }
        }
    }
}
