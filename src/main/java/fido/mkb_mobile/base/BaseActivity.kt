/*
 * Base activity that screens extend for shared behaviour. It applies the stored language during
 * construction and clears the shared PAUSE_TIME on resume for every screen except MainActivity. It
 * checks connectivity, shows a retry snackbar when offline, and reads BaseResponse result codes to
 * decide between success, re-entering the PIN, or an error alert. Progress dialog calls go through
 * a coroutine scope on the main thread whose job is cancelled in onDestroy. Alert dialogs share
 * the single alertDialog field.
 */
package fido.mkb_mobile.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import fido.mkb_mobile.R
import fido.mkb_mobile.extensions.startActivityWithClearTask
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.ui.dialogs.ProgressBarDialog
import fido.mkb_mobile.network.interfaces.rest.crypto.Digest
import io.paperdb.Paper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds at most one progress dialog. A dismissed instance stays referenced until the next show
     * call replaces it.
     */
    private var progressBarDialog: ProgressBarDialog? = null
    private var alertDialog: AlertDialog? = null

    init {
        // Runs during construction, before the activity has loaded resources. ContextThemeWrapper
        // rejects applyOverrideConfiguration once resources have been obtained.
        updateConfig(this)
    }

    companion object {
        /**
         * Shared by every BaseActivity through the companion. onResume sets it back to 0 on any
         * screen that is not MainActivity.
         */
        var PAUSE_TIME: Long = 0
    }

    override fun onResume() {
        super.onResume()
        if (this !is MainActivity)
            PAUSE_TIME = 0
    }

    override fun onDestroy() {
        // Cancelling the job drops queued progress launches, so they cannot touch the dialog after
        // the activity is gone.
        job.cancel()
        super.onDestroy()
    }

    private fun updateConfig(wrapper: ContextThemeWrapper) {
        // Falls back to "ru" when nothing is stored. For example, a stored "en" gives Locale("en")
        // as both the process default and this activity's override.
        val selectedLanguage: String = Paper.book().read("selected_language", "ru")

        val locale = Locale(selectedLanguage)
        Locale.setDefault(locale)

        val configuration = Configuration()
        configuration.setLocale(locale)

        // The override Configuration carries only the locale, so other configuration fields keep
        // their normal values.
        wrapper.applyOverrideConfiguration(configuration)
    }

    fun checkForInternet(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork != null) {
            // Only Wi-Fi and mobile networks count as online. A null network, or any other active
            // type, falls through to the offline path.
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                return true
        }
        // Offline path: the spinner is hidden, and an indefinite snackbar is shown whose repeat
        // action restarts the app at SplashActivity on a cleared task.
        this.hideProgress()
        val snackBar =
            Snackbar.make(this.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
        // Overrides the LENGTH_LONG passed to make(), so the snackbar stays until the user acts.
        snackBar.duration = Snackbar.LENGTH_INDEFINITE
        snackBar.setActionTextColor(this.resources.getColor(android.R.color.white))
        snackBar.setAction(R.string.repeat) {
            startActivityWithClearTask(SplashActivity::class.java)
        }
        snackBar.setText(this.getString(R.string.please_check_internet_connection))
        snackBar.show()
        return false
    }

    private val job = Job()
    /**
     * Work runs on Dispatchers.Main, so dialog calls happen on the UI thread in the order they
     * were launched, after the caller returns.
     */
    private val coroutineScope = CoroutineScope(job + Dispatchers.Main)

    fun showProgress() {
        this.coroutineScope.launch {
            // If a dialog is already showing, nothing happens. A dismissed dialog is replaced by a
            // fresh instance rather than shown again.
            if (progressBarDialog != null) {
                if (progressBarDialog!!.isShowing) {
                    // dialog is showing
                } else {
                    progressBarDialog = ProgressBarDialog(this@BaseActivity, null)
                    progressBarDialog!!.show()
                }
            } else {
                progressBarDialog = ProgressBarDialog(this@BaseActivity, null)
                progressBarDialog!!.show()
            }
        }
    }

    fun showProgressWithText(progressText: String?) {
        this.coroutineScope.launch {
            // While a dialog is showing, the new progressText is ignored and the old text stays.
            if (progressBarDialog != null) {
                if (progressBarDialog!!.isShowing) {
                    // dialog is showing
                } else {
                    progressBarDialog = ProgressBarDialog(this@BaseActivity, progressText)
                    progressBarDialog!!.show()
                }
            } else {
                progressBarDialog = ProgressBarDialog(this@BaseActivity, progressText)
                progressBarDialog!!.show()
            }
        }
    }

    fun hideProgress() {
        this.coroutineScope.launch {
            // Only dismisses the dialog. The reference is kept, so a later show sees isShowing
            // false and builds a new dialog.
            if (progressBarDialog != null) {
                progressBarDialog!!.dismiss()
            }
        }
    }

    /**
     * Returns true for result "0" and for any object that is not a BaseResponse. For "-3" it opens
     * PinCodeActivity with operation "session_time_out" and shows no alert. For "101" or "111" the
     * text comes from the errorMessage resource id. Every other code shows msg. Each failing case
     * returns false.
     */
    fun checkForError(response: Any): Boolean {
        if (response is BaseResponse) {
            if (response.result.equals("0"))
                return true
            else {
                if (response.result.equals("-3")) {
                    val intent = Intent(this, PinCodeActivity::class.java)
                    intent.putExtra("operation", "session_time_out")
                    startActivity(intent)
                    return false
                }
                if (response.result.equals("101") || response.result.equals("111")) {
                    val errorMessage = getString(response.errorMessage!!)
                    errorMessage(errorMessage)
                } else errorMessage(response.msg)
            }
            return false
        }
        return true
    }

    open fun errorMessage(message: String, title: String = getString(R.string.error_data)) {
        var message = message
        // Only the exact text "no data found" is replaced by the localized string.
        if (message == "no data found")
            message = getString(R.string.no_data_found)
        if (applicationContext == null)
            return
        // No dialog is built once the activity is destroyed.
        if (isDestroyed)
            return
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.MyDialogTheme)
        if (title.isNotEmpty())
            builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("ОK") { dialog, which ->
            dialog.cancel()
        }
        alertDialog = builder.create()
        alertDialog?.show()
        // getButton only returns buttons after show(), so the colour is set after showing the
        // dialog.
        val btnPositive = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        btnPositive!!.setTextColor(
            ContextCompat.getColor(
                this@BaseActivity,
                R.color.colorPrimary
            )
        )
    }

    /**
     * action is an Intent action string that the positive button starts. The dialog cannot be
     * cancelled, so the user must pick one of the two buttons.
     */
    open fun showAppSettingsDialog(action: String?, message: String) {
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.MyDialogTheme)
        builder.setTitle("Разрешение")
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton("Войти в настройки") { dialog, _ ->
            val intent = Intent(action)
            startActivity(intent)
            alertDialog?.dismiss()
        }
        builder.setNegativeButton("Отмена") { _, _ ->
            alertDialog?.dismiss()
        }
        // Overwrites alertDialog, so the button callbacks dismiss whichever dialog the field holds
        // when they run.
        alertDialog = builder.create()
        alertDialog?.show()
        val btnPositive = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        btnPositive!!.setTextColor(
            ContextCompat.getColor(
                this@BaseActivity,
                R.color.colorPrimary
            )
        )
        val btnNegative = alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
        btnNegative!!.setTextColor(
            ContextCompat.getColor(
                this@BaseActivity,
                R.color.red
            )
        )
    }

    fun setUserKey(str: String) {
        // Stores the digest of str under "client_key", not str itself.
        val hash = Digest.getDigest(str.toByteArray())
        Paper.book().write("client_key", hash)
    }

    open fun showMessageWithListener(
        title: String,
        message: String?,
        baseInterface: BaseInterface
    ) {
        if (applicationContext == null)
            return
        if (isDestroyed)
            return
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.MyDialogTheme)
        if (title.isNotEmpty())
            builder.setTitle(title)
        builder.setMessage(message)
        // The back button closes the dialog first, then hands control to the caller's
        // onBackPressedInterface.
        builder.setPositiveButton(this.getString(R.string.back)) { dialog, _ ->
            dialog.cancel()
            baseInterface.onBackPressedInterface()
        }
        alertDialog = builder.create()
        alertDialog?.show()
        val btnPositive = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        btnPositive!!.setTextColor(
            ContextCompat.getColor(
                this@BaseActivity,
                R.color.colorPrimary
            )
        )
    }
}
