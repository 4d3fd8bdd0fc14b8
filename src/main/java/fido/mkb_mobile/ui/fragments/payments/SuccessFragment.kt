/*
 * Shows the screen that follows a completed operation and offers follow-up actions: save a cheque,
 * save a payment template, open payment details, view the fiscal QR receipt, or return home.
 * onViewCreated reads the "type" argument and changes which blocks are visible and how the amount
 * is shown. For "payment" it also parses the PaymentService JSON and the template key-values,
 * which the template action later reads. Saving a cheque runs name dialog → saveCheque →
 * buildCheque → cheque screen. The QR action runs qrCodeCheck → bottom-sheet web view, and each
 * step acts only when checkForError() returns true.
 */
package fido.mkb_mobile.ui.fragments.payments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.CheckMaxActivityBinding
import fido.mkb_mobile.databinding.FragmentSuccessBinding
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.BuildChequeResponse
import fido.mkb_mobile.ui.fragments.payments.dialog.AddCheckNameDialog
import fido.mkb_mobile.ui.fragments.payments.dialog.AddTemplateDialog
import fido.mkb_mobile.ui.fragments.payments.models.CheckFiscalResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel
import fido.mkb_mobile.utils.getCurrentDateNumber
import fido.mkb_mobile.utils.gotoWithTransition
import io.paperdb.Paper

@AndroidEntryPoint
class SuccessFragment : Hilt_SuccessFragment(), View.OnClickListener {

    private lateinit var binding: FragmentSuccessBinding
    /**
     * Set from the "EXTRA_PAYMENT_SERVICE" JSON argument only in the "payment" branch and in
     * saveChequeRequest, so it stays null for other types; the template action dereferences it
     * with !! and needs it set.
     */
    private var paymentService: PaymentService? = null
    private val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Activity-scoped, so the rateApp flag set here is still there after popping back to the home
     * fragment.
     */
    private val homeViewModel: MenuHomeViewModel by activityViewModels()
    private val personalAccountViewModel: PersonalAccountViewModel by viewModels()
    /**
     * Empty unless a "tempKey" serializable was passed; it is sent unchanged to
     * savePaymentTemplate.
     */
    private var templateKeyValues: ArrayList<TemplateKeyValue> = ArrayList()
    /**
     * Starts as a proposed name built in saveChequeRequest and is replaced by whatever the user
     * confirms in the dialog.
     */
    private var checkName = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuccessBinding.inflate(inflater, container, false)
        // The success animation starts as soon as the view is inflated, before any arguments are
        // read.
        binding.lottieView.setAnimation(R.raw.payment_anim)
        binding.lottieView.playAnimation()

