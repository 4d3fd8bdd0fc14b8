/*
 * Shows a saved payment receipt and lets the user share it as an image. onCreate reads the receipt
 * HTML from the arguments, and onViewCreated loads it into the web view and wires the back and
 * share buttons. Sharing captures layoutScreen, saves it through FileUtils under a name built from
 * payment_id, and then opens that file in an image viewer.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.core.content.FileProvider

import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentChequeBinding
import fido.mkb_mobile.utils.FileUtils
import fido.mkb_mobile.utils.Screenshot
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.preferense_del.IPreferences
import fido.mkb_mobile.utils.preferense_del.PreferencesImpl

import java.io.File

class ChequeFragment : BaseFragment() {

    private lateinit var binding: FragmentChequeBinding
    private val preferencesImpl: IPreferences by lazy { PreferencesImpl.instanse(requireContext()) }
    /**
     * This stays null when the arguments have no "html" entry; the web view is then never loaded
     * and stays blank.
     */
    private var html: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        html = arguments?.getString("html")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChequeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener { pop() }

        binding.ivShare.setOnClickListener { takeScreenshot() }

        binding.webView.webViewClient = WebViewClient()
        // Cached resources are used whenever they exist, even if expired, and the network is used
        // only on a miss.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        html?.let { binding.webView.loadDataWithBaseURL("fake://not/needed", it, "text/html", "utf-8", "") }
    }

    private fun takeScreenshot() {
        try{
            // A missing payment_id puts the text null into the name. If no arguments were set,
            // requireArguments throws, and the catch below absorbs it.
            val name = "Чек_" + requireArguments().getString("payment_id") + ".jpg"
            val bitmap = Screenshot.takeScreenshot(binding.layoutScreen)
            val path = FileUtils.saveImageToGallery(requireContext(), bitmap, name)
            openScreenshot(File(path))
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }

    private fun openScreenshot(imageFile: File) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // declared FileProvider whose paths cover the saved file.
            setDataAndType(FileProvider.getUriForFile(requireActivity(), requireActivity().applicationContext.packageName + ".my.package.name.provider", imageFile), "image/*")
            // Assigning flags replaces any earlier value, so the read grant has to be added after
            // this line.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This recreates the host activity every time this fragment is destroyed, including on
        // back navigation, unless the activity is finishing or already being rebuilt for a
        // configuration change.
        val host = requireActivity()
        if (!host.isFinishing && !host.isChangingConfigurations) host.recreate()
    }

}
