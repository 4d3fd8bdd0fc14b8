// Deposit and credit handlers of the stand-in bank server: the catalogues come from seed.json
// ("deposit_group_types", "credit_group_types"); opened deposits, applications and loans live in
// an Area per Bank, and every amount, schedule and calculation is computed from them.
package bankserver

import bankserver.BankServer.Companion.error
import bankserver.BankServer.Companion.ok
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object DepositsCreditsApi {

    private val DATE = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
    private val HUNDRED = BigDecimal(100)

    class Row(val date: Date, val name: String, val sum: BigDecimal, val rest: BigDecimal)

    class Deposit(val id: String, val owner: String, val group: JsonObject, val type: JsonObject, val start: BigDecimal, val opened: Date) {
        var amount = start
        val rows = mutableListOf<Row>()
        val percent get() = BigDecimal(type["percent"].asString)
        val months get() = termMonths(type["keeping_time_value"].asString)
    }

    class Loan(val id: String, val owner: String, val group: JsonObject, val product: JsonObject, val amount: BigDecimal,
               val card: String, val purpose: String, val provider: String, val opened: Date, val offline: Boolean = false) {
        var taken = false
        var limit = amount
        var drawn = BigDecimal.ZERO
        var debt = BigDecimal.ZERO
        val rows = mutableListOf<Row>()
        val rate get() = BigDecimal(product["percent_rate_max"].asString)
        val months get() = product["period_months_max"].asInt
        val consumer get() = product["is_consumer"]?.asString == "Y"
        fun account(kind: String) = kind + "000" + "1" + id.padStart(8, '0') + "001"
    }

    class Area(val bank: Bank) {
        val deposits = mutableListOf<Deposit>()
        val loans = mutableListOf<Loan>()
        /** Why a device's last application was refused (by device code). */
        val refusals = mutableMapOf<String, String>()
        val depositGroups: JsonArray = bank.seed.getAsJsonArray("deposit_group_types")?.deepCopy() ?: JsonArray()
        val creditGroups: JsonArray = bank.seed.getAsJsonArray("credit_group_types")?.deepCopy() ?: JsonArray()

        fun depositType(id: String): Pair<JsonObject, JsonObject>? = depositGroups.map { it.asJsonObject }.firstNotNullOfOrNull { g ->
            g.getAsJsonArray("deposit_types").map { it.asJsonObject }.firstOrNull { it["deposit_type"].asString == id }?.let { g to it }
        }

        fun product(id: String): Pair<JsonObject, JsonObject>? = creditGroups.map { it.asJsonObject }.firstNotNullOfOrNull { g ->
            g.getAsJsonArray("credit_products").map { it.asJsonObject }.firstOrNull { it["product_id"].asString == id }?.let { g to it }
        }

        init {
            bank.seed.getAsJsonArray("deposits")?.forEach {
                val o = it.asJsonObject
                val (g, t) = depositType(o["deposit_type"].asString) ?: return@forEach
                val d = Deposit(bank.newId(), o["owner"].asString, g, t, o["sum"].asBigDecimal, daysAgo(o["days_ago"].asInt))
                d.rows += Row(d.opened, "Открытие вклада", d.start, d.start)
                deposits += d
            }
            bank.seed.getAsJsonArray("offline_credits")?.forEach {
                val o = it.asJsonObject
                val (g, p) = product(o["product_id"].asString) ?: return@forEach
                val l = Loan(bank.newId(), o["owner"].asString, g, p, o["sum"].asBigDecimal, "", "", "", daysAgo(o["days_ago"].asInt), true)
                l.taken = true; l.drawn = l.amount; l.debt = o["debt"].asBigDecimal
                l.rows += Row(l.opened, "Выдача кредита", l.amount, l.amount)
                loans += l
            }
        }
    }

    private val areas = WeakHashMap<Bank, Area>()
    fun area(bank: Bank) = synchronized(areas) { areas.getOrPut(bank) { Area(bank) } }
    private fun area(c: Call) = area(c.bank)

    fun daysAgo(days: Int): Date = Date(System.currentTimeMillis() - days * 86_400_000L)

    fun plusMonths(date: Date, months: Int): Date = Calendar.getInstance().apply { time = date; add(Calendar.MONTH, months) }.time

    /** "1Y" → 12, "6M" → 6; days give 0 (see [income]). */
    fun termMonths(term: String): Int {
        val n = term.dropLast(1).toIntOrNull() ?: 0
        return when (term.lastOrNull()) { 'Y' -> n * 12; 'M' -> n; else -> 0 }
    }

    /** A decimal from the app's text: spaces, quotes and a decimal comma are allowed. */
    fun num(s: String): BigDecimal? = s.replace(",", ".").toBigDecimalOrNull()

    fun money(v: BigDecimal): String = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
    private fun tiyin(v: BigDecimal): String = v.multiply(HUNDRED).setScale(0, RoundingMode.DOWN).toPlainString()

    private fun own(c: Call, cardNumber: String): Bank.Card? = c.bank.card(cardNumber)?.takeIf { it.owner == c.phone }

    /** Refuses a sum outside the product's or deposit type's [min_sum, max_sum]. */
    private fun outOfRange(o: JsonObject, sum: BigDecimal): JsonObject? {
        val min = num(o["min_sum"].asString) ?: BigDecimal.ZERO
        val max = num(o["max_sum"].asString)
        return when {
            sum < min -> error("1", "Сумма меньше минимальной (${money(min)})")
            max != null && sum > max -> error("1", "Сумма больше максимальной (${money(max)})")
            else -> null
        }
    }

    private fun rows(list: List<Row>) = JsonArray().apply {
        list.forEach { r -> add(JsonObject().apply {
            addProperty("date", DATE.format(r.date)); addProperty("oper_name", r.name)
            addProperty("oper_sum", money(r.sum)); addProperty("amount", money(r.rest))
        }) }
    }

    // ---- deposits ----

    /** Interest of a deposit: monthly rows of simple interest, or one row for a term in days. */
    fun income(amount: BigDecimal, percent: BigDecimal, term: String, from: Date): List<Pair<Date, BigDecimal>> {
        val months = termMonths(term)
        if (months == 0) {
            val days = term.dropLast(1).toIntOrNull() ?: 0
            return listOf(Date(from.time + days * 86_400_000L) to amount * percent * BigDecimal(days) / BigDecimal(36500))
        }
        val monthly = (amount * percent).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP)
        return (1..months).map { plusMonths(from, it) to monthly }
    }

    private fun incomeHtml(title: String, amount: BigDecimal, percent: BigDecimal, term: String): String {
        val rows = income(amount, percent, term, Date())
        val total = rows.fold(BigDecimal.ZERO) { a, r -> a + r.second }
        return buildString {
            append("<html><body><h3>").append(title).append("</h3>")
            append("<p>Сумма вклада: ").append(money(amount)).append(" UZS<br>Ставка: ").append(percent.toPlainString())
            append("% годовых<br>Срок: ").append(term).append("</p><table border=\"1\"><tr><th>Дата</th><th>Начислено</th></tr>")
            rows.forEach { append("<tr><td>").append(DATE.format(it.first)).append("</td><td>").append(money(it.second)).append("</td></tr>") }
            append("</table><p>Доход: ").append(money(total)).append(" UZS<br>Итого: ").append(money(amount + total)).append(" UZS</p></body></html>")
        }
    }

    private fun depositJson(d: Deposit) = JsonObject().apply {
        val elapsed = ((System.currentTimeMillis() - d.opened.time) / (30L * 86_400_000L)).toInt().coerceAtMost(d.months)
        addProperty("dep_id", d.id)
        addProperty("name", d.group["name"].asString)
        addProperty("percent", d.type["percent"].asString)
        addProperty("start_sum", money(d.start))
        addProperty("current_amount", money(d.amount))
        addProperty("percent_amount", money(percentRows(d, elapsed).fold(BigDecimal.ZERO) { a, r -> a + r.sum }))
        addProperty("state_id", "1")
        addProperty("state_name", "Действующий")
        addProperty("crated_date", DATE.format(d.opened))
        addProperty("end_date", DATE.format(plusMonths(d.opened, d.months)))
        addProperty("closed_date", "")
        addProperty("closed_day", "")
        addProperty("currency", d.group["currency"].asString)
        addProperty("currency_name", d.group["currency_name"].asString)
        addProperty("main_account", "20606000" + d.id.padStart(12, '0'))
        addProperty("percent_account", "22602000" + d.id.padStart(12, '0'))
        addProperty("deposit_info", d.group["type_info"].asString)
        addProperty("cashbox_type", d.type["deposit_type_name"].asString)
        addProperty("filial_code", "00873")
    }

    /** Interest paid to the percent account for each full month since opening. */
    private fun percentRows(d: Deposit, months: Int): List<Row> {
        var total = BigDecimal.ZERO
        return (1..months).map {
            val sum = (d.amount * d.percent).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP)
            total += sum
            Row(plusMonths(d.opened, it), "Начисление процентов", sum, total)
        }
    }

    private fun registerDeposits(s: BankServer) {
        s.on(30) { c -> // GET_DEPOSIT_TYPES
            JsonObject().apply { add("deposit_group_types", area(c).depositGroups) }
        }
        s.on(33) { c -> // GET_DEPOSIT_LIST
            val client = c.client ?: return@on error("1", "Клиент не найден")
            val page = c.str("page_number").toIntOrNull() ?: 0
            val mine = area(c).deposits.filter { it.owner == client.phone }
            JsonObject().apply { add("deposits", JsonArray().apply { mine.drop(page * 15).take(15).forEach { add(depositJson(it)) } }) }
        }
        s.on(31) { c -> // CREATE_DEPOSIT
            val (group, type) = area(c).depositType(c.str("deposit_type")) ?: return@on error("1", "Вид вклада не найден")
            val card = own(c, c.str("card_number")) ?: return@on error("1", "Карта не найдена")
            val sum = num(c.str("sum"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            outOfRange(type, sum)?.let { return@on it }
            if (card.balance < sum) return@on error("1", "Недостаточно средств на карте")
            c.bank.post(card, sum, false, "Открытие вклада «${group["name"].asString}»", "deposit")
            val d = Deposit(c.bank.newId(), c.phone, group, type, sum, Date())
            d.rows += Row(d.opened, "Открытие вклада", sum, sum)
            area(c).deposits += d
            ok()
        }
        s.on(38) { c -> // CALC_DEPOSIT
            val (group, type) = area(c).depositType(c.str("deposit_type")) ?: return@on error("1", "Вид вклада не найден")
            val amount = num(c.str("amount"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            outOfRange(type, amount)?.let { return@on it }
            ok().apply { addProperty("msg", incomeHtml(group["name"].asString, amount, BigDecimal(type["percent"].asString), type["keeping_time_value"].asString)) }
        }
        s.on(39) { c -> // CALC_DEPOSIT_MANUAL
            val term = c.str("term")
            val amount = num(c.str("amount"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            val percent = num(c.str("percent"))?.takeIf { it.signum() >= 0 && it <= HUNDRED } ?: return@on error("1", "Неверная ставка")
            if (!Regex("[1-9][0-9]{0,3}[DMY]").matches(term)) return@on error("1", "Неверный срок")
            ok().apply { addProperty("msg", incomeHtml("Расчёт вклада", amount, percent, term)) }
        }
        s.on(34) { c -> // GET_DEPOSIT_OPERATIONS
            val d = area(c).deposits.firstOrNull { it.id == c.str("dep_id") && it.owner == c.phone } ?: return@on error("1", "Вклад не найден")
            JsonObject().apply { add("dep_operations", JsonArray().apply {
                add(operation("1", "Пополнение вклада", d.type["has_replenishment"].asString))
                add(operation("2", "Частичное снятие", d.type["has_partial_withdrawal"].asString))
            }) }
        }
        s.on(75) { c -> // GET_DEPOSIT_OPER_AMOUNT
            val d = area(c).deposits.firstOrNull { it.id == c.str("dep_id") && it.owner == c.phone } ?: return@on error("1", "Вклад не найден")
            val min = num(d.type["min_sum"].asString) ?: BigDecimal.ZERO
            JsonObject().apply {
                // A withdrawal offers what lies above the type's minimum balance; a top-up is typed freely.
                addProperty("amount", if (c.str("oper_id") == "2") money((d.amount - min).max(BigDecimal.ZERO)) else "")
                addProperty("is_edit_amount", "Y")
            }
        }
        s.on(37) { c -> // EXECUTE_DEPOSIT_OPERATION
            val d = area(c).deposits.firstOrNull { it.id == c.str("dep_id") && it.owner == c.phone } ?: return@on error("1", "Вклад не найден")
            val card = own(c, c.str("card_number")) ?: return@on error("1", "Карта не найдена")
            val sum = num(c.str("amount"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            val min = num(d.type["min_sum"].asString) ?: BigDecimal.ZERO
            val max = num(d.type["max_sum"].asString)
            when (c.str("oper_id")) {
                "1" -> {
                    if (!yes(d.type["has_replenishment"].asString)) return@on error("1", "Вклад не пополняемый")
                    if (card.balance < sum) return@on error("1", "Недостаточно средств на карте")
                    if (max != null && d.amount + sum > max) return@on error("1", "Сумма вклада превысит максимальную (${money(max)})")
                    c.bank.post(card, sum, false, "Пополнение вклада «${d.group["name"].asString}»", "deposit")
                    d.amount += sum
                    d.rows += Row(Date(), "Пополнение вклада", sum, d.amount)
                }
                "2" -> {
                    if (!yes(d.type["has_partial_withdrawal"].asString)) return@on error("1", "Частичное снятие по вкладу не предусмотрено")
                    if (d.amount - sum < min) return@on error("1", "Остаток вклада станет меньше минимального (${money(min)})")
                    c.bank.post(card, sum, true, "Снятие со вклада «${d.group["name"].asString}»", "deposit")
                    d.amount -= sum
                    d.rows += Row(Date(), "Частичное снятие", sum.negate(), d.amount)
                }
                else -> return@on error("1", "Операция не найдена")
            }
            ok()
        }
        s.on(35) { c -> // GET_DEPOSIT_OPER_HISTORIES
            val d = area(c).deposits.firstOrNull { it.id == c.str("dep_id") && it.owner == c.phone } ?: return@on error("1", "Вклад не найден")
            JsonObject().apply { add("dep_operations_histories", rows(d.rows.reversed())) }
        }
        s.on(36) { c -> // GET_DEPOSIT_PERCENT_OPER_HIS
            val d = area(c).deposits.firstOrNull { it.id == c.str("dep_id") && it.owner == c.phone } ?: return@on error("1", "Вклад не найден")
            val months = ((System.currentTimeMillis() - d.opened.time) / (30L * 86_400_000L)).toInt().coerceAtMost(d.months)
            JsonObject().apply { add("dep_percent_oper_histories", rows(percentRows(d, months).reversed())) }
        }
    }

    private fun yes(flag: String) = flag == "Y" || flag == "Да"

    private fun operation(id: String, name: String, flag: String) = JsonObject().apply {
        addProperty("oper_id", id); addProperty("name", name); addProperty("sum", "")
        addProperty("is_readonly", "N"); addProperty("oper_info", ""); addProperty("is_allowed", if (yes(flag)) "Y" else "N")
        addProperty("operation_property", "")
    }

    // ---- credits ----

    /**
     * A repayment schedule: interest only during the grace months, then equal (annuity) payments;
     * the last payment clears the rest (all of it when the grace lasts the whole term).
     */
    fun schedule(principal: BigDecimal, rate: BigDecimal, months: Int, grace: Int, start: Date): JsonArray {
        val r = rate.divide(BigDecimal(1200), MathContext.DECIMAL64)
        val n = (months - grace).coerceAtLeast(1)
        val annuity = if (r.signum() == 0) principal.divide(BigDecimal(n), 2, RoundingMode.HALF_UP)
        else (principal * r).divide(BigDecimal.ONE - (BigDecimal.ONE + r).pow(-n, MathContext.DECIMAL64), 2, RoundingMode.HALF_UP)
        var saldo = principal.setScale(2, RoundingMode.HALF_UP)
        return JsonArray().apply {
            for (m in 1..months) {
                val percent = (saldo * r).setScale(2, RoundingMode.HALF_UP)
                val dept = when { m == months -> saldo; m <= grace -> BigDecimal.ZERO.setScale(2); else -> (annuity - percent).min(saldo) }
                saldo -= dept
                add(JsonObject().apply {
                    addProperty("month_number", m.toString()); addProperty("oper_date", DATE.format(plusMonths(start, m)))
                    addProperty("sum_dept", money(dept)); addProperty("sum_percent", money(percent))
                    addProperty("sum_all", money(dept + percent)); addProperty("saldo_dept", money(saldo))
                })
            }
        }
    }

    /** What may still be borrowed on a product: its max_sum less the limits of the client's open loans on it. */
    private fun available(c: Call, product: JsonObject): BigDecimal {
        val used = area(c).loans.filter { it.owner == c.phone && it.product === product && (!it.taken || it.debt.signum() > 0) }
            .fold(BigDecimal.ZERO) { a, l -> a + l.limit }
        return ((num(product["max_sum"].asString) ?: BigDecimal.ZERO) - used).max(BigDecimal.ZERO)
    }

    private fun loanJson(c: Call, l: Loan) = JsonObject().apply {
        addProperty("loan_id", l.id)
        addProperty("product_id", l.product["product_id"].asString)
        addProperty("product_name", l.product["name"].asString)
        addProperty("summ_loan", money(l.drawn))
        addProperty("perc_rate", l.rate.toPlainString())
        addProperty("contract_code", "MK-" + l.id)
        addProperty("contract_date", DATE.format(l.opened))
        addProperty("open_date", DATE.format(l.opened))
        addProperty("close_date", DATE.format(plusMonths(l.opened, l.months)))
        addProperty("graph", "")
        addProperty("acc_dept_curr", l.account("12401"))
        addProperty("acc_dept_arrear", l.account("12405"))
        addProperty("acc_perc_curr", l.account("16307"))
        addProperty("acc_perc_arrear", l.account("16309"))
        addProperty("acc_perc_arrear2", l.account("16377"))
        addProperty("Acc_Kred_Arrear", l.account("12499"))
        addProperty("dept_curr", money(l.debt))
        addProperty("dept_arrear", "0.00")
        addProperty("perc_curr", money((l.debt * l.rate).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP)))
        addProperty("perc_arrear", "0.00")
        addProperty("Kred_Curr", tiyin(l.limit - l.drawn))
        addProperty("guar_types", if (l.consumer) "Страховой полис" else "Без обеспечения")
        addProperty("condition", if (l.debt.signum() > 0) "1" else "2")
        addProperty("condition_name", if (l.debt.signum() > 0) "Действующий" else "Погашен")
        addProperty("error_msg", "")
        addProperty("provider_id", l.provider)
        addProperty("purpose_id", l.purpose)
        addProperty("provider_name", l.group.getAsJsonArray("loan_providers")?.map { it.asJsonObject }
            ?.firstOrNull { it["provider_id"].asString == l.provider }?.get("client_name")?.asString ?: "")
    }

    private fun applicationJson(l: Loan) = JsonObject().apply {
        addProperty("product_name", l.product["name"].asString)
        addProperty("status", "На рассмотрении")
        addProperty("perc_rate", l.rate.toPlainString())
        addProperty("summ_claim", money(l.amount))
        addProperty("claim_date", DATE.format(l.opened))
        addProperty("loan_term", l.months.toString())
        addProperty("guar_type", if (l.consumer) "Страховой полис" else "Без обеспечения")
        addProperty("initiation_date", DATE.format(l.opened))
        addProperty("mfo", "00873")
        addProperty("description", "")
        addProperty("error_msg", "")
    }

    /** Gives the loan's money out: to the card, or for a consumer loan to the seller. */
    private fun disburse(c: Call, l: Loan, sum: BigDecimal, card: Bank.Card?) {
        if (!l.consumer) c.bank.post(card!!, sum, true, "Выдача кредита «${l.product["name"].asString}»", "credit")
        l.drawn += sum
        l.debt += sum
        l.rows += Row(Date(), "Выдача кредита", sum, l.debt)
    }

    private fun loanOf(c: Call, id: String) = area(c).loans.firstOrNull { it.id == id && it.owner == c.phone }

    /** CREATE_MOBILE_CREDIT_APPLICATION: an application (loan_id) for a sum the product and the client's limit allow. */
    private fun application(c: Call): JsonObject {
        val (group, product) = area(c).product(c.str("product_id")) ?: return error("1", "Продукт не найден")
        val card = own(c, c.str("card_number")) ?: return error("1", "Карта не найдена")
        val sum = num(c.str("amount"))?.takeIf { it.signum() > 0 } ?: return error("1", "Неверная сумма")
        outOfRange(product, sum)?.let { return it }
        if (sum > available(c, product)) return error("1", "Сумма превышает доступный лимит (${money(available(c, product))})")
        if (product["is_consumer"]?.asString == "Y") {
            val providers = group.getAsJsonArray("loan_providers").map { it.asJsonObject }
            if (providers.none { it["provider_id"].asString == c.str("provider_id") && it["purpose_id"].asString == c.str("purpose_id") })
                return error("1", "Выберите цель и продавца")
            if (group.getAsJsonArray("loan_insure_compnys").none { it.asJsonObject["insurance_id"].asString == c.str("insurance_id") })
                return error("1", "Выберите страховую компанию")
            if (c.str("sms_code") != c.device.smsCodes.lastOrNull()) return error("1", "Неверный SMS-код")
        }
        val loan = Loan(c.bank.newId(), c.phone, group, product, sum, card.card_number, c.str("purpose_id"), c.str("provider_id"), Date())
        // The credit line is what could be borrowed on the product when applying.
        loan.limit = available(c, product)
        area(c).loans += loan
        return JsonObject().apply { addProperty("loan_id", loan.id) }
    }

    private fun registerCredits(s: BankServer) {
        s.on(47) { c -> // GET_MOBILE_CREDIT_TYPES
            JsonObject().apply { add("credit_group_types", area(c).creditGroups) }
        }
        s.on(50) { c -> // GET_MOBILE_CREDIT_AVAILABLE_AMOUNT (in tiyin)
            val (_, product) = area(c).product(c.str("product_id")) ?: return@on error("1", "Продукт не найден")
            own(c, c.str("card_number")) ?: return@on error("1", "Карта не найдена")
            JsonObject().apply { addProperty("amount", tiyin(available(c, product))) }
        }
        s.on(55) { c -> // CALC_MOBILE_CREDIT
            val (_, product) = area(c).product(c.str("product_id")) ?: return@on error("1", "Продукт не найден")
            val sum = num(c.str("sum_all"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            outOfRange(product, sum)?.let { return@on it }
            JsonObject().apply { add("operations", schedule(sum, BigDecimal(product["percent_rate_max"].asString),
                product["period_months_max"].asInt, product["grace_period_max"]?.asString?.toIntOrNull() ?: 0, Date())) }
        }
        s.on(56) { c -> // CALC_MOBILE_CREDIT_MANUAL
            val sum = num(c.str("sum_all"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            val rate = num(c.str("perc_rate"))?.takeIf { it.signum() >= 0 && it <= HUNDRED } ?: return@on error("1", "Неверная ставка")
            val initial = num(c.str("initial_percent"))?.takeIf { it.signum() >= 0 && it < HUNDRED } ?: return@on error("1", "Неверный первоначальный взнос")
            val months = c.str("term_month").toIntOrNull()?.takeIf { it in 1..240 } ?: return@on error("1", "Срок кредита от 1 до 240 месяцев")
            val grace = c.str("grace_period").toIntOrNull()?.takeIf { it in 0..months } ?: return@on error("1", "Льготный период больше срока кредита")
            val start = try { DATE.parse(c.str("start_date")) } catch (e: Exception) { null } ?: return@on error("1", "Неверная дата")
            val principal = sum - (sum * initial).divide(HUNDRED, 2, RoundingMode.HALF_UP)
            JsonObject().apply { add("operations", schedule(principal, rate, months, grace, start)) }
        }
        s.on(125, 254) { c -> // CREDIT_SMS_CONFIRM
            val providerId = c.str("provider_id")
            val known = area(c).creditGroups.any { g -> g.asJsonObject.getAsJsonArray("loan_providers")?.any { it.asJsonObject["provider_id"].asString == providerId } == true }
            if (!known) return@on error("1", "Продавец не найден")
            own(c, c.str("card_number"))?.takeIf { it.card_number == c.str("card_number") } ?: return@on error("1", "Карта не найдена")
            c.server.sendSms(c.device, c.phone)
            ok()
        }
        s.on(49) { c -> // CREATE_MOBILE_CREDIT_APPLICATION
            application(c).also { if (it["result"]?.asString ?: "0" != "0") area(c).refusals[c.device.code] = it["msg"].asString }
        }
        s.on(59) { c -> // TAKE_MOBILE_CREDIT
            // A refused application leaves the app with loan_id "0": the answer then says why.
            val l = loanOf(c, c.str("loan_id")) ?: return@on error("1", area(c).refusals.remove(c.device.code) ?: "Заявка не найдена")
            if (l.taken) return@on error("1", "Кредит уже выдан")
            val card = c.bank.card(l.card)?.takeIf { it.owner == c.phone } ?: return@on error("1", "Карта не найдена")
            l.taken = true
            disburse(c, l, l.amount, card)
            ok()
        }
        s.on(51) { c -> // GET_MOBILE_CREDIT_LIST
            val mine = area(c).loans.filter { it.owner == c.phone }
            JsonObject().apply {
                add("application_list", JsonArray().apply { mine.filter { !it.taken }.forEach { add(applicationJson(it)) } })
                add("credit_list", JsonArray().apply { mine.filter { it.taken && !it.offline }.forEach { add(loanJson(c, it)) } })
                add("offline_credit_list", JsonArray().apply { mine.filter { it.offline }.forEach { add(loanJson(c, it)) } })
            }
        }
        s.on(48) { c -> // GET_MOBILE_CREDIT_GRAPH: the rest of the debt over the months left
            val l = loanOf(c, c.str("loan_id"))?.takeIf { it.taken } ?: return@on error("1", "Кредит не найден")
            val passed = ((System.currentTimeMillis() - l.opened.time) / (30L * 86_400_000L)).toInt()
            val left = (l.months - passed).coerceAtLeast(1)
            JsonObject().apply { add("graphs", if (l.debt.signum() > 0) schedule(l.debt, l.rate, left, 0, plusMonths(l.opened, passed)) else JsonArray()) }
        }
        s.on(52) { c -> // GET_MOBILE_CREDIT_OPERATIONS: [0] repayment, [1] issue of the unused credit line
            val l = loanOf(c, c.str("loan_id"))?.takeIf { it.taken } ?: return@on error("1", "Кредит не найден")
            JsonObject().apply { add("credit_operations", JsonArray().apply {
                add(creditOperation("1", "Погашение кредита", l.debt))
                add(creditOperation("2", "Выдача кредита", if (l.offline) BigDecimal.ZERO else l.limit - l.drawn))
            }) }
        }
        s.on(54) { c -> // EXECUTE_MOBILE_CREDIT_OPERATION
            val l = loanOf(c, c.str("loan_id"))?.takeIf { it.taken } ?: return@on error("1", "Кредит не найден")
            val sum = num(c.str("amount"))?.takeIf { it.signum() > 0 } ?: return@on error("1", "Неверная сумма")
            val card = own(c, c.str("card_number"))
            when (c.str("oper_id")) {
                "1" -> {
                    card ?: return@on error("1", "Карта не найдена")
                    if (sum > l.debt) return@on error("1", "Сумма больше задолженности (${money(l.debt)})")
                    if (card.balance < sum) return@on error("1", "Недостаточно средств на карте")
                    c.bank.post(card, sum, false, "Погашение кредита «${l.product["name"].asString}»", "credit")
                    l.debt -= sum
                    l.rows += Row(Date(), "Погашение кредита", sum.negate(), l.debt)
                }
                "2" -> {
                    if (l.offline || sum > l.limit - l.drawn) return@on error("1", "Сумма больше доступного остатка кредитной линии")
                    if (!l.consumer && card == null) return@on error("1", "Карта не найдена")
                    disburse(c, l, sum, card)
                }
                else -> return@on error("1", "Операция не найдена")
            }
            ok()
        }
        s.on(53) { c -> // GET_MOBILE_CREDIT_OPER_HISTORIES: the principal account holds the issues and repayments
            val l = loanOf(c, c.str("loan_id")) ?: return@on error("1", "Кредит не найден")
            val list = if (c.str("account_code") == l.account("12401")) l.rows.reversed() else emptyList()
            JsonObject().apply { add("credit_operations_histories", rows(list)) }
        }
        s.on(121) { c -> // GET_ONLINE_CREDIT_ID: the signed-in client's loans, found by the passport on file
            val passport = c.str("passport_serial").uppercase() + c.str("passport_number")
            val client = c.client
            val onFile = c.bank.seed.getAsJsonObject("passports")?.get(c.phone)?.asString
            if (client == null || onFile == null || onFile != passport) return@on error("1", "Кредиты по этому паспорту не найдены")
            JsonObject().apply {
                add("online_credit_info_list", JsonArray().apply {
                    area(c).loans.filter { it.owner == c.phone && it.taken }.forEach { l ->
                        add(JsonObject().apply {
                            addProperty("loan_uid", "MK-" + l.id); addProperty("client_name", client.fio)
                            addProperty("filial_code", "00873"); addProperty("loan_summ", money(l.drawn))
                        })
                    }
                })
                addProperty("error_type", "")
            }
        }
    }

    private fun creditOperation(id: String, name: String, max: BigDecimal) = JsonObject().apply {
        addProperty("oper_id", id); addProperty("name", name); addProperty("oper_info", "")
        addProperty("is_allowed", if (max.signum() > 0) "Y" else "N"); addProperty("is_readonly", "N")
        addProperty("operation_property", ""); addProperty("max_amount", tiyin(max.max(BigDecimal.ZERO)))
    }

    fun register(s: BankServer) {
        registerDeposits(s)
        registerCredits(s)
    }
}