        binding.saveCheck.setOnClickListener(this)
        binding.saveTemplate.setOnClickListener(this)
        binding.infoPayment.setOnClickListener(this)
        binding.gotoMainPage.setOnClickListener(this)
        binding.infoQrCode.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing below runs and every view keeps its layout defaults.
        val bundleSuccess = arguments
        if (bundleSuccess != null) {
            // A type not listed here changes no visibility, but the header text below is still
            // applied.
            when (bundleSuccess.getString("type")) {
                "payment" -> {
                    paymentService =
                        Gson().fromJson(
                            requireArguments().getString("EXTRA_PAYMENT_SERVICE"),
                            PaymentService::class.java
                        )
                    // The cast is checked at runtime only as an ArrayList; the element type is not
                    // verified because generics are erased.
                    if(requireArguments().getSerializable("tempKey") != null){
                        templateKeyValues =
                            requireArguments().getSerializable("tempKey") as ArrayList<TemplateKeyValue>
                    }

                    // The amount argument is shown with the currency string appended, e.g. "150"
                    // becomes "150 " followed by R.string.som.
                    binding.paymentAmount.text =
                        requireArguments().getString("SUCCESS_AMOUNT") + " " + getString(R.string.som)
                }
                "my_id" -> {
                    // Hides the amount and header; the header text is still assigned at the end
                    // but stays invisible.
                    binding.layoutInfos.visibility = View.GONE
                    binding.paymentAmount.visibility = View.GONE
                    binding.successHeader.visibility = View.GONE

                }
                "create_bank_transfer", "deposit_operation" -> {
                    binding.layoutInfos.visibility = View.GONE
                    // Unlike "payment", "nfc", "deposit" and "p2p", these types show the amount
                    // with no currency suffix.
                    binding.paymentAmount.text = requireArguments().getString("SUCCESS_AMOUNT")
                }
                "default" -> {
                    binding.layoutInfos.visibility = View.GONE
                    binding.paymentAmount.visibility = View.GONE
                }
                "credit_operation" -> {
                    binding.layoutInfos.visibility = View.GONE
                    binding.paymentAmount.visibility = View.GONE

                }
                "nfc" -> {
                    binding.layoutInfos.visibility = View.GONE
                    binding.paymentAmount.text =
                        requireArguments().getString("SUCCESS_AMOUNT") + " " + getString(R.string.som)

                }
                "credit" -> {
                    binding.layoutInfos.visibility = View.GONE
                    binding.paymentAmount.text = requireArguments().getString("SUCCESS_AMOUNT")

                }
                "deposit" -> {
                    binding.layoutInfos.visibility = View.GONE
                    binding.paymentAmount.text =
                        requireArguments().getString("SUCCESS_AMOUNT") + " " + getString(R.string.som)

                }
                "p2p" -> {
                    // For p2p the info block stays visible, but only its save-cheque button is
                    // left showing.
                    binding.infoQrCode.visibility = View.GONE
                    binding.infoPayment.visibility = View.GONE
                    binding.saveTemplate.visibility = View.GONE
                    binding.saveCheck.visibility = View.VISIBLE
                    binding.paymentAmount.text =
                        requireArguments().getString("SUCCESS_AMOUNT") + " " + getString(R.string.som)
                }
            }

            // Runs after the branch for every type, including unlisted ones.
            binding.successHeader.text = bundleSuccess.getString("SUCCESS_HEADER")
        }
    }

    /**
     * Parses the payment service again from the arguments, so the proposed name works even when
     * onViewCreated did not set the field; it throws if that argument is missing or parses to
     * null.
     */
    private fun saveChequeRequest() {
        val paymentId = requireArguments().getString("SUCCESS_TRANSACT_ID").toString()
        val bundle = requireArguments()
        Log.d("TAG", "saveChequeRequest:" + bundle + " ")
        paymentService = Gson().fromJson(bundle.getString("EXTRA_PAYMENT_SERVICE"),
            PaymentService::class.java)
        // The default name takes the form "<nameIndex> / <current date number>", and the dialog
        // starts with it.
        checkName = "${paymentService!!.nameIndex} / ${getCurrentDateNumber()}"

        // The dialog calls addSavedCheckName with the entered name; the super call first runs the
        // interface's own implementation.
        val baseInterface = object : BaseInterface {
            override fun addSavedCheckName(name: String) {
                super.addSavedCheckName(name)
                checkName = name
                // Observing on viewLifecycleOwner ties the observer to the view, and each
                // confirmation starts a new request and observer.
                paymentViewModel.saveCheque(paymentId, checkName).observe(viewLifecycleOwner) {
                    Log.d("TAG", "addSavedCheckName:" + it + " ")
                    if (it.checkForError()) {
                        // The cheque is built only after the save reports no error.
                        openCheque(paymentId)
                    }
                }

            }
        }

        AddCheckNameDialog(requireContext(), baseInterface, checkName).show()

    }

    /**
     * Requests the cheque HTML for the payment and, on success, shows a toast and navigates to
     * chequeFragment with the "html" and "payment_id" entries.
     */
    private fun openCheque(paymentId: String) {
        paymentViewModel.buildCheque(paymentId).observe(viewLifecycleOwner)
        {
            if (it.checkForError()) {
                hideProgress()
                Toast.makeText(
                    requireContext(),
                    "Операция успешно выполнена!\n Просмотреть чек можете в разделе Сохраненные чеки",
                    Toast.LENGTH_LONG
                ).show()
                // The cast assumes the success value from buildCheque is a BuildChequeResponse;
                // any other type throws ClassCastException.
                val buildChequeResponse = it as BuildChequeResponse
                val bundleCheque = Bundle()
                bundleCheque.putString("html", buildChequeResponse.html)
                bundleCheque.putString("payment_id", paymentId)
                gotoWithTransition(this,
                    R.id.chequeFragment, bundleCheque)
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.goto_main_page -> {
                // The flag is set before navigating so the home screen can read it on return.
                homeViewModel.rateApp = true
                // Pops back to the existing home destination and keeps it on the stack, because
                // inclusive is false.
                Navigation.findNavController(p0)
                    .popBackStack(R.id.menuHomeFragment, false)
            }
            R.id.info_payment -> {

                val model = Bundle()
                model.putString(
                    "SUCCESS_TRANSACT_ID",
                    requireArguments().getString("SUCCESS_TRANSACT_ID")
                )
                // Passes the field as it stands, which is null for types other than "payment".
                model.putSerializable("paymentService", paymentService)
                gotoWithTransition(
                    this,
                    R.id.paymentInfoFragment,
                    model
                )


            }

            R.id.save_template -> {
                // The dialog calls addTemplateName with the user's name; the template is then
                // saved with the stored "client_id", the service's contract and detail codes, the
                // "account" argument, the collected key-values and "D".
                AddTemplateDialog(requireContext(), object : BaseInterface {
                    override fun addTemplateName(name: String) {
                        showProgress()
                        paymentViewModel.savePaymentTemplate(
                            Paper.book().read("client_id"),
                            paymentService!!.contract_id!!,
                            paymentService!!.payment_detail_code!!,
                            name,
                            requireArguments().getString("account").toString(),
                            templateKeyValues,
                            "D",
                        ).observe(viewLifecycleOwner)
                        {
                            Log.d("TAG", "addTemplateName: ${it}")
                            // Progress is hidden and the snackbar is shown only when
                            // checkForError() returns true.
                            if (it.checkForError()) {
                                hideProgress()
                                Snackbar.make(
                                    requireActivity().findViewById(android.R.id.content),
                                    getString(R.string.template_saved),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }

                }).show()
            }
            R.id.save_check -> {
               saveChequeRequest()
            }
            R.id.info_qr_code -> {
                // A missing transaction id becomes an empty string and is still passed to
                // qrCodeCheck.
                val transactId = requireArguments().getString("SUCCESS_TRANSACT_ID") ?: ""
                bottomSheetInfoQrItem(transactId)

            }
        }
    }

    /**
     * Shows progress, fetches the fiscal check for the transaction, and on success hands its QR
     * link to the bottom sheet.
     */
    private fun bottomSheetInfoQrItem(transactId: String) {
        showProgress()
        paymentViewModel.qrCodeCheck(transactId).observe(viewLifecycleOwner)
        {
            if (it.checkForError()) {
                hideProgress()
                // The cast assumes the success value from qrCodeCheck is a CheckFiscalResponse.
                val checkFiscalResponse = it as CheckFiscalResponse
                bottomSheetInfoQr(checkFiscalResponse.fiscal_qr_code)
            }
        }
    }

    private fun bottomSheetInfoQr(checkQr: String?) {
        val bindingMax =
            CheckMaxActivityBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = BottomSheetDialog(requireContext())
        if (checkQr != null && checkQr.length > 8) {
            if (checkQr.startsWith("https://")) {
                // The sheet is shown before its web view client is set and before the URL starts
                // loading.
                dialog.setContentView(bindingMax.root)
                dialog.show()
                // Keep navigation inside the bottom sheet's web view
                bindingMax.webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // With no request, returning false lets the WebView handle the load
                        // itself.
                        val url = request?.url ?: return false
                        bindingMax.webView.loadUrl(url.toString())
                        // Loading the URL here and returning true keeps followed links inside this
                        // web view instead of handing them to another app.
                        return true
                    }
                }
                bindingMax.webView.loadUrl(checkQr)
            } else {
                errorMessage(checkQr)
            }
        } else {
            errorMessage(getString(R.string.check_fiskal))
        }
    }

}
