// Home, profile, settings, sessions and news handlers of the stand-in bank server.
package bankserver

import bankserver.BankServer.Companion.error
import bankserver.BankServer.Companion.ok
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object HomeApi {

    /** What a device has asked to delete and been sent an SMS code for. */
    private class Pending(val what: String, val deviceCode: String, val code: String)

    private val pending = java.util.WeakHashMap<BankServer.Device, Pending>()

    /** The other device a request names by its device_code. */
    private fun other(c: Call, client: Bank.Client): String? = client.devices
        .filter { it["device_code"].asString != c.device.code }
        .firstOrNull { it["device_code"].asString == c.str("device_code") }
        ?.get("device_code")?.asString

    fun register(s: BankServer) {
        s.on(7) { c -> // GET_CARD_LIST (the cards area may answer it too)
            val client = c.client ?: return@on error("1", "Клиент не найден")
            AuthApi.account(c, client, c.device.token, cards = true)
        }
        s.on(24) { c -> // GET_NEWS_LIST: the bank's news, newest first
            val news = c.bank.seed.getAsJsonObject("home")?.getAsJsonArray("news") ?: JsonArray()
            ok().apply { add("news", JsonArray().apply { news.reversed().forEach { add(it) } }) }
        }
        s.on(125, 264) { c -> // Get_User_Devices
            val client = c.client ?: return@on error("1", "Клиент не найден")
            ok().apply { add("user_devices", JsonArray().apply { client.devices.forEach { add(it) } }) }
        }
        s.on(125, 265) { c -> // Start_Delete_User_Device: an SMS code for ending another device's session
            val client = c.client ?: return@on error("1", "Клиент не найден")
            val target = other(c, client) ?: return@on error("1", "Устройство не найдено")
            pending[c.device] = Pending("device", target, c.server.sendSms(c.device, client.phone))
            ok()
        }
        s.on(125, 266) { c -> // Finish_Delete_User_Device: the device is gone, it can no longer sign in by PIN
            val client = c.client ?: return@on error("1", "Клиент не найден")
            val p = pending[c.device]
            if (p == null || p.what != "device" || p.deviceCode != other(c, client)) return@on error("1", "Операция не найдена")
            if (p.code != c.str("sms_code")) return@on error("1", "Неверный SMS-код")
            pending.remove(c.device)
            client.devices.removeAll { it["device_code"].asString == p.deviceCode }
            ok()
        }
        s.on(125, 271) { c -> // Start_Delete_Account
            val client = c.client ?: return@on error("1", "Клиент не найден")
            pending[c.device] = Pending("account", "", c.server.sendSms(c.device, client.phone))
            ok()
        }
        s.on(125, 272) { c -> // Finish_Delete_Account: the client and its sessions are gone, its cards free
            val client = c.client ?: return@on error("1", "Клиент не найден")
            val p = pending[c.device]
            if (p == null || p.what != "account") return@on error("1", "Операция не найдена")
            if (p.code != c.str("sms_code")) return@on error("1", "Неверный SMS-код")
            pending.remove(c.device)
            c.bank.clients.remove(client.phone)
            c.bank.cardsOf(client.phone).forEach { it.owner = ""; it.is_default = "N" }
            c.device.token = ""
            ok()
        }
    }
}
