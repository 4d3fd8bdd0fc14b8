/*
 * Shows an offer document in a WebView and, once the user ticks the acceptance box, submits a
 * credit request whose data arrives as a JSON string in the fragment arguments. onCreate reads the
 * arguments, onViewCreated wires the views and loads the document chosen by term_type, and the
 * next button branches on type. With "credit" it creates an application and then takes the loan by
 * the returned loan_id; with "creditSMS" it requests an SMS code and passes the same JSON to
 * SMSActivity. A separate path downloads a zipped payment catalogue, unpacks it and rebuilds local
 * database tables on a background thread.
 */
package fido.mkb_mobile.ui.offerta

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.OffertaLayoutBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.CreateMobileCreditResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentResponse
import fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel
import fido.mkb_mobile.utils.FileUtils
import fido.mkb_mobile.utils.Logger
import fido.mkb_mobile.utils.UnzipUtility
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper
import java.io.File
import java.io.FileReader

@AndroidEntryPoint
class OffertaFragment : Hilt_OffertaFragment() {

    lateinit var binding: OffertaLayoutBinding
    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so its state is shared with
     * other fragments of the same activity; it must not be read before that call.
     */
    lateinit var creditViewModel: CreditViewModel
    private val menuPaymentsViewModel by viewModels<MenuPaymentsViewModel>()

