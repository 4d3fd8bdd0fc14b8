package fido.mkb_mobile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import bankserver.BankServer
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app under Robolectric against a fresh stand-in bank server. Activities the app starts
 * are followed with [follow]; [waitUntil] lets the main looper run until the app has answered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
abstract class AppTest {

    lateinit var server: BankServer
    val app: MKBApplication get() = RuntimeEnvironment.getApplication() as MKBApplication

    @Before
    fun startServer() {
        if (System.getenv("APP_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        io.paperdb.Paper.book().destroy()
        server = BankServer().start()
        System.setProperty("bank.url", server.url)
        staticServer = server.url
        if (!picassoSet) {
            // Pictures the code loads from its static content server come from this machine instead.
            Picasso.setSingletonInstance(Picasso.Builder(app).downloader(OkHttp3Downloader(OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val url = chain.request().url
                    chain.proceed(chain.request().newBuilder().url(staticServer.toHttpUrl().resolve(url.encodedPath)!!).build())
                }.build())).build())
            picassoSet = true
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
    }

    /** The screens this test started; they end with it, as the app's process would, so none outlives it. */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Closes the screens this test started but [keep]: those Android has finished or cleared by now, or at the end all. */
    fun closeScreens(keep: Activity? = null) = screens.filter { it.get() !== keep }.forEach { try { it.close() } catch (e: Exception) { } }

    @After
    fun stopServer() {
        closeScreens()
        server.stop()
    }

    /** Lets the main looper (and the clock) run until [cond] holds. */
    fun waitUntil(timeoutMs: Long = 30000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Starts an activity as the user would, forgetting activities started before. */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        while (shadowOf(app).nextStartedActivity != null) continue
        return Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).also { screens += it }.setup().get()
    }

    /** What Robolectric's controller of [started] holds now: a new activity once Android has recreated it. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> latest(started: A): A = (ShadowActivity::class.java.getDeclaredField("controller")
        .apply { isAccessible = true }.get(shadowOf(started)) as ActivityController<*>).get() as A

    /** Launches the activity the app started last (Robolectric only records the intent). */
    fun follow(timeoutMs: Long = 30000): Activity {
        var intent: Intent? = null
        waitUntil(timeoutMs) { intent = shadowOf(app).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()
    }

    /** The fragment of the navigation host's current destination. */
    fun destination(activity: Activity): Fragment? = ((activity as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.firstOrNull { it is NavHostFragment } as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    /** The view of the screen showing: the current destination of a navigation host, or the window. */
    fun screen(activity: Activity): View = destination(activity)?.view ?: activity.window.decorView

    fun <V : View> view(activity: Activity, id: Int): V? = screen(activity).findViewById(id)

    fun click(activity: Activity, id: Int) {
        waitUntil { view<View>(activity, id) != null }
        view<View>(activity, id)!!.performClick()
    }

    /** Taps the view [id] of the screen showing as a finger does: see [tap]. */
    fun tap(activity: Activity, id: Int) {
        waitUntil { view<View>(activity, id) != null }
        tap(view<View>(activity, id)!!)
    }

    /**
     * Touches the centre of [v] as a finger does, once it is shown, enabled, of some size, scrolled into
     * its window (as a user scrolls to it) and not covered by another view: a down and an up event go to
     * its window's root, which hands them on as Android does.
     */
    fun tap(v: View) {
        var why: String? = null
        try {
            waitUntil { why = unreachable(v); why == null }
        } catch (e: AssertionError) {
            throw AssertionError("cannot tap ${name(v)}: $why")
        }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t + if (action == MotionEvent.ACTION_UP) 60 else 0, action, x, y, 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Why a finger can't reach [v] now, or null if it can; scrolls it into view first, as a user would. */
    private fun unreachable(v: View): String? {
        if (!v.isAttachedToWindow || !v.isShown) return "not shown"
        if (!v.isEnabled) return "disabled"
        if (v.width == 0 || v.height == 0) return "of size ${v.width}x${v.height}"
        val root = v.rootView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        var x = at[0] + v.width / 2
        var y = at[1] + v.height / 2
        if (x !in 0 until root.width || y !in 0 until root.height || !Rect().let { v.getGlobalVisibleRect(it) && it.contains(x, y) }) {
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            v.getLocationInWindow(at)
            x = at[0] + v.width / 2
            y = at[1] + v.height / 2
        }
        if (x !in 0 until root.width || y !in 0 until root.height) return "centre ($x, $y) outside the window ${root.width}x${root.height}"
        if (!Rect().let { v.getGlobalVisibleRect(it) && it.contains(x, y) }) return "centre ($x, $y) clipped by its parents"
        val top = topmost(root, x, y) ?: return "nothing drawn at ($x, $y)"
        var p: View? = top
        while (p != null && p !== v) p = p.parent as? View
        return if (p == null) "covered by ${name(top)}" else null
    }

    /** The topmost view drawn at ([x], [y]) of the window: a leaf, or a group with a background or a click listener where no child is drawn. */
    private fun topmost(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE || view.alpha == 0f || !Rect().let { view.getGlobalVisibleRect(it) && it.contains(x, y) }) return null
        if (view !is ViewGroup) return view
        val children = (0 until view.childCount).map { view.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
        for (child in children.reversed()) topmost(child.value, x, y)?.let { return it }
        return if (view.background != null || view.isClickable || view.parent !is View) view else null
    }

    private fun name(v: View): String = (if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null } else null)
        ?.let { "${v.javaClass.simpleName} $it" } ?: v.javaClass.simpleName

    fun type(activity: Activity, id: Int, text: String) {
        waitUntil { view<View>(activity, id) != null }
        view<TextView>(activity, id)!!.text = text
    }

    /**
     * Types [text] into the field [id] as a user does: a tap focuses it, then each character goes in
     * through the field's input connection, as from the keyboard, so its masks and watchers run.
     */
    fun typeIn(activity: Activity, id: Int, text: String) {
        tap(activity, id)
        val v = view<TextView>(activity, id)!!
        val input = v.onCreateInputConnection(EditorInfo())!!
        for (c in text) {
            input.commitText(c.toString(), 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits for a dialog showing [message] (a progress dialog shown before or after it does not count). */
    fun errorShown(message: String) = waitUntil {
        ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).any { t -> t.contains(message) } }
    }

    /** The SMS code the server sent to the phone last, once it has sent one. */
    fun smsCode(phone: String = PHONE): String {
        waitUntil { server.lastSms[phone] != null }
        return server.lastSms[phone]!!
    }

    /** Enters a PIN on the PIN screen's keypad. */
    fun enterPin(pinScreen: Activity, pin: String) {
        for (d in pin) tap(pinScreen, pinScreen.resources.getIdentifier("num_$d", "id", pinScreen.packageName))
    }

    /**
     * The first sign-in on a device, as a client does it: welcome, phone and password, the SMS
     * code the server sent, the new PIN twice. Returns the main screen.
     */
    fun signIn(phone: String = PHONE, password: String = PASSWORD, pin: String = PIN): MainActivity {
        launch(SplashActivity::class.java)
        val login = follow()
        waitUntil { login.findViewById<View>(R.id.sign_in_button) != null }
        tap(login, R.id.sign_in_button)
        return completeSignIn(login, phone, password, pin)
    }

    /** From the sign-in screen: phone, password, the SMS code sent, then the new PIN twice. */
    fun completeSignIn(login: Activity, phone: String, password: String, pin: String): MainActivity {
        waitUntil { login.findViewById<View>(R.id.done_button) != null }
        type(login, R.id.phone_number, phone.removePrefix("998"))
        type(login, R.id.password, password)
        tap(login, R.id.done_button)
        val sms = follow()
        type(sms, R.id.et_sms_code, smsCode(phone))
        tap(sms, R.id.done_button)
        val pinScreen = follow()
        enterPin(pinScreen, pin)
        enterPin(pinScreen, pin)
        return follow() as MainActivity
    }

    companion object {
        private var picassoSet = false
        private var staticServer = ""
        const val PHONE = "998901234567"
        const val PASSWORD = "Qwerty12@"
        const val PIN = "1234"

        /** Every shown text of a view tree, in order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(view: View, file: File) {
            val bmp = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bmp))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
