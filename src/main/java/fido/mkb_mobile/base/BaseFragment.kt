/*
 * Base fragment for the app's screens: it checks connectivity, shows snackbars, and passes
 * progress, error and dialog display to the hosting BaseActivity. The progress, error and dialog
 * helpers cast the host to BaseActivity, so the fragment must live inside one. checkForError turns
 * a BaseResponse result code into a pass or fail, showing a message or opening the PIN screen on
 * failure. The offline snackbar and the error paths hide the progress indicator before showing
 * anything.
 */
package fido.mkb_mobile.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import fido.mkb_mobile.R
import fido.mkb_mobile.extensions.startActivityWithClearTask
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.utils.preferense_del.IPreferences
import fido.mkb_mobile.utils.preferense_del.PreferencesImpl

abstract class BaseFragment : Fragment() {

    /**
     * Lazy, so that requireContext runs on first use rather than at construction; first use must
     * happen while the fragment is attached.
     */
    val preferense: IPreferences by lazy {
        PreferencesImpl.instanse(requireContext())
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. Otherwise it returns false and
     * shows an indefinite snackbar whose repeat action restarts the app at SplashActivity on a
     * cleared task. If there is no view, it still returns false but shows nothing.
     */
    fun checkForInternet(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return if ((networkInfo != null) && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
        ) {
            true
        } else {
            hideProgress()
            val snackbar = view?.let { Snackbar.make(it, "", Snackbar.LENGTH_LONG) }
            snackbar?.duration = Snackbar.LENGTH_INDEFINITE
            snackbar?.setActionTextColor(resources.getColor(android.R.color.black))
            snackbar?.setAction(R.string.repeat) {
                requireActivity().startActivityWithClearTask(SplashActivity::class.java)
            }
            snackbar?.setText(this.getString(R.string.please_check_internet_connection))
            snackbar?.show()
            false
        }
    }

    /**
     * Short red-tinted message; it is skipped when the fragment has no view.
     */
    fun showSnackBar(msg: String) {
        val snackbar = view?.let { Snackbar.make(it, msg, Snackbar.LENGTH_SHORT) }
        snackbar?.setActionTextColor(resources.getColor(android.R.color.white))
        snackbar?.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.red))
        snackbar?.show()
    }

    fun showProgress() {
        (activity as BaseActivity).showProgress()
    }

    fun showProgressWithText(progressText: String?) {
        (activity as BaseActivity).showProgressWithText(progressText)
    }

    fun hideProgress() {
        (activity as BaseActivity).hideProgress()
    }

    /**
     * Any object that is not a BaseResponse passes. For example, a result of "1" with msg "Bad
     * PIN" shows "Bad PIN" and returns false, while "-3" opens PinCodeActivity with operation
     * "session_time_out".
     */
    fun checkForError(response: Any): Boolean {
        when (response) {
            is BaseResponse -> {
                return when (response.result) {
                    "0" -> {
                        true
                    }
                    "1" -> {
                        errorMessage(response.msg)
                        false
                    }
                    "-3" -> {
                        hideProgress()
                        val intent = Intent(requireActivity(), PinCodeActivity::class.java)
                        intent.putExtra("operation", "session_time_out")
                        startActivity(intent)
                        false
                    }
                    "101" -> {
                        // For codes 101 and 111, errorMessage is used as a string resource id and
                        // must not be null.
                        errorMessage(this.getString(response.errorMessage!!))
                        false
                    }
                    "111" -> {
                        errorMessage(this.getString(response.errorMessage!!))
                        false
                    }
                    "404" -> {
                        errorMessage(response.msg)
                        false
                    }
                    else -> {
                        errorMessage(response.msg)
                        false
                    }
                }
            }
            else -> {
                return true
            }
        }
    }

    /**
     * The JvmName is needed because this extension compiles to the same JVM signature as
     * checkForError(Any).
     */
    @JvmName("checkForErrorOf")
    fun Any.checkForError(): Boolean = checkForError(this)

    fun errorMessage(errorText: String) {
        hideProgress()
        (requireActivity() as BaseActivity).errorMessage(errorText, getString(R.string.error_data))
    }

    /**
     * Posted to the UI thread, so it can be called from background callbacks.
     */
    fun showAppSettingsDialog(action: String, message: String) {
        requireActivity().runOnUiThread {
            (requireActivity() as BaseActivity).showAppSettingsDialog(
                action,
                message
            )
        }
    }


    fun showMessageWithListener(title: String, message: String, baseInterface: BaseInterface) {
        (requireActivity() as BaseActivity).showMessageWithListener(title, message, baseInterface)
    }
}
