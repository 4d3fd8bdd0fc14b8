/*
 * Shows an HTML page passed in the fragment arguments inside a WebView, with a back button that
 * pops the fragment. onCreateView inflates the binding, onViewCreated wires the button and loads
 * the page, and onDestroy may rebuild the host activity.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient

import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentCalculationResultBinding
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.preferense_del.IPreferences
import fido.mkb_mobile.utils.preferense_del.PreferencesImpl

class CalculationResultFragment: BaseFragment() {

    private val preferencesImpl: IPreferences by lazy { PreferencesImpl.instanse(requireContext()) }

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated reads it.
     */
    private lateinit var binding: FragmentCalculationResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalculationResultBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener { pop() }

        // Any other or missing operation value leaves the WebView blank.
        if (requireArguments().getString("operation") == "deposit"){

            // With operation set to deposit, a missing html argument throws a NullPointerException
            // here.
            val html = requireArguments().getString("html")!!
            // A plain WebViewClient keeps link clicks inside this WebView rather than opening an
            // external browser.
            binding.webView.webViewClient = WebViewClient()
            // Cached resources are used even when expired, and the network is used only when
            // nothing is cached.
            binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // The base URL resolves relative links in the HTML.
            binding.webView.loadDataWithBaseURL("fake://not/needed", html, "text/html", "utf-8", "")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy of this fragment recreates the whole host activity, unless the activity is
        // finishing or already being rebuilt for a configuration change.
        val activity = requireActivity()
        if (!activity.isFinishing && !activity.isChangingConfigurations) activity.recreate()
    }
}
