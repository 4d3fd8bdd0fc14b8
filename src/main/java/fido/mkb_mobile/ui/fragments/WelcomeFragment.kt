/*
 * Shows the welcome screen, with sign-in and sign-up buttons and a spinner that switches the
 * language in place. Picking a spinner entry sets the resources' locale, saves a language code in
 * Paper under "new_lang", then calls onConfigurationChanged. That call re-reads the visible
 * strings, so the screen changes language without being recreated. Every time the view is created,
 * Paper's "user_logged" flag is reset to false.
 */
package fido.mkb_mobile.ui.fragments

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatSpinner
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentWelcomeBinding
import fido.mkb_mobile.utils.gotoWithTransition
import io.paperdb.Paper
import java.util.Locale

class WelcomeFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentWelcomeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager itself adds the returned
        // root to the container.
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Runs after initViews on every view creation, so coming back to this screen always stores
        // the user as not logged in.
        Paper.book().write("user_logged", false)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initViews() {
        // Context.getColor needs API 23, which is why this method and its callers carry
        // @RequiresApi(M).
        requireActivity().window.statusBarColor = requireActivity().getColor(R.color.status_bar_color_welcome)
        // The fragment is the listener for both buttons; onClick tells them apart by view id.
        binding.signInButton.setOnClickListener(this)
        binding.signUpButton.setOnClickListener(this)
        initSpinnerView()
    }
    private fun initSpinnerView() {
        // List position is the key: indices 0, 1 and 2 map to "ru", "uz" and "en" in
        // onItemSelected, so reordering entries changes which language each one picks.
        val categories: MutableList<String> = ArrayList()
        categories.add("Русский")
        categories.add("O`zbek")
        categories.add("English")
        val dataAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, categories)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // view!! relies on this running from onViewCreated, after onCreateView has returned the
        // root.
        view!!.findViewById<AppCompatSpinner>(R.id.spinner).adapter = dataAdapter

        view!!.findViewById<AppCompatSpinner>(R.id.spinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // A Spinner normally also reports its initial selection after layout, so position 0
            // applies Russian when the screen first appears.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                when (i) {
                    0 -> {
                        setLocale("ru")
                        Paper.book().write("new_lang", "ru")
                    }
                    1 -> {
                        setLocale("uz")
                        Paper.book().write("new_lang", "uz")
                    }
                    2 -> {
                        setLocale("en")
                        Paper.book().write("new_lang", "en")
                    }
                    3 -> {
                        setLocale("uzc")
                        Paper.book().write("new_lang", "uzl")
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }
    /**
     * Changes the shared Resources configuration in place and pushes it with updateConfiguration,
     * so later getString calls resolve against the new locale, e.g. "uz" picks uz-qualified
     * strings where they exist.
     */
    private fun setLocale(lang: String) {
        val myLocale = Locale(lang)
        val res: Resources = resources
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        // updateConfiguration alone leaves text already on screen unchanged, so the refresh is
        // triggered by hand.
        onConfigurationChanged(conf)
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        when (v?.id) {
            R.id.sign_in_button -> {
                gotoWithTransition(this, R.id.signInFragment)
            }
            R.id.sign_up_button -> gotoWithTransition(this, R.id.newSignUpFragment)
        }
    }

    /**
     * Re-reads five strings from the current resources; any text not set here keeps its previous
     * language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        binding.welcomeText.text = getString(R.string.welcome_text)
        binding.welcomeFullText.text = getString(R.string.welcome_large_text)
        binding.signInButton.text = getString(R.string.sign_in)
        binding.signUpText.text = getString(R.string.sign_up)
        binding.textNewAccount.text = getString(R.string.sign_new_account_text)
        super.onConfigurationChanged(newConfig)
    }
}
