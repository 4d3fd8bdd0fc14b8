package fido.mkb_mobile.home

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.LoginActivity
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings.ChangeLanguageBottomSheet
import fido.mkb_mobile.utils.preferense_del.PreferencesImpl
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 8, 5, 6, 7: settings, change password, sessions, delete account. */
class SettingsTest : MainScreenTest() {

    private val client get() = server.bank.clients[PHONE]

    /** Settings, reached as a client does: the "more" tab, its profile page, the settings row. */
    private fun settings(row: Int) {
        start()
        openSettings(row)
    }

    private fun openSettings(row: Int) {
        tab(R.id.menuMoreFragment)
        at<Fragment>(R.id.menuMoreFragment)
        tapRow(v(R.id.operations, profilePage()), 3)
        tapRow(v(R.id.operations, at<Fragment>(R.id.settingsFragment).requireView()), row)
    }

    private fun dialog(): View {
        waitUntil { current()!!.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return current()!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    /** Settings' language sheet, its row [row]: the app restarts from the splash and the PIN into the main screen, whose tab names it returns. */
    private fun changeLanguage(row: Int): List<String> {
        openSettings(1)
        waitUntil { current()!!.childFragmentManager.fragments.any { it is ChangeLanguageBottomSheet && it.view != null } }
        tap(row, dialog())
        val splash = follow()
        assertTrue(splash is SplashActivity)
        val pin = follow()
        enterPin(pin, PIN)
        main = follow() as MainActivity
        at<Fragment>(R.id.menuHomeFragment)
        return shown(main.findViewById(R.id.bottom_navigation))
    }

    @Test
    fun eachLanguageChosenShowsOnTheNextScreensInAnyOrder() {
        start()
        assertEquals(listOf("Асосий", "Тўловлар", "Чат", "Яна"), changeLanguage(R.id.layout_uzb_c))
        assertEquals("uzc", Paper.book().read<String>("selected_language"))
        assertEquals(listOf("Home", "Payments", "Chat", "More"), changeLanguage(R.id.layout_english))
        assertEquals(listOf("Главная", "Платежи", "Чат", "Ещё"), changeLanguage(R.id.layout_russian))
    }

    @Test
    fun theDarkThemeTurnsTheScreensDarkAndStaysAfterARestart() {
        settings(8)
        closeScreens(keep = main) // the sign-in screens, which night mode would recreate too
        try {
            tap(R.id.black_theme, at<Fragment>(R.id.themeFragment).requireView())
            waitUntil { dark(main) }
            // A new start of the app: night mode as a new process has it, the application, the splash and the PIN screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            app.onCreate()
            launch(SplashActivity::class.java)
            assertTrue(dark(follow()))
        } finally { // the next tests run in this process, where both outlive the app
            PreferencesImpl.instanse(app).setThemeString("THEME_LIGHT")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }

    private fun dark(screen: android.app.Activity) =
        screen.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES &&
            ContextCompat.getColor(screen, R.color.mainBackgroundColor) == 0xFF121212.toInt()

    @Test
    fun clearCacheEmptiesItAndGoesToLogin() {
        settings(2)
        val junk = java.io.File(app.cacheDir, "junk").apply { writeText("x") }
        tap(R.id.buttonSave, dialog())
        assertFalse(junk.exists())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun changePasswordReachesTheServer() {
        settings(4)
        at<Fragment>(R.id.changePasswordFragment)
        put(R.id.et_new_password, "Newpass1@")
        put(R.id.et_confirm_password, "Newpass1@")
        tap(R.id.done_button)
        at<Fragment>(R.id.successFragment)
        assertEquals("Newpass1@", client!!.password)
        // The next operation is keyed with the new password.
        main.navController.navigate(R.id.userDevicesFragment)
        at<Fragment>(R.id.userDevicesFragment)
        waitUntil { v<android.widget.TextView>(R.id.text_name).text.isNotEmpty() } // this device, as the bank lists it
    }

    @Test
    fun changePasswordRefusesAMismatchedConfirmation() {
        settings(4)
        at<Fragment>(R.id.changePasswordFragment)
        put(R.id.et_new_password, "Newpass1@")
        put(R.id.et_confirm_password, "Newpass2@")
        tap(R.id.done_button)
        assertEquals(main.getString(R.string.password_do_not_match), ShadowToast.getTextOfLatestToast())
        assertEquals(PASSWORD, client!!.password)
    }

    private fun otherDevice(code: String = "tablet01") {
        client!!.devices += JsonObject().apply {
            addProperty("device_code", code); addProperty("device_type", "I"); addProperty("device_name", "iPad")
            addProperty("state", "1"); addProperty("created_on", "01.02.2024 10:00"); addProperty("modified_on", "01.02.2024 10:00")
        }
    }

    @Test
    fun anotherDeviceSessionIsEndedWithAnSmsCode() {
        otherDevice()
        otherDevice("tablet02") // of the same type: the chosen one is ended
        settings(7)
        val list = v<RecyclerView>(R.id.recycler_view, at<Fragment>(R.id.userDevicesFragment).requireView())
        waitUntil { list.adapter?.itemCount == 2 }
        assertTrue(rowTexts(list).contains("iPad"))
        tapRow(list, 1)
        tap(R.id.buttonDelete, dialog())
        confirmSms()
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(listOf("tablet01", "a1b2c3d4e5f60708"), client!!.devices.map { it["device_code"].asString })
    }

    @Test
    fun aWrongSmsCodeKeepsTheSession() {
        otherDevice()
        settings(7)
        val list = v<RecyclerView>(R.id.recycler_view, at<Fragment>(R.id.userDevicesFragment).requireView())
        tapRow(list, 0)
        tap(R.id.buttonDelete, dialog())
        val sms = follow()
        val code = server.lastSms[PHONE]!!
        type(sms, R.id.et_sms_code, if (code == "11111") "22222" else "11111")
        tap(sms, R.id.done_button)
        errorShown("Неверный SMS-код")
        assertFalse(sms.isFinishing)
        assertEquals(2, client!!.devices.size)
    }

    @Test
    fun deletingTheAccountEndsTheClient() {
        settings(3)
        tap(R.id.buttonSave, dialog())
        val sms = follow()
        type(sms, R.id.et_sms_code, server.lastSms[PHONE]!!)
        tap(sms, R.id.done_button)
        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertNull(client)
        assertEquals("", Paper.book().read<String>("client_pin"))
    }
}
