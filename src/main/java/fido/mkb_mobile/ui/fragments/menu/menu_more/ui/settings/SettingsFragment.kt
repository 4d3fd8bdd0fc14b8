/*
 * Builds the settings screen as a list of rows and turns a tapped row position into a dialog, a
 * navigation step or a system intent. Row titles, descriptions and icons come from two string
 * arrays and one local array, matched by index. The adapter and the dialogs are given this
 * fragment as BaseInterface, so the overrides here are how they call back into it. Fingerprint
 * login is a flag stored in Paper under "fingerprint". It is set to true only after a successful
 * biometric prompt, and the list is rebuilt each time the flag is set to false. Changing the
 * language or clearing the cache ends by relaunching the app from a new activity.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentSettingsBinding
import fido.mkb_mobile.extensions.startActivityWithClearTask
import fido.mkb_mobile.ui.activity.LoginActivity
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.ui.dialogs.MainDialog
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.LocaleHelper
import fido.mkb_mobile.utils.Logger
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.io.File
import java.util.Locale
import java.util.concurrent.Executors

@AndroidEntryPoint
class SettingsFragment : BaseInterface, View.OnClickListener, Hilt_SettingsFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Replaced with a new adapter, not updated in place, so that every row binds again.
     */
    private var settingsAdapter: SettingsAdapter? = null
    /**
     * Row order matches the index in the titles array, and that index is the position
     * openServicesItem switches on.
     */
    private var operations = ArrayList<MoreItemNew>()
    /**
     * Holds the most recent language sheet. A new one is created on every tap of row 1.
     */
    private var dialogChangeDialog: ChangeLanguageBottomSheet? = null
    private val viewModel: MenuHomeViewModel by viewModels()
    /**
     * A single background thread that receives the biometric callbacks, which is why
     * changeStateFingerprint moves adapter work back to the UI thread. It is shut down in
     * onDestroy.
     */
    private val fingerprintExecutor = Executors.newSingleThreadExecutor()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root view to the container
        // itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appVersion.text =
            getString(R.string.app_version, "3.0.44")
        binding.appBar.back.setOnClickListener { pop() }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.settings)
        // The font is loaded from assets each time the view is created and is used for both the
        // collapsed and the expanded title.
        val typeface1 = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(
            typeface1
        )
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(
            typeface1
        )
        // The titles array sets the loop count, so the descriptions array and the ten icon names
        // must have at least as many entries, or indexing throws.
        val operationTitles = binding.operations.resources.getStringArray(
            R.array.settings_operations_title
        )
        val operationsDesc = binding.operations.resources.getStringArray(
            R.array.settings_operations_desc
        )
        // Icon names, one per settings row
        val icons = arrayOf(
            "touch_id",
            "ic_language",
            "clear_cache",
            "delete_account",
            "change_password",
            "support_phones",
            "mail",
            "mail",
            "settings",
            "mail"
        )


        // A new list on every view creation keeps rows from doubling when the fragment comes back
        // from the back stack.
        operations = ArrayList()
        for (i in operationTitles.indices) {
            if (i == 1) {
                // The language row shows the current language instead of a description
                val title = operationTitles[i]
                val currentLanguage = LocaleHelper.getStringLanguage(binding.operations.context)
                operations.add(MoreItemNew(i, title, currentLanguage, icons[i], ""))
            } else {
                val title = operationTitles[i]
                val desc = operationsDesc[i]
                operations.add(MoreItemNew(i, title, desc, icons[i], ""))
            }
        }
        binding.operations.setHasFixedSize(true)
        binding.operations.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.operations.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        // The adapter receives this fragment as its callback.
        settingsAdapter = SettingsAdapter(this, operations, requireContext())
        binding.operations.adapter = settingsAdapter
    }

    /**
     * Turning the switch on goes through a biometric prompt first, and the flag is written only in
     * onAuthenticationSucceeded. Turning it off writes false at once, with no prompt.
     */
    override fun changeFingerprintState(state: Boolean) {
        if (state) {
            isFingerEnable(state)
        } else {
            changeStateFingerprint(false)
        }
    }

    private fun changeStateFingerprint(state: Boolean) {
        // Read with a default of false. The elvis operator also maps a null read to false.
        val isFingerprintEnabled = Paper.book().read("fingerprint", false) ?: false

        // The value is written only when it differs from the stored one.
        if (isFingerprintEnabled != state) {
            Paper.book()
                .write("fingerprint", state)
        }

        // This can run on fingerprintExecutor, so the adapter swap is posted to the UI thread. A
        // new adapter redraws every row, so the switch shows off again after a cancelled or failed
        // prompt. Enabling never rebuilds the list.
        if (!state) {
            requireActivity().runOnUiThread {
                settingsAdapter = SettingsAdapter(this, operations, requireContext())
                binding.operations.adapter = settingsAdapter
            }
        }
    }

    /**
     * Calls super first, then setLocale, which relaunches the app.
     */
    override fun changeLanguage(lang: String) {
        super.changeLanguage(lang)
        setLocale(lang)
    }

    /**
     * fingerprintState only gates the write on success. changeFingerprintState always passes true
     * here.
     */
    private fun isFingerEnable(fingerprintState: Boolean) {
        val biometricPrompt = BiometricPrompt(this, fingerprintExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    Logger.writeErrorLog(errorCode.toString())
                    Logger.writeErrorLog(errString.toString())
                    // Every error, including the user pressing the negative button, sets the
                    // stored flag back to false.
                    changeStateFingerprint(false)
                    // 11: no biometrics enrolled on the device
                    if (errorCode == 11) {
                        var message: String
                        val action: String
                        // The manufacturer name is lowercased before matching. On "samsung" the
                        // dialog targets the security settings screen, and on any other device the
                        // general settings screen. The message is the same in both cases.
                        when (Build.MANUFACTURER.toLowerCase()) {
                            "samsung" -> {
                                action = Settings.ACTION_SECURITY_SETTINGS
                                message = getString(R.string.please_turn_on_fingerprint)
                            }
                            else -> {
                                action = Settings.ACTION_SETTINGS
                                message = getString(R.string.please_turn_on_fingerprint)
                            }
                        }
                        showAppSettingsDialog(
                            action, message
                        )
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    if (fingerprintState) changeStateFingerprint(true)
                }

                // Called for each attempt that is not recognised while the prompt stays open. Each
                // one writes false and rebuilds the list, and a later success in the same prompt
                // writes true again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    changeStateFingerprint(false)
                }
            })

        // BiometricPrompt requires negative button text unless device credentials are allowed, and
        // the builder throws without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.enter_fingerprint_or_faceid))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        // Handler() binds to the calling thread's looper, so authenticate runs after the current
        // message on that thread finishes.
        Handler().post {
            biometricPrompt.authenticate(promptInfo)
        }
    }


    /**
     * Positions match row indices. Position 0 and any value above 9 have no branch and do nothing.
     */
    override fun openServicesItem(position: Int) {
        when (position) {
            1 -> {
                dialogChangeDialog = ChangeLanguageBottomSheet(this@SettingsFragment)
                dialogChangeDialog!!.show(childFragmentManager, "")
            }

            2 -> {
                // Given this fragment so that confirming can reach clearCache through
                // BaseInterface.
                ClearCacheDialog(this@SettingsFragment)
                    .show(
                        childFragmentManager,
                        MainDialog.TAG
                    )
            }
            3 -> {
                // Given this fragment so that confirming can reach deleteAccount through
                // BaseInterface.
                DeleteAccountDialog(this@SettingsFragment)
                    .show(
                        childFragmentManager,
                        MainDialog.TAG
                    )
            }
            4 -> {
                gotoWithTransition(R.id.changePasswordFragment)
            }
            5 -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel: 5555")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // With no dialer installed, a toast shows the exception message instead of
                    // crashing.
                    Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            6 -> { /* send mail */
                // A mailto data Uri limits the chooser to apps that handle that scheme.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, "info@bank.example")
                intent.data = Uri.parse("mailto:info@bank.example")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_FROM_BACKGROUND)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            7 -> gotoWithTransition(R.id.userDevicesFragment)
            8 -> gotoWithTransition(R.id.themeFragment)
            9 -> {
                // A plain-text send intent, which the system offers to any app that accepts shared
                // text.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Dasturimizni Google Play ilovalar do'konidan yuklab oling: https://play.google.com/store/apps/details?id=com.example.app"
                )
                intent.type = "text/plain"
                startActivity(intent)
            }
        }
    }


    /**
     * The cache is wiped first, then the current activity finishes and LoginActivity starts, so
     * the user begins again from the login screen.
     */
    override fun clearCache() {
        super.clearCache()
        deleteCache(requireContext())
        requireActivity().finish()
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    override fun deleteAccount() {
        showProgress()
        // The app key hash goes with the request. The observer is tied to the view lifecycle, and
        // on success it opens SMSActivity with operation "delete_account" to continue there.
        viewModel.deleteAccount(AppSignatureHelper(requireContext()).getAppKeyHash())
            .observe(viewLifecycleOwner) { resultView ->
                if (checkForError(resultView)) {
                    hideProgress()
                    val intent = Intent(requireContext(), SMSActivity::class.java)
                    intent.putExtra("operation", "delete_account")
                    startActivity(intent)
                }
            }
    }

    /**
     * Any exception is printed and swallowed. Files deleted before the failure stay deleted.
     */
    private fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that is not empty. For
     * cache/a/b.txt, b.txt goes first, then a, then cache. The first failure returns false and
     * leaves the rest. A null path, or one that is neither a file nor a directory, returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            dir.delete()
        } else if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }



    /**
     * Passes a copy of the configuration in the new locale to this fragment, then relaunches from
     * SplashActivity with a cleared task, so every screen is rebuilt in the new language.
     */
    private fun setLocale(lang: String) {
        // Built from a language code, for example "en" gives Locale("en").
        val myLocale = Locale(lang)
        val res = resources
        // A copy: the shared resources stay as they are, since each screen started after applies
        // the stored language itself (BaseActivity).
        val conf = Configuration(res.configuration)
        conf.locale = myLocale
        onConfigurationChanged(conf)
        requireActivity().startActivityWithClearTask(SplashActivity::class.java)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's lifetime rather than the view's, so the executor survives view
        // recreation.
        fingerprintExecutor.shutdown()
    }

    /**
     * No view ids are matched, so any click passed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
