/*
 * Shows a deposit offer document in a WebView and creates the deposit once the user accepts it.
 * onViewCreated first copies the arguments into the fields, then wires the acceptance checkbox,
 * then loads the document chosen by name. The submit handler reads the stored client id, sends it
 * with depositType, cardNumber and amount to the view model, and restarts MainActivity on success.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.databinding.OfferdaDialogBinding
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

@AndroidEntryPoint
class OffertaDepositFragment : Hilt_OffertaDepositFragment() {
    private lateinit var binding: OfferdaDialogBinding
    /**
     * These start empty and are filled by onArguments; a missing argument key leaves an empty
     * string rather than null.
     */
    private var depositType  = ""
    private var cardNumber = ""
    private var amount = ""
    private var name = ""

    /**
     * Scoped to this fragment through viewModels(), so each fragment instance gets its own view
     * model.
     */
    private val viewModel : CreateDepositViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfferdaDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener {
            pop()
        }

        // This must run before init, which chooses the document by name; with name still empty it
        // would always take the default branch.
        onArguments()
        // The listener only reacts to changes, so the button's visibility before the first toggle
        // comes from the layout.
        onCheckBox()
        init()
        binding.nextBtn.setOnClickListener {
            showProgress()
            val client_id: String = Paper.book().read("client_id")
            viewModel.createDeposit(client_id, depositType, cardNumber, amount)
                .observe(viewLifecycleOwner) {
                    if (checkForError(it)) {
                        hideProgress()
                        Toast.makeText(requireContext(),"Депозит успешно создан",Toast.LENGTH_SHORT).show()
                        // The two flags make MainActivity the root of a new task and clear the
                        // existing stack, so back navigation cannot return to this screen.
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
        }
    }


    private fun onArguments(){
        depositType = arguments?.getString("depositType") ?: ""
        cardNumber = arguments?.getString("cardNumber") ?: ""
        amount = arguments?.getString("amount") ?: ""
        name = arguments?.getString("name") ?: ""
        Log.d("TAG", "onArguments:${name} ")
    }

    private fun init(){
        // Any name not listed, including an empty one, falls to else and loads the same document
        // as the first case.
        when(name){
            "Baxtli bolalik-onlayn" -> pdfOpen("http://203.0.113.10:8181/tel/mobile/depozit_baxtliBolalik.pdf")
            "Стандарт-онлайн" -> pdfOpen("http://203.0.113.10:8181/tel/mobile/depozit_standart.pdf")
            "Универсал-онлайн" -> pdfOpen("http://203.0.113.10:8181/tel/mobile/depozit_universal.pdf")
            else -> pdfOpen("http://203.0.113.10:8181/tel/mobile/depozit_baxtliBolalik.pdf")
        }
    }

    private fun onCheckBox(){
        binding.acceptance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.nextBtn.visibility = View.VISIBLE
            } else{
                // INVISIBLE keeps the button's space in the layout, so nearby views do not shift
                // when it hides.
                binding.nextBtn.visibility = View.INVISIBLE
            }
        }
    }


    private fun pdfOpen(fileUrl : String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // hide the progress bar once the page has loaded
                binding.progress.visibility = View.INVISIBLE
                binding.tvProgress.visibility  =View.INVISIBLE
            }

            // usage of deprecated method
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false lets the WebView load the link itself instead of passing it to
                // another app.
                return false
            }
        }
        // usage of google docs viewer to load pdf
        val url = "https://docs.google.com/gview?embedded=true&url=$fileUrl"

        binding.webView.loadUrl(url)
    }
}
