// Sign-in, sign-up, PIN and password handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import bankserver.BankServer.Companion.ok
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object AuthApi {

    private val TIME = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

    fun register(s: BankServer) {
        s.on(101) { c -> // GET_SIGN_IN_SMS
            val client = c.bank.clients[c.str("phone_number")]
            when {
                client == null -> error("1", "Клиент с таким номером не найден")
                client.password != c.str("password") -> error("1", "Неверный пароль")
                else -> {
                    c.device.phone = client.phone
                    c.server.sendSms(c.device, client.phone)
                    ok()
                }
            }
        }
        s.on(103) { c -> // START_REGISTRATION
            val phone = c.str("phone_number")
            val card = c.bank.card(c.str("card_number"))
            when {
                c.bank.clients.containsKey(phone) -> error("1", "Клиент с таким номером уже зарегистрирован")
                card == null || Bank.digits(card.exp_date) != Bank.digits(c.str("date_expiry")) -> error("1", "Карта не найдена")
                card.owner.isNotEmpty() -> error("1", "Карта уже привязана к другому клиенту")
                else -> {
                    c.device.phone = phone
                    c.server.sendSms(c.device, phone)
                    ok()
                }
            }
        }
        s.on(125, 293) { c -> // Finish_Registration_Test: the body came keyed with the SMS code sent
            val phone = c.str("phone_number")
            val card = c.bank.card(c.str("card_number"))
            if (card == null || card.owner.isNotEmpty() || c.bank.clients.containsKey(phone)) {
                return@on error("1", "Регистрация невозможна")
            }
            val client = Bank.Client(phone, c.str("password"), c.bank.newId(), card.holder)
            c.bank.clients[phone] = client
            card.owner = phone
            card.is_default = "Y"
            account(c, client, token = "", cards = true)
        }
        s.on(105) { c -> // INIT_PIN
            val client = c.bank.clients[c.str("phone_number")]
            // A device this client signed in on, or one that just proved an SMS code for it
            if (client == null || (client.devices.none { it["device_code"].asString == c.device.code } &&
                        (c.device.phone != client.phone || c.device.smsCodes.isEmpty()))) {
                error("1", "Устройство не зарегистрировано")
            } else ok()
        }
        s.on(102) { c -> // SIGN_IN: reached only with a body keyed by a code this device was sent and the password
            val client = c.bank.clients[c.str("phone_number")] ?: return@on error("1", "Клиент не найден")
            c.device.token = UUID.randomUUID().toString().replace("-", "")
            client.devices.removeAll { it["device_code"].asString == c.device.code }
            client.devices += JsonObject().apply {
                addProperty("device_code", c.device.code)
                addProperty("device_type", c.str("device_type").ifEmpty { "A" })
                addProperty("device_name", c.str("device_name"))
                addProperty("state", "1")
                addProperty("created_on", TIME.format(Date()))
                addProperty("modified_on", TIME.format(Date()))
            }
            account(c, client, c.device.token, cards = c.str("need_card_list") == "Y").apply {
                addProperty("need_update", if (c.str("version") == c.bank.seed["catalogue_version"]?.asString) "0" else "1")
            }
        }
        s.on(117) { c -> // CHANGE_PIN
            val client = c.client ?: return@on error("1", "Клиент не найден")
            client.pin = c.str("pin")
            ok()
        }
        s.on(106) { c -> // CHECK_FORGOT_PASSWORD
            val client = c.bank.clients[c.str("phone_number")]
            val card = c.bank.card(c.str("card_number"))
            if (client == null || card == null || card.owner != client.phone) {
                error("1", "Клиент с такими номером телефона и картой не найден")
            } else {
                c.device.phone = client.phone
                c.server.sendSms(c.device, client.phone)
                ok()
            }
        }
        s.on(107) { c -> // START_WHITH_FORGOT_PASSWORD: keyed by the SMS code of 106
            val client = c.bank.clients[c.str("phone_number")]
            val card = c.bank.card(c.str("card_number"))
            if (client == null || card == null || card.owner != client.phone) {
                error("1", "Клиент не найден")
            } else {
                c.device.restoring = client.phone
                account(c, client, token = "", cards = true)
            }
        }
        s.on(108) { c -> // CHANGE_PASSWORD
            val client = c.bank.clients.values.firstOrNull { it.client_id == c.str("client_id") }
                ?: return@on error("1", "Клиент не найден")
            if (client.phone != c.device.phone && client.phone != c.device.restoring) return@on error("1", "Нет доступа")
            client.password = c.str("password")
            c.device.restoring = ""
            ok()
        }
    }

    fun account(c: Call, client: Bank.Client, token: String, cards: Boolean) = JsonObject().apply {
        addProperty("result", "0")
        addProperty("msg", "")
        addProperty("client_id", client.client_id)
        addProperty("fio", client.fio)
        addProperty("client_type_id", client.client_type_id)
        addProperty("token", token)
        addProperty("need_update", "0")
        add("card_list", JsonArray().apply { if (cards) c.bank.cardsOf(client.phone).forEach { add(it.toJson()) } })
    }
}