    private var url:String = ""
    /**
     * Selects the next-button branch; any value other than "credit" or "creditSMS" makes the
     * button do nothing.
     */
    private var type = ""
    private var url_code = ""
    /**
     * Defaults to "M" when the argument is absent; init loads the first document for "M" and the
     * second for any other value.
     */
    private var term_type = ""
    private var mobileDBHelper: MobileDBHelper? = null
    /**
     * Assigned only inside arguments?.let in onCreate, so both next-button branches need arguments
     * carrying a "json" entry.
     */
    private lateinit var json: JsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type", "")
            url_code = it.getString("url_code", "")
            Logger.writeLogByKey("url",url_code)
            val e = it.getString("json", "")
            // An empty or non-object string makes asJsonObject throw here, during onCreate,
            // because the parser yields a JsonNull or a primitive.
            json = JsonParser().parse(e).asJsonObject
            term_type = it.getString("term_type","M")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OffertaLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        creditViewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)

        binding.appBar.back.setOnClickListener {
            pop()
        }
        // init calls pdfOpen, which uses binding, so it has to run after onCreateView has inflated
        // it.
        init()

        // setToStorage uses this helper through null-safe calls, so database work started before
        // this line would be skipped.
        mobileDBHelper = MobileDBHelper(getActivity())

        // Only a checked acceptance box makes the next button visible; INVISIBLE keeps the
        // button's space in the layout.
        binding.acceptance.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                binding.nextBtn.visibility = View.VISIBLE
            } else{
                binding.nextBtn.visibility = View.INVISIBLE
            }
        }

        binding.nextBtn.setOnClickListener {
            if (type == "credit") {
                showProgress()
                // The second request starts only after the first result passes checkForError, and
                // the cast requires that result to be a CreateMobileCreditResponse.
                creditViewModel.createMobileCreditApplication(json).observe(viewLifecycleOwner) {
                    if (checkForError(it)) {
                        creditViewModel.takeMobileCredit((it as CreateMobileCreditResponse).loan_id)
                            .observe(viewLifecycleOwner) {
                                hideProgress()
                                if (checkForError(it)) {
                                    gotoWithTransition(
                                        R.id.successFragment, bundleOf(
                                            "type" to "credit",
                                            "SUCCESS_HEADER" to getString(R.string.sended_title),
                                            "SUCCESS_AMOUNT" to getString(R.string.check_credit),
                                        )
                                    )
                                }
                            }

                    }
                }
            } else if (type == "creditSMS") {
                showProgress()
                // Each key must be present in json; getAsJsonPrimitive returns null for a missing
                // key and reading asString from it then throws.
                val providerId = json.getAsJsonPrimitive("provider_id").asString
                val phoneNumber = json.getAsJsonPrimitive("phone_number").asString
                val card_number = json.getAsJsonPrimitive("card_number").asString
                creditViewModel.getCreditSms(
                    providerId,
                    phoneNumber,
                    card_number
                ).observe(viewLifecycleOwner) {
                    if (checkForError(it)) {
                        hideProgress()
                        val i = Intent(requireActivity(), SMSActivity::class.java)
                        i.putExtra(
                            "phone_number",
                            json.getAsJsonPrimitive("phone_number").asString
                        )
                        i.putExtra("json", json.toString())
                        i.putExtra("operation", "credit")

                        // The outcome returns through onActivityResult under REQUEST_FOR_SUCCESS.
                        startActivityForResult(i, REQUEST_FOR_SUCCESS)
                    }

                }
            }
        }


    }

    private fun init(){
        if (term_type == "M") {
            pdfOpen("http://203.0.113.10:8181/tel/mobile/ofertaMikrozaym3oy.pdf")
        } else {

            pdfOpen("http://203.0.113.10:8181/tel/mobile/ofertaMikrozaym1yil.pdf")
        }
    }
    private fun fetchPayment(){
        showProgress()
        // The trailing slash matters: payments.txt is appended directly to dirpath below, while
        // the zip path is built from File(dirpath).toString(), which drops that slash, so
        // ".../Files/" becomes ".../Files" + "/payments.zip".
        val dirpath = requireContext().filesDir.absolutePath + "/MKB Mobile/Files/"
        val dir = File(dirpath)
        if(!dir.exists())
            dir.mkdirs()
        // Observed with viewLifecycleOwner, so this can only be called while the view exists.
        menuPaymentsViewModel.fetchPayment().observe(viewLifecycleOwner){
            val outputFile = FileUtils.saveFile(it, File(dirpath).toString() + "/payments.zip")
            val unzipUtility = UnzipUtility()
            try {
                // The unpacked archive must place payments.txt directly in dirpath, since that is
                // the path read next.
                unzipUtility.unzip(outputFile, dirpath)
                var response: PaymentResponse? =
                    Gson().fromJson(FileReader(dirpath + "payments.txt"), PaymentResponse::class.java)
                // A null parse result throws at !! and, like unzip or read failures, lands in the
                // catch below, which only logs it.
                setToStorage(response!!)
            } catch (ex: java.lang.Exception) {
                Log.d("=========error", "" + ex.localizedMessage)
            }
        }
    }

    fun setToStorage(response: PaymentResponse) {
        // Database work runs off the main thread; tables are cleared, dropped and recreated before
        // inserts, so old rows never mix with the new catalogue.
        Thread(Runnable {
            mobileDBHelper?.clearGroupListTable()
            mobileDBHelper?.clearServiceListTable()
            mobileDBHelper?.clearpaymentDetailTable()
            mobileDBHelper?.clearRefParamTable()
            mobileDBHelper?.dropTables()
            mobileDBHelper?.createTables()
            mobileDBHelper?.insertGroupsList(response.service_groups)
            mobileDBHelper?.insertServiceList(response.service_list)
            mobileDBHelper?.insertPaymentDetailsList(response.payment_details)
            mobileDBHelper?.insertRefParamList(response.references_list)
            mobileDBHelper?.insertMobileUrl(response.mobile_urls)
            // Records that the catalogue is current and stores its version id for later
            // comparison.
            Paper.book().write<Int>("need_update", 0)
            Paper.book().write("payment_version_id", response.curr_version)
            // getActivity() is null once the fragment is detached, in which case init is skipped.
            getActivity()?.runOnUiThread {
                init()
            }
        }).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to the SMSActivity request from the creditSMS branch passes this
        // check.
        if (requestCode == REQUEST_FOR_SUCCESS && resultCode == Activity.RESULT_OK) {
            bundleOf(
                "type" to "credit",
                "SUCCESS_HEADER" to getString(R.string.sended_title),
                "SUCCESS_AMOUNT" to getString(R.string.check_credit),
            )
        }
    }
    private fun pdfOpen(url:String) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.setWebViewClient(object : WebViewClient() {
            // Returning false keeps every navigated link inside this WebView instead of handing it
            // to another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                return false
            }

            // The progress views stay visible until the viewer page finishes loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.INVISIBLE
                binding.tvProgress.visibility = View.INVISIBLE
            }


        })

        // The PDF is shown through the Google Docs viewer
        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);

    }
    companion object {
        /**
         * Request code shared by startActivityForResult and the check in onActivityResult.
         */
        const val REQUEST_FOR_SUCCESS = 2222
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws if the fragment is no longer attached; otherwise the host
        // activity is rebuilt whenever this fragment is destroyed, except when the activity is
        // finishing or already being recreated for a configuration change.
        val activity = requireActivity()
        if (!activity.isFinishing && !activity.isChangingConfigurations) activity.recreate()
    }
}
