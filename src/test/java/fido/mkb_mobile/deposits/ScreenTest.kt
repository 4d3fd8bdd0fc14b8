package fido.mkb_mobile.deposits

import android.content.pm.ServiceInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import io.paperdb.Paper
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.misc.Unsafe

/** Helpers shared by the deposit and credit tests: the main screen's fragments, lists and sheets. */
abstract class ScreenTest : AppTest() {

    lateinit var main: MainActivity

    /**
     * Retrofit (2.9) hands enqueue() callbacks to the main thread only when it finds itself on
     * Dalvik; on the JVM they run on OkHttp's threads, where the sign-in's callbacks can't touch
     * lifecycles. This gives Retrofit its Android platform, as on a device.
     */
    @Before
    fun androidRetrofit() {
        // Paper keeps its first storage directory for the whole run: start from an empty one.
        Paper.book().destroy()
        val field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM")
        val android = Class.forName("retrofit2.Platform\$Android").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        @Suppress("DEPRECATION")
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), android)
    }

    /** The fragment the main graph shows now. */
    fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    inline fun <reified F : Fragment> await(): F { waitUntil { top() is F && top().view != null }; return top() as F }

    /**
     * The real sign-in up to the new-PIN screen, then the main screen. (AppTest.signIn can't pass
     * the PIN keypad yet: activity_pin_code's digit views carry no digits, and PinCodeActivity reads
     * the digit from the tapped view's text.)
     */
    fun signedIn(): MainActivity {
        launch(SplashActivity::class.java)
        val login = follow()
        waitUntil { login.findViewById<View>(R.id.sign_in_button) != null }
        click(login, R.id.sign_in_button)
        waitUntil { login.findViewById<View>(R.id.done_button) != null }
        type(login, R.id.phone_number, PHONE)
        type(login, R.id.password, PASSWORD)
        click(login, R.id.done_button)
        val sms = follow()
        type(sms, R.id.et_sms_code, server.lastSms[PHONE]!!)
        click(sms, R.id.done_button)
        follow()
        // The home screen asks Firebase Remote Config: give Firebase the component list a merged
        // manifest would carry, and an app to run in.
        if (FirebaseApp.getApps(app).isEmpty()) {
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName; name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    for (r in listOf("com.google.firebase.remoteconfig.RemoteConfigRegistrar", "com.google.firebase.abt.component.AbtRegistrar",
                        "com.google.firebase.installations.FirebaseInstallationsRegistrar"))
                        putString("com.google.firebase.components:$r", "com.google.firebase.components.ComponentRegistrar")
                }
            })
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build())
        }
        return launch(MainActivity::class.java)
    }

    /** A fragment of type [F] with a view, wherever it is hosted (pages of a ViewPager2 sit in the activity). */
    fun all(fm: FragmentManager = main.supportFragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified F : Fragment> find(): F {
        waitUntil { main.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            all().any { it is F && it.view?.isAttachedToWindow == true } }
        return all().first { it is F && it.view?.isAttachedToWindow == true } as F
    }

    /** Signs in and taps the home screen's operation tile with [id] (home_service_ids). */
    fun openTile(id: Int) {
        if (!::main.isInitialized) main = signedIn()
        val ids = main.resources.getIntArray(R.array.home_service_ids)
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_bank_operations)?.adapter != null }
        row(main.findViewById(R.id.recycler_bank_operations), ids.indexOf(id))
    }

    /** Taps row [pos] of [list] (or the view [child] inside it). */
    fun row(list: RecyclerView, pos: Int, child: Int = 0) {
        waitUntil {
            list.scrollToPosition(pos)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(pos) != null
        }
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == 0) item else item.findViewById<View>(child)).performClick()
    }

    /** The bottom sheet [owner] shows now. */
    fun sheet(owner: Fragment): DialogFragment {
        waitUntil { owner.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return owner.childFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
    }

    fun shownDialogText(): String = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).joinToString(" ") } ?: ""
}
