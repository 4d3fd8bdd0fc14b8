/*
 * Runs the launch screen. When SecurityCheck.isFromEmulator is true it shows only a blocking
 * dialog. Otherwise it needs the phone-state permission and a connection, then plays two scale
 * animations on the logo before routing the user. Control runs onCreate → init → startAnim (twice)
 * → enter, and onRequestPermissionsResult calls init again after a grant. The end of the second
 * animation picks the next screen from the stored PIN.
 */
package fido.mkb_mobile.ui.activity.splash

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.ui.activity.LoginActivity
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import io.paperdb.Paper
import uz.fido_biznes.utils.security.SecurityCheck

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Target scale of the second pass; end is the target of the first.
     */
    private var start = .7f
    private val end = .3f
    private lateinit var anim: AnimatorSet
    /**
     * True until the second pass is scheduled, so the second pass's end reaches enter instead of
     * looping.
     */
    private var shouldRepeat = true
    private val splashViewModel: SplashViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (!SecurityCheck.isFromEmulator) {
            init()
        } else
            showDialogMessage("Не разрешено использовать это приложение на эмуляторе во избежение каких-либо мошенничеств и сохранения данных в безопасности!")


    }

    private fun init() {
        // A missing permission triggers a request and stops here; a grant re-enters init from
        // onRequestPermissionsResult. Without a connection nothing further happens.
        if (checkPermission()) {
            if (checkForInternet()) {
                startAnim(end)
            }
        }
    }

    private fun startAnim(end: Float) {
        val images = findViewById<AppCompatImageView>(R.id.images)
        val scaleAnim = AnimatorSet()
        scaleAnim.playTogether(
            ObjectAnimator.ofFloat(
                images,
                View.SCALE_X,
                end
            ),
            ObjectAnimator.ofFloat(
                images,
                View.SCALE_Y,
                end
            )
        )
        anim = scaleAnim
        // 1.5 s per pass, so about 3 s before routing.
        scaleAnim.duration = (1000 * 1.5).toLong()
        scaleAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Plays the scale animation a second time before moving on
                if (shouldRepeat) {
                    // The parameter shadows the field end. First pass: 0.3 ≠ 0.7, so the logo
                    // shrinks to 0.3, then grows back to 0.7.
                    startAnim(if (end == start) end else start)
                    shouldRepeat = false
                } else {
                    enter()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
        scaleAnim.start()
    }

    private fun enter() {
        // Written as false on every launch before routing.
        Paper.book().write("isBolean", false)
        val pin: String = Paper.book().read("client_pin", "")
        // The empty default means no stored PIN, which sends the user to login; a stored PIN goes
        // to PIN entry with operation sign_in.
        if (pin.isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            setUserKey(pin)
            val intent = Intent(this, PinCodeActivity::class.java)
            intent.putExtra("operation", "sign_in")
            startActivity(intent)
            finish()
        }

    }

    private fun showDialogMessage(error: String) {
        if (applicationContext == null) return
        // Showing a dialog on a destroyed activity fails, so this returns silently.
        if (this.isDestroyed) return
        val builderSingle = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builderSingle.setTitle(getString(R.string.error_data))
        builderSingle.setMessage(error)
        builderSingle.setCancelable(false)
        builderSingle.setPositiveButton("Выйти") { dialog, which ->
            finish()
        }
        // Starts a fresh SplashActivity and finishes this one, so the emulator check runs again
        // from onCreate.
        builderSingle.setNegativeButton("Повторить") { dialog, which ->
            dialog.dismiss()
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
        val dialog = builderSingle.create()
        dialog.show()
        // Buttons exist only after show(), so they are coloured afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.red))
    }

    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                READ_PHONE_STATE
            )
            // The request is asynchronous; the user's answer arrives in
            // onRequestPermissionsResult.
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are paired with permissions by index. Only the first phone-state entry is
        // handled, and an empty result array does nothing.
        for ((i, item) in grantResults.withIndex()) {
            if (permissions[i] == Manifest.permission.READ_PHONE_STATE) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    showAppSettingsDialog(
                        Settings.ACTION_APPLICATION_SETTINGS,
                        "Для повышения защиты вашего аккаунта, необходимо дать разрешение на состояния телефона"
                    )
                } else {
                    init()
                }
                break
            }
        }
    }

    override fun onDestroy() {
        // anim is set only once startAnim runs. Listeners are removed before cancel because cancel
        // fires onAnimationEnd, which would otherwise restart the animation or call enter on a
        // destroyed activity.
        if (::anim.isInitialized) {
            anim.removeAllListeners()
            anim.cancel()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * The request code sent with the permission request. The result handler matches on the
         * permission name, not on this code.
         */
        const val READ_PHONE_STATE = 1
    }


}
