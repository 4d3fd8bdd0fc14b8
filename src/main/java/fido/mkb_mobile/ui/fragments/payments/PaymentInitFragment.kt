/*
 * Builds a payment form at run time for one payment service and sends what the user enters to the
 * server in one or more steps. Service parameters come from a local database. The database is
 * refreshed from the server when the stored copy is flagged stale or is empty, and saved template
 * values may be laid over the defaults. The parameters become text, selection and date fields
 * inside mainLayout, and each field keeps its current value in paymentHashMap under its parameter
 * code. On continue, that map becomes a key/value list for a prepare-payment request, whose
 * response either returns the next level's parameters to draw or ends with SMS confirmation, a
 * template dialog or the confirmation screen.
 */
package fido.mkb_mobile.ui.fragments.payments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentPaymentInitBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.custom_view.MaskEditText
import fido.mkb_mobile.ui.ServicesAdapter
import fido.mkb_mobile.ui.fragments.payments.dialog.AddTemplateDialog
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams
import fido.mkb_mobile.ui.fragments.payments.models.PaymentReference
import fido.mkb_mobile.ui.fragments.payments.models.PaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel
import fido.mkb_mobile.utils.ClipBoardListener
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.Logger
import fido.mkb_mobile.utils.MyTextView
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Handles clicks for the back and continue buttons. As the BaseInterface target it receives drawer
 * picks through setToEditText, and as the ClipBoardListener it receives pastes into the phone
 * field.
 */
@AndroidEntryPoint
@SuppressLint("ClickableViewAccessibility", "UseSwitchCompatOrMaterialCode")
class PaymentInitFragment : Hilt_PaymentInitFragment(), View.OnClickListener, BaseInterface,
    ClipBoardListener {

    /**
     * Service being paid. It is set from the arguments only while still null, and setToStorage
     * replaces it with the entry that has the same contract_id after a fresh download.
     */
    var paymentService: PaymentService? = null
    private lateinit var binding: FragmentPaymentInitBinding
    /**
     * Amount bounds used by checkForAmount, filled by fetchMinMaxAmount. They stay at 0.0 and 0
     * when the service supplies none.
     */
    private var minAmount = 0.0
    private var maxAmount = 0L
    /**
     * Operation taken from the "operation" argument. This class compares it with "saved", "edit",
     * "add_template" and PAYMENT_OPERATION_ACCOUNT_ADD.
     */
    lateinit var type: String
    private lateinit var mobileDBHelper: MobileDBHelper
    /**
     * Saved template values, matched by parameter code in checkForValues to prefill def_value.
     */
    private var templateKeyValueList = arrayListOf<TemplateKeyValue>()
    /**
     * Parameters of the level now on screen. It is set by getPaymentDetails, may be replaced by
     * copies in checkForValues, and is replaced by service_details from each prepare-payment
     * response.
     */
    private var paymentParamsArrayList: ArrayList<PaymentParams>? = null

    /**
     * Assigned only in phoneEditTextInit. onActivityResult and onTextPaste use it, so they depend
     * on a phone field having been drawn first.
     */
    private lateinit var phoneEditText: MaskEditText
    private var phoneTextInputLayout: TextInputLayout? = null
    private lateinit var myCalendar: Calendar
    val paymentViewModel by viewModels<PaymentViewModel>()
    private lateinit var amountEditText: MaskEditText
    private var textCurrency: MyTextView? = null
    private var textTotalConversionAmount: MyTextView? = null
    private lateinit var amountTextInputLayout: TextInputLayout
    /**
     * Fixed UZS-per-USD rate, used for both directions of conversion and shown as the same figure
     * in the rate label built by drawAmountView.
     */
    private val currencyRate = 4210.35
    private var servicesAdapter: ServicesAdapter? = null
    /**
     * Tag of the selection field whose drawer list is open. setToEditText writes the picked entry
     * into the view carrying this tag, and divisionListener also sets it.
     */
    private var editTextTag: String? = null
    private var navigationList: ArrayList<AllServiceLists>? = null
    /**
     * Fields that gate the continue button: required text fields, the amount field and every
     * selection field. The list is cleared and refilled on each drawViews.
     */
    private val editTextList = arrayListOf<MaskEditText>()
    private var keyValueList = arrayListOf<KeyValue>()
    /**
     * Values of visible parameters gathered on continue, one entry per code and level_position
     * pair. The list is passed to the confirmation screen.
     */
    val templateKeyValues = arrayListOf<TemplateKeyValue>()
    private var refParamList: ArrayList<PaymentReference>? = null
    private var recyclerViewServices: RecyclerView? = null
    /**
     * Stays null until the phone mask is first applied. Once it is true, after long typed input or
     * a paste, the phone watcher no longer reapplies the mask.
     */
    private var paste: Boolean? = null
    /**
     * Current value of every field, keyed by parameter code. AMOUNT always holds a UZS figure. It
     * is the source of the key/value list sent on continue.
     */
    private var paymentHashMap: HashMap<String, String>? = null
    /**
     * Set when the REGIONS list is opened, so that the next pick in setToEditText also records
     * regionCode.
     */
    private var regionSelected = false

    /**
     * Multiplies dp by the screen density and rounds. For example, 16 dp at density 2.75 gives 44
     * px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentInitBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Arguments are read only while paymentService is still null, so a recreated view keeps the
     * service, type and template values the fragment instance already holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            if (paymentService == null) {
                paymentHashMap = HashMap()
                paymentService = requireArguments().getSerializable("paymentService")
                        as PaymentService
                type = requireArguments().getString("operation")!!
                if (requireArguments().getSerializable("templateKeyValueList") != null) {
                    templateKeyValueList =
                        requireArguments().getSerializable("templateKeyValueList")
                                as ArrayList<TemplateKeyValue>
                }
            }
        }
        // Database work runs off the main thread. fetchPayment only starts an asynchronous
        // download, so initPayment here reads whatever the database already holds. setToStorage
        // calls initPayment again once the downloaded data is stored.
        Thread {
            mobileDBHelper = MobileDBHelper(requireActivity().applicationContext)
            checkForPaymentInStorage()
            initPayment()
        }.start()
        // Runs at once on the main thread, without waiting for the loading thread. It needs
        // paymentService, which is set above.
        init()

    }

    /**
     * Sets the amount bounds, builds the current parameter list and then draws it. Callers run on
     * worker threads, so drawing is posted to the view's main-thread queue after 200 ms. If the
     * view is already gone, view is null and nothing is drawn.
     */
    private fun initPayment() {
        fetchMinMaxAmount()
        checkForValues(getPaymentDetails())
        view?.postDelayed({
            drawViews(paymentParamsArrayList!!)
        }, 200)
    }

    private fun checkForPaymentInStorage() {
        // need_update defaults to 1 when unset, which forces a download. With 0, a download still
        // happens when the stored group list is null or empty.
        val needUpdate = Paper.book().read("need_update", 1)
        if ((needUpdate ?: 1) == 0) {
            val groupList = mobileDBHelper.getGroupList()
            if (groupList == null || groupList.size == 0) {
                fetchPayment()
            }
        } else {
            fetchPayment()
        }
    }


    /**
     * LiveData observation has to start on the main thread, hence runOnUiThread. Only a response
     * that passes checkForError is stored.
     */
    private fun fetchPayment() {
        showProgress()
        requireActivity().runOnUiThread {
            paymentViewModel.downloadPayment().observe(viewLifecycleOwner, {
                if (checkForError(it)) {
                    setToStorage(it as PaymentResponse)
                }
            })
        }
    }

    /**
     * Replaces the whole local catalogue. Tables are cleared, dropped and recreated, then the new
     * groups, services, payment details, references and mobile URLs are inserted. need_update is
     * then set to 0 so later openings use the cache, and the server's curr_version is kept as
     * payment_version_id.
     */
    private fun setToStorage(it: PaymentResponse) {
        Thread {
            mobileDBHelper.clearGroupListTable()
            mobileDBHelper.clearServiceListTable()
            mobileDBHelper.clearpaymentDetailTable()
            mobileDBHelper.clearRefParamTable()
            mobileDBHelper.dropTables()
            mobileDBHelper.createTables()
            mobileDBHelper.insertGroupsList(it.service_groups)
            mobileDBHelper.insertServiceList(it.service_list)
            mobileDBHelper.insertPaymentDetailsList(it.payment_details)
            mobileDBHelper.insertRefParamList(it.references_list)
            mobileDBHelper.insertMobileUrl(it.mobile_urls)
            Paper.book().write("need_update", 0)
            Paper.book().write("payment_version_id", it.curr_version)
            // The inner break only stops the scan of one group's services. The outer loop still
            // visits every group, so the last matching contract_id wins. initPayment then reads
            // the parameters for the refreshed service.
            Thread {
                for (v in mobileDBHelper.getGroupList()!!) {
                    Log.d("TAG", "setToStorage:" + mobileDBHelper.getGroupList())
                    for (p in v.service_list!!) {
                        if (p.contract_id == paymentService?.contract_id) {
                            paymentService = p
                            break
                        }
                    }
                }
                initPayment()
            }.start()
            // Back on the main thread, progress is hidden and init rebinds the icon, title and
            // drawer list for the possibly updated service entry.
            activity?.runOnUiThread {
                hideProgress()
                init()
            }
        }
            .start()

    }

    /**
     * Expects paymentService to be set, because each use here dereferences it with !!.
     */
    private fun init() {
        binding.back.setOnClickListener(this)
        binding.buttonContinue.setOnClickListener(this)
        // The icon URL is a fixed server path followed by the service's icon_name.
        val url = "http://203.0.113.10:8181/tel/mobile/" + paymentService!!.icon_name
        Picasso.get().load(url).into(binding.paymentItemImage)
        // Stores nameIndex in Paper storage under "nameIndex", the same text used as the toolbar
        // title below.
        Paper.book().write("nameIndex", paymentService!!.nameIndex)
        Log.d("TAG", "init: $paymentService")
        binding.apply {
            collapsingToolbarLayout.apply {
                setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
                setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
                title = paymentService!!.nameIndex
                val tf = Typeface.createFromAsset(
                    requireContext().resources.assets,
                    "fonts/google_regular.ttf"
                )
                binding.collapsingToolbarLayout.setCollapsedTitleTypeface(tf)
                binding.collapsingToolbarLayout.setExpandedTitleTypeface(tf)
            }
        }
        // The drawer can't be swiped open. It opens only through openDrawer calls from selection
        // fields, and setToEditText closes it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The list of choices lives in the navigation view's header. Its adapter is replaced each
        // time a selection drawer opens.
        recyclerViewServices = requireView().findViewById<NavigationView>(R.id.navigationView)
            .inflateHeaderView(R.layout.layout_header_services)
            .findViewById(R.id.recyclerViewServices)
        recyclerViewServices!!.setHasFixedSize(true)
        recyclerViewServices!!.layoutManager = LinearLayoutManager(context)
    }


    /**
     * Drops any fractional part before parsing. For example, a min of "1000.00" becomes 1000.0 and
     * a max of "5000000.50" becomes 5000000. A null or blank limit leaves its field unchanged.
     */
    private fun fetchMinMaxAmount() {
        var minAmountWithoutZero: String? = paymentService!!.min_amount
        var maxAmountWithoutZero: String? = paymentService!!.max_amount
        if (minAmountWithoutZero != null && minAmountWithoutZero.contains(".")) {
            minAmountWithoutZero = minAmountWithoutZero.substring(
                0, minAmountWithoutZero.indexOf(
                    "."
                )
            )
        }
        if (maxAmountWithoutZero != null && maxAmountWithoutZero.contains(".")) {
            maxAmountWithoutZero = maxAmountWithoutZero.substring(
                0, maxAmountWithoutZero.indexOf(
                    "."
                )
            )
        }
        if (!minAmountWithoutZero.isNullOrBlank() || !maxAmountWithoutZero.isNullOrBlank()) {
            if (!minAmountWithoutZero.isNullOrBlank()) minAmount = minAmountWithoutZero.toDouble()
            if (!maxAmountWithoutZero.isNullOrBlank()) maxAmount = maxAmountWithoutZero.toLong()
        }
    }

    /**
     * Only for saved, edit and account-add operations, the current list is replaced by fresh
     * copies of each parameter, with def_value overridden by a template entry that has the same
     * code. For any other type the list set by getPaymentDetails stays as it is.
     */
    private fun checkForValues(paymentParamsArrayList: ArrayList<PaymentParams>) {

        if (type == "saved" || type == "edit" || type == PAYMENT_OPERATION_ACCOUNT_ADD) {
            this.paymentParamsArrayList = arrayListOf()
            for (p in paymentParamsArrayList) {
                // The copy is a new PaymentParams, so template values are written to it and not to
                // the object in the incoming list.
                val param = PaymentParams()
                param.payment_detail_code = p.payment_detail_code
                param.is_visible = p.is_visible
                param.param_type = p.param_type
                param.ord = p.ord
                param.param_length = p.param_length
                param.is_required = p.is_required
                param.is_read_only = p.is_read_only
                param.code = p.code
                param.mandatory = p.mandatory
                param.group_ord = p.group_ord
                param.def_value = p.def_value
                param.icon_name = p.icon_name
                param.level_position = p.level_position
                param.name = p.name
                param.hint = p.hint
                param.ref_code = p.ref_code

                // When several template entries share a code, the last one in the list wins.
                for (t in templateKeyValueList) {
                    if (p.code == t.code) {
                        param.def_value = "${t.value}"
                        param.code = t.code!!
                    }
                }
                this.paymentParamsArrayList!!.add(param)
            }
        }
    }

    /**
     * Besides returning the list, it stores it in paymentParamsArrayList. It returns an empty list
     * when the database query throws SQLException.
     */
    private fun getPaymentDetails(): ArrayList<PaymentParams> {
        val paymentList = arrayListOf<PaymentParams>()
        this.paymentParamsArrayList = null
        try {
            this.paymentParamsArrayList =
                mobileDBHelper.getPaymentDetails(paymentService!!.payment_detail_code)
        } catch (e: SQLException) {
            e.printStackTrace()
            return paymentList
        }
        try {
            Log.d("TAG", "getPaymentDetails: $paymentParamsArrayList")
            return this.paymentParamsArrayList!!

        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return paymentList
    }

    private var currency: String = "uzs"
    private var conversionAmount = ""
    private var amount: Double = 0.0
    /**
     * In UZS mode the typed amount is checked against the limits and divided by the rate, for
     * example 421035 / 4210.35 = 100 USD. In USD mode it is multiplied first, for example 10 ×
     * 4210.35 = 42103.5 UZS, and that product is what gets checked. Either way the limits are
     * compared in UZS.
     */
    private fun setConversionAmount() {
        val a = this.amount
        if (currency == "uzs") {
            checkForAmount(a)
            conversionAmount = Format.putMoneySpace(
                Format.twoDigitsFormat(
                    a / currencyRate
                )
            )
            // Any comma in the formatted result becomes a dot, so the text can be put back into
            // the amount field on a currency switch and parsed there.
            if (conversionAmount.contains(",")) conversionAmount =
                conversionAmount.replace(",", ".")
            textTotalConversionAmount!!.text =
                getString(R.string.payment_amount) + " " + conversionAmount + " $"
        } else {
            checkForAmount(a * currencyRate)
            conversionAmount =
                Format.putMoneySpace(Format.twoDigitsFormat(a * currencyRate))
            if (conversionAmount.contains(",")) conversionAmount =
                conversionAmount.replace(",", ".")
            textTotalConversionAmount!!.text =
                getString(R.string.payment_amount) + " " + conversionAmount + " UZS"
        }
    }

    /**
     * Puts the last computed conversion, without spaces, into the amount field. The field's
     * watcher then runs under the currency just set by the switch and computes the opposite
     * conversion.
     */
    private fun setonSwitchConversionForUsd() {
        amountEditText.setText(Format.noSpace(conversionAmount))
    }

    private fun setonSwitchConversionForUzs() {
        amountEditText.setText(Format.noSpace(conversionAmount))
    }


    /**
     * Text that is empty, a lone dot or comma, or starts with a NUL character gives 0.0. Anything
     * else has its spaces removed and is parsed as a double.
     */
    private fun getAmount(transferAmount: String) {
        amount =
            if (transferAmount.isNotEmpty() && transferAmount != "" && transferAmount[0] != '\u0000' && transferAmount != "." && transferAmount != ",") {
                Format.noSpace(transferAmount).toDouble()
            } else {
                0.0
            }

    }

    /**
     * An out-of-range amount disables continue and shows the range in UZS as an error on the
     * amount layout. An amount in range hands the button state to checkForButton, so other empty
     * fields still block it.
     */
    private fun checkForAmount(amount: Double) {

        if (minAmount > amount || amount > maxAmount) {
            binding.buttonContinue.isEnabled = false
            amountTextInputLayout.isErrorEnabled = true
            amountTextInputLayout.error =
                getString(R.string.from) + " " + Format().formatAmount(minAmount.toString()) + " " + getString(
                    R.string.to
                ) + " " + Format().formatAmount(maxAmount.toString()) + " UZS"
        } else {
            binding.buttonContinue.isEnabled = checkForButton()
            amountTextInputLayout.error = null
            amountTextInputLayout.isErrorEnabled = false
        }
    }

    @SuppressLint("NewApi")
    private fun checkForButton(): Boolean {
        for (i in editTextList) {
            if (i.visibility == View.VISIBLE) {
                if (i.rawText.isEmpty()) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * Handles the contact picker started by getContact, which uses the same request code as the
     * permission request. Every phone row of the picked contact is read through the contacts
     * provider, filtered by contact id.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && reqCode == GET_MY_PERMISSION) {
            var phoneNo: String
            var hasNumber: String? = ""
            var name: String? = null
            var phones: Cursor? = null
            val createContact = arrayListOf<String>()

            try {
                val contactUri = data!!.data
                val contactId = contactUri!!.lastPathSegment
                val contactRes = requireActivity().contentResolver
                phones = contactRes.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=?",
                    arrayOf(contactId), null
                )
                val phoneNumberIndex =
                    phones?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (phones!!.moveToFirst()) {
                    while (!phones.isAfterLast) {
                        // hasNumber holds the number added just before, so only a number equal to
                        // its direct predecessor is skipped.
                        if (hasNumber != phones.getString(phoneNumberIndex!!)) {
                            phoneNo = phones.getString(phoneNumberIndex)
                            createContact.add(phoneNo)
                            hasNumber = phoneNo
                        }
                        phones.moveToNext()
                    }
                }
            } catch (e: Exception) {
            } finally {
                // This block sits in finally, so it runs even when the query throws. With zero or
                // one number the field is set straight from hasNumber, which stays "" when nothing
                // was found. With more, a chooser lists them. Spaces are removed before
                // phoneFormat.
                phones?.close()
                val cont = createContact.toTypedArray()
                val builder =
                    AlertDialog.Builder(activity)
                builder.setTitle("Choose a number")
                builder.setItems(cont) { _, which ->
                    name = cont[which]
                    name = name!!.replace(" ".toRegex(), "")
                    phoneEditText.setText(phoneFormat(name!!))
                }
                val alert = builder.create()
                if (createContact.size <= 1) {
                    name = hasNumber
                    name = name!!.replace(" ".toRegex(), "")
                    phoneEditText.setText(phoneFormat(name!!))
                } else {
                    alert.show()
                }
            }
            // Pairs with the setLock(false) call in getContact, made just before the picker
            // activity starts.
            MainActivity.setLock(true)
        }
    }

    /**
     * Used both as the permission request code and as the contact-picker request code.
     */
    private val GET_MY_PERMISSION = 1
    /**
     * Opens the picker only when the first result is a grant. A denial ends the flow here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == GET_MY_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContact()
            }
        }
    }

    /**
     * With permission already granted, the picker opens directly. Otherwise, when the system asks
     * for a rationale, a dialog is shown first and the request is made once that dialog is
     * dismissed, whichever way it closes. Without a rationale the request is made at once.
     */
    private fun askForContactPermission() {
        if ((ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
                    != PackageManager.PERMISSION_GRANTED)
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                val alert =
                    AlertDialog.Builder(requireActivity())
                alert.setTitle("Contacts access needed")
                alert.setPositiveButton(android.R.string.ok, null)
                alert.setMessage("Please confirm Contacts access")
                alert.setOnDismissListener { dialog: DialogInterface? ->
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        GET_MY_PERMISSION
                    )
                }
                alert.show()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    GET_MY_PERMISSION
                )
            }
        } else {
            getContact()
        }
    }

    private fun getContact() {
        MainActivity.setLock(false)
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            ), GET_MY_PERMISSION
        )
    }

    private var dateCode = ""

    /**
     * Opens at myCalendar's date. drawViews resets myCalendar to now for each date parameter and
     * datePick moves it to each pick, so later openings start at the last chosen date.
     */
    private fun datePicker() {
        DatePickerDialog(
            requireContext(), datePick, myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * monthOfYear is zero-based, as Calendar.MONTH expects. The date is formatted as two-digit
     * day, two-digit month and four-digit year joined by dots, then written both to the text view
     * tagged dateCode and to paymentHashMap under that code.
     */
    private val datePick = DatePickerDialog.OnDateSetListener { it, year, monthOfYear, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val myFormat = "dd.MM.yyyy"
        val dateFormat = SimpleDateFormat(myFormat, Locale.US)
        requireView().findViewWithTag<MyTextView>(dateCode).text =
            dateFormat.format(myCalendar.time)
        paymentHashMap!![dateCode] = dateFormat.format(myCalendar.time)
    }

    private fun drawViews(paymentParamsArrayList: ArrayList<PaymentParams>) {
        requireView().findViewById<LinearLayout>(R.id.mainLayout).removeAllViewsInLayout()
        editTextList.clear()
        val ll = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val rl = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val llV = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        ll.setMargins(0, dpToPx(8), 0, dpToPx(8))
        val colorIdEditText = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorWhite, colorIdEditText, true)
        val colorEditText = colorIdEditText.data
        for (v in paymentParamsArrayList) {
            Logger.writeLog(v.toString())
            Log.d("TAG", "drawViews: $v")
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = ll

            if (v.param_type == "T" || v.param_type == "N" || v.param_type == "F" || v.param_type == "I") {
                val linearLayoutRelative = TextInputLayout(
                    requireContext(),
                    null,
                    R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox
                )
                linearLayoutRelative.setBoxBackgroundColor(colorEditText)

                linearLayoutRelative.layoutParams = rl
                linearLayoutRelative.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE)
                linearLayoutRelative.setBoxCornerRadii(8f, 8f, 8f, 8f)
                val maskEditText = MaskEditText(context)
                maskEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_color
                    )
                )

                if (v.param_type == "T") {
                    maskEditText.inputType = InputType.TYPE_CLASS_TEXT
                }
                if (v.param_type == "N") {
                    maskEditText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                if (v.param_type == "F") {
                    maskEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                if (v.param_type == "I") {
                    maskEditText.inputType = InputType.TYPE_CLASS_NUMBER
                }

                // Read-only fields are disabled, and the placeholder space is replaced when
                // def_value is set below.
                if (v.is_read_only == "Y") {
                    maskEditText.setText(" ")
                    maskEditText.isEnabled = false
                    maskEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                } else {
                    maskEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                }
                // The visible hint comes from hint when it is non-empty, otherwise from name.
                if (v.hint!!.isNotEmpty()) {
                    maskEditText.hint = v.hint

                } else if (v.name!!.isNotEmpty()) {
                    maskEditText.hint = v.name
                }
                // A zero AMOUNT default shows as an empty field, and commas become dots, so
                // "150,5" becomes "150.5".
                if (v.code == "AMOUNT") {
                    if (v.def_value != null && v.def_value != "0") {
                        var amount = v.def_value
                        amount = amount.replace(",", ".")

                        v.def_value = amount

                    } else v.def_value = ""
                }
                if (v.code == "PROVIDER_ACC") {
                    if (v.def_value == "0") v.def_value = ""
                }
                // Text is set before any watcher is attached, so defaults don't trigger watchers.
                // For that reason the default is also seeded into paymentHashMap directly.
                maskEditText.setText(v.def_value)
                //although it is readOnly, get it as param
                paymentHashMap!![v.code!!] = v.def_value!!
                // A non-empty param_length caps the input length, so "9" allows nine characters.
                if (v.param_length != null) {
                    if (v.param_length!!.isNotEmpty()) maskEditText.setMaxLength(v.param_length!!.toInt())
                }
                maskEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_color
                    )
                )

                maskEditText.layoutParams = rl
                maskEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    dpToPx(16).toFloat()
                )
                maskEditText.setPadding(
                    dpToPx(16),
                    dpToPx(16),
                    0,
                    dpToPx(16)
                )
                linearLayoutRelative.addView(maskEditText)

                // Fields of MOBILE or TELEPHONY services get phone masking and the contact picker
                // through phoneEditTextInit.
                if (v.payment_detail_code != null) { //consider phone
                    if (v.payment_detail_code == "MOBILE" || v.payment_detail_code == "TELEPHONY") {
                        phoneEditTextInit(v, maskEditText, linearLayoutRelative)
                    }
                }

                // For account-add operations (type "mib"), the AMOUNT field is not added to the
                // layout at all. Otherwise, contracts in the contracts list get the
                // currency-switch view from drawAmountView, and the rest get this plain field with
                // its own watcher.
                if (v.code == "AMOUNT") {
                    if (type != "mib") {

                        val list = listOf(*contracts)
                        if (list.contains(paymentService!!.contract_id.toString())) {
                            drawAmountView(v, linearLayout)
                        } else {
                            amountTextInputLayout = linearLayoutRelative
                            amountEditText = maskEditText

                            // Bank loan payments accept decimals. Every other plain amount is
                            // whole digits.
                            if (paymentService!!.payment_detail_code == "LOAN" && paymentService!!.payment_type == "BANK") amountEditText.inputType =
                                InputType.TYPE_CLASS_NUMBER.or(
                                    InputType.TYPE_NUMBER_FLAG_DECIMAL
                                )
                            else amountEditText.inputType = InputType.TYPE_CLASS_NUMBER

                            amountEditText.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence, start: Int, count: Int, after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                // An empty or non-positive amount keeps continue disabled, even
                                // when it is in range. Unparsable text counts as 0.0. Only a
                                // positive amount is stored in paymentHashMap.
                                override fun afterTextChanged(s: Editable) {
                                    if (s.toString().isEmpty()) {
                                        binding.buttonContinue.isEnabled = false
                                    } else {
                                        val value = s.toString().toDoubleOrNull() ?: 0.0
                                        if (value <= 0) {
                                            checkForAmount(value)
                                            binding.buttonContinue.isEnabled = false
                                        } else {
                                            checkForAmount(value)
                                            paymentHashMap!![v.code!!] = s.toString()
                                        }
                                    }
                                }
                            })

                            linearLayout.addView(linearLayoutRelative)
                        }
                        // In either branch amountEditText now refers to the amount field just
                        // built, so that field joins the ones the continue button depends on.
                        editTextList.add(amountEditText)
                    }
                } else {
                    // onTextChanged refreshes the button on every change. afterTextChanged stores
                    // non-empty text under the parameter code.
                    maskEditText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            binding.buttonContinue.isEnabled = checkForButton()
                        }

                        override fun afterTextChanged(s: Editable) {
                            if (s.toString().isEmpty()) {
                                binding.buttonContinue.isEnabled = checkForButton()
                            } else {
                                paymentHashMap!![v.code!!] = s.toString()
                            }
                        }
                    })
                    // Only required fields gate the button. The row is tagged with the parameter
                    // code.
                    if (v.is_required == "Y") editTextList.add(maskEditText)
                    linearLayoutRelative.tag = v.code
                    linearLayout.addView(linearLayoutRelative)
                    // Hidden fields are set to GONE, which also takes them out of checkForButton.
                    // Their default still stays in paymentHashMap and is sent on continue.
                    if (v.is_visible != "Y") {
                        maskEditText.visibility = View.GONE
                        linearLayoutRelative.visibility = View.GONE
                        linearLayout.visibility = View.GONE
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.mainLayout).addView(linearLayout)
            } else if (v.param_type == "S") {
                val linearLayoutRelative = requireView().findViewById<LinearLayout>(R.id.mainLayout)
                linearLayoutRelative.addView(drawViewsForNavigation(v))
            } else if (v.param_type == "D") {
                val linearLayoutRelative = requireView().findViewById<LinearLayout>(R.id.mainLayout)
                myCalendar = Calendar.getInstance()
                linearLayoutRelative.addView(drawDateView(v))
            }
        }
        binding.buttonContinue.isEnabled = checkForButton()
    }

    /**
     * Acts only on the PHONE, PROVIDER_ACC and PROVIDER_CODE codes. The field and its layout
     * become the shared phoneEditText and phoneTextInputLayout, which paste handling, the contact
     * picker and the error check on continue all use.
     */
    private fun phoneEditTextInit(
        paramsArrayList: PaymentParams,
        editText: MaskEditText,
        textInputLayout: TextInputLayout
    ) {
        if (paramsArrayList.code == "PHONE" || paramsArrayList.code == "PROVIDER_ACC" || paramsArrayList.code == "PROVIDER_CODE") {
            phoneTextInputLayout = textInputLayout
            phoneEditText = editText
            phoneEditText.inputType = InputType.TYPE_CLASS_NUMBER
            phoneEditText.maxLines = 1
            phoneEditText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_color
                )
            )
            phoneEditText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // The first time the text grows past four characters, while paste is still null,
                // the +998 mask is applied once. Every change is stored in paymentHashMap under
                // the parameter code.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().length > 4 && paste == null) {
                        paste = true
                        phoneEditText.setMask("+998## ### ## ##")
                    }
                    paymentHashMap!![paramsArrayList.code!!] = s.toString()
                }
            })
            phoneEditText.addClipBoardListener(this)

            if (paramsArrayList.payment_detail_code == "PROVIDER_CODE") {
                phoneEditText.setMask("## ### ## ##")
            } else if (paramsArrayList.param_length == "15" || paramsArrayList.param_length == "9") {

                // For a param_length of 15 or 9, the field starts with the "+998" prefix unless a
                // default replaces it. It also gets a contact icon, and setPhoneCode receives the
                // contract id and the layout.
                phoneEditText.setMaxLength(30)
                phoneEditText.setText("+998")
                if (paramsArrayList.def_value!!.isNotEmpty()) {
                    phoneEditText.setText(paramsArrayList.def_value!!)
                }
                phoneEditText.setPhoneCode(paymentService!!.contract_id!!, phoneTextInputLayout)
                phoneEditText.compoundDrawablePadding = 20
                phoneEditText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_round_perm_contact_calendar_24,
                    0
                )
                // Consuming DEL while the text is exactly four characters keeps the "+998" prefix
                // from being erased. All other keys pass through.
                phoneEditText.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                    if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                        if (phoneEditText.text.toString().length == 4) true else false
                    } else false
                })
                // Tapping the contact icon runs the permission check and then the picker.
                phoneEditText.setDrawableClickListener {
                    askForContactPermission()
                }
            }
        }
    }


    /**
     * Builds the amount block for contracts in the contracts list: an outlined amount field placed
     * left of a currency label and switch, then a rate line and a converted-total line. It
     * reassigns amountTextInputLayout and amountEditText, which checkForAmount and the switch
     * depend on.
     */
    private fun drawAmountView(paramsArrayList: PaymentParams, linearLayout: LinearLayout) {
        val rl = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val wcrl = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )


        val mpwc = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val linearLayoutRelative = LinearLayout(context)
        linearLayoutRelative.orientation = LinearLayout.VERTICAL
        linearLayoutRelative.layoutParams = mpwc

        val relativeLayoutRelative = RelativeLayout(context)
        relativeLayoutRelative.layoutParams = rl

        val linearLayoutButton = LinearLayout(context)
        linearLayoutButton.layoutParams = wcrl
        linearLayoutButton.gravity = Gravity.CENTER_VERTICAL
        linearLayoutButton.id = R.id.switch_amount

        val textView = MyTextView(context)
        textView.textSize = 12f
        textView.isAllCaps = true
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
        textView.layoutParams = wcrl
        textView.text = getString(R.string.uzs)

        val switchButton = SwitchMaterial(requireContext())
        switchButton.layoutParams = wcrl
        switchButton.gravity = Gravity.CENTER_VERTICAL

        val wcwc = switchButton.layoutParams as RelativeLayout.LayoutParams
        wcwc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        wcwc.addRule(RelativeLayout.CENTER_VERTICAL)
        linearLayout.layoutParams = wcwc


        linearLayoutButton.addView(textView)
        linearLayoutButton.addView(switchButton)

        amountTextInputLayout = TextInputLayout(
            requireContext(),
            null,
            R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox
        )

        val colorId = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorWhite, colorId, true)
        val color = colorId.data
        amountTextInputLayout.setBoxBackgroundColor(color)

        amountTextInputLayout.gravity = Gravity.CENTER_VERTICAL
        amountTextInputLayout.layoutParams = rl
        amountTextInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE)
        amountTextInputLayout.setBoxCornerRadii(8f, 8f, 8f, 8f)

        val wcweParams = amountTextInputLayout.layoutParams as RelativeLayout.LayoutParams
        // LEFT_OF refers to the switch container's id, set to switch_amount above, so the amount
        // field ends where the switch begins.
        wcweParams.addRule(RelativeLayout.LEFT_OF, R.id.switch_amount)
        amountTextInputLayout.layoutParams = wcweParams

        amountEditText = MaskEditText(requireContext())
        amountEditText.setPadding(dpToPx(16), dpToPx(16), 0, dpToPx(16))

        if (paramsArrayList.hint!!.isNotEmpty()) {
            amountEditText.hint = Html.fromHtml(paramsArrayList.hint!!)
        } else if (paramsArrayList.name!!.isNotEmpty()) {
            amountEditText.hint = Html.fromHtml(paramsArrayList.name!!)
        }
        amountEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        amountEditText.inputType = InputType.TYPE_CLASS_NUMBER

        textCurrency = MyTextView(context)
        mpwc.setMargins(dpToPx(4), dpToPx(6), 0, 0)
        textCurrency!!.layoutParams = mpwc
        textCurrency!!.textSize = 12f
        textCurrency!!.text = "${getString(R.string.current_rate)} 1 USD = 4210.35 UZS"


        textTotalConversionAmount = MyTextView(context)
        mpwc.setMargins(dpToPx(4), dpToPx(8), 0, 0)
        textTotalConversionAmount!!.layoutParams = mpwc
        textTotalConversionAmount!!.textSize = 12f
        textTotalConversionAmount!!.text = "${getString(R.string.payment_amount)} $"

        // Checked means the user types USD. Toggling puts the previous conversion back into the
        // field, so the amount is re-expressed in the new currency. An empty field or a lone dot
        // just clears the total line. The label shows the lower-case currency code, upper-cased by
        // isAllCaps.
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                currency = "usd"
                if (amountEditText.text.toString().isNotEmpty()) {
                    if (amountEditText.text.toString() != ".") {
                        setonSwitchConversionForUzs()
                    } else {
                        textTotalConversionAmount!!.text = ""
                    }
                } else {
                    textTotalConversionAmount!!.text = ""
                }
            } else {
                currency = "uzs"
                if (amountEditText.text.toString().isNotEmpty()) {
                    if (amountEditText.text.toString() != ".") {
                        setonSwitchConversionForUsd()
                    } else {
                        textTotalConversionAmount!!.text = ""
                    }
                } else {
                    textTotalConversionAmount!!.text = ""
                }
            }
            textView.text = currency
        }

        // currency lives on the fragment and survives redraws, so a redrawn amount view starts in
        // USD if USD was chosen before.
        if (currency == "usd") {
            switchButton.isChecked = true
        }
        amountEditText.visibility = View.VISIBLE

        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // The cursor moves to the end after each change. In UZS mode the typed text goes
            // straight into paymentHashMap. In USD mode AMOUNT holds the UZS equivalent instead,
            // for example 10 typed gives the formatted 42103.5 with spaces removed, so the request
            // always carries UZS.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isNotEmpty()) {
                    amountEditText.setSelection(amountEditText.length())
                    val result = amountEditText.text.toString()
                    if (currency == "uzs") {
                        paymentHashMap!!["AMOUNT"] = result
                        getAmount(result)
                        setConversionAmount()
                    } else {
                        getAmount(result)
                        setConversionAmount()
                        paymentHashMap!!["AMOUNT"] = Format.noSpace(conversionAmount)
                    }
                } else {
                    amountTextInputLayout.error = null
                    amountTextInputLayout.isErrorEnabled = false
                    textCurrency!!.text = "${getString(R.string.current_rate)} 1 USD = 4210.35 UZS"
                    amount = 0.0
                }
            }
        })

        // The watcher is attached before this setText, so a non-zero default immediately fills
        // paymentHashMap, the range check and the conversion line.
        if (paramsArrayList.def_value!!.isEmpty() || paramsArrayList.def_value == "0") {
            amountEditText.setText("")
        } else {
            var v = paramsArrayList.def_value!!
            if (v.contains(",")) {
                v = v.replace(",".toRegex(), ".")
            }
            amountEditText.setText(v)
        }

        amountTextInputLayout.addView(amountEditText)
        relativeLayoutRelative.addView(linearLayoutButton)
        relativeLayoutRelative.addView(amountTextInputLayout)
        linearLayoutRelative.addView(relativeLayoutRelative)


        linearLayoutRelative.addView(textCurrency!!)
        linearLayoutRelative.addView(textTotalConversionAmount!!)
        linearLayout.addView(linearLayoutRelative)

    }

    /**
     * Returns a vertical block made of a hint, an icon-and-date row and a divider line. The date
     * text is tagged with the parameter code, which datePick uses to find it. Tapping anywhere on
     * the block records that code in dateCode and opens the picker. Date fields never enter
     * editTextList, so they don't gate continue.
     */
    private fun drawDateView(paramsArrayList: PaymentParams): LinearLayout {
        val parentLinear = LinearLayout(activity)
        val viewParentParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val wcwc = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        viewParentParams.setMargins(dpToPx(4), dpToPx(16), dpToPx(4), 0)
        parentLinear.layoutParams = viewParentParams
        parentLinear.orientation = LinearLayout.VERTICAL

        val textHint = MyTextView(activity)
        if (paramsArrayList.hint!!.isNotEmpty()) {
            textHint.hint = paramsArrayList.hint
        } else if (paramsArrayList.name!!.isNotEmpty()) {
            textHint.hint = paramsArrayList.name
        }
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textHint.textSize = 12f
        textParams.setMargins(0, 0, 0, dpToPx(5))
        textHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
        textHint.layoutParams = textParams

        val linearParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(26)
        )

        val linear = LinearLayout(activity)

        linear.layoutParams = linearParams
        linear.gravity = Gravity.CENTER_VERTICAL
        linear.orientation = LinearLayout.HORIZONTAL

        val imageView = ImageView(activity)

        wcwc.setMargins(dpToPx(5), 0, dpToPx(20), 0)
        imageView.layoutParams = wcwc

        imageView.setImageResource(R.drawable.ic_baseline_date_range_24)

        val dateTextParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val textView = MyTextView(activity)
        textView.layoutParams = dateTextParams
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
        textView.tag = paramsArrayList.code
        linear.addView(imageView)
        linear.addView(textView)


        val viewLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(2)
        )

        val view = ImageView(activity)
        view.setBackgroundColor(Color.BLACK)
        viewLayoutParams.setMargins(0, dpToPx(5), 0, dpToPx(8))
        view.layoutParams = viewLayoutParams

        parentLinear.setOnClickListener {
            dateCode = textView.tag as String
            datePicker()
        }
        parentLinear.addView(textHint)
        parentLinear.addView(linear)
        parentLinear.addView(view)

        return parentLinear
    }


    /**
     * Builds a non-focusable field that opens a drawer list of reference entries instead of
     * accepting typing. The field is tagged with the parameter code, shows an entry's name, and
     * leaves the entry's code in paymentHashMap. Every selection field joins editTextList, so a
     * visible one must be filled before continue is enabled.
     */
    private fun drawViewsForNavigation(paramsArrayList: PaymentParams): RelativeLayout {
        val rl = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val ll = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val linearLayoutRelative = RelativeLayout(context)
        linearLayoutRelative.layoutParams = rl
        val linearLayout = TextInputLayout(
            requireContext(),
            null,
            R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox
        )

        val colorId = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorWhite, colorId, true)
        val color = colorId.data
        linearLayout.setBoxBackgroundColor(color)
        linearLayout.layoutParams = ll
        linearLayout.isFocusableInTouchMode = true
        linearLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE)
        linearLayout.setBoxCornerRadii(8f, 8f, 8f, 8f)
        val tag = paramsArrayList.code!!
        val textView = MaskEditText(linearLayout.context)
        textView.setPadding(dpToPx(16), dpToPx(16), 0, dpToPx(16))
        textView.layoutParams = ll
        textView.tag = tag
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16).toFloat())

        textView.isFocusable = false
        textView.isCursorVisible = false
        if (paramsArrayList.hint!!.isNotEmpty()) {
            textView.hint = Html.fromHtml(paramsArrayList.hint!!)
        } else if (paramsArrayList.name!!.isNotEmpty()) {
            textView.hint = Html.fromHtml(paramsArrayList.name!!)
        }
        textView.compoundDrawablePadding = 20
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)

        if (type == "saved" || type == "edit") {
            if (paramsArrayList.def_value!!.isNotEmpty()) {
                try {
                    val codeText = paramsArrayList.def_value!!
                    refParamList = mobileDBHelper.getRefParamList(paramsArrayList.ref_code, null)
                    paymentHashMap!![tag] = codeText
                    for (i in refParamList!!.indices) {
                        if (codeText == refParamList!![i].code!!) {
                            textView.setText(refParamList!![i].name!!)
                        }
                    }
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
        }
        // A non-empty default is treated as a reference code. The references for ref_code are
        // loaded, the code is stored under the tag, and the matching entry's name is shown if one
        // matches. Any exception here is ignored.
        if (paramsArrayList.def_value!!.isNotEmpty()) {
            try {
                val codeText = paramsArrayList.def_value!!
                refParamList = mobileDBHelper.getRefParamList(paramsArrayList.ref_code!!, null)
                paymentHashMap!![tag] = codeText
                for (i in refParamList!!.indices) {
                    if (codeText == refParamList!![i].code!!) {
                        textView.setText(refParamList!![i].name!!)
                    }
                }
                paymentHashMap!![paramsArrayList.code!!] = paramsArrayList.def_value!!
            } catch (e: Exception) {
            }
        }

        Log.d("===LLL", tag)
        // GNI, SOATO, DIVISIONS and CODE_GP depend on the chosen region and share
        // divisionListener. Every other code loads its own references for the drawer.
        when (tag) {
            "GNI" -> {
                textView.setOnClickListener(divisionListener)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
            }
            "SOATO" -> {
                textView.setOnClickListener(divisionListener)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
            }
            "DIVISIONS" -> {
                textView.setOnClickListener(divisionListener)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
            }
            "CODE_GP" -> {
                textView.setOnClickListener(divisionListener)
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color))
            }
            else -> {
                textView.setOnClickListener {
                    editTextTag = textView.tag.toString()
                    // Opening the REGIONS list flags the next pick, so setToEditText records its
                    // region code.
                    regionSelected = editTextTag == "REGIONS"
                    refParamList = arrayListOf()
                    try {
                        refParamList = mobileDBHelper.getRefParamList(paramsArrayList.ref_code!!, null)
                        Log.d("TAG", "drawViewsForNavigation:" + refParamList!!.getOrNull(0)?.code + " ")
                        Log.d("TAG", "drawViewsForNavigation:" + refParamList!!.getOrNull(0)?.name + " ")
                        navigationList = arrayListOf()
                        for (i in refParamList!!.indices) {
                            val list = AllServiceLists()
                            list.name = refParamList!![i].name!!
                            list.code = refParamList!![i].code!!
                            navigationList!!.add(list)
                        }
                        // For MUNIS_0501 an extra entry with code "01" is appended. Picking it
                        // turns the second parameter into a PINFL field in setToEditText.
                        if (paramsArrayList.payment_detail_code == "MUNIS_0501") {
                            val list = AllServiceLists()
                            list.name = "Оплата за автомобиль (PINFL)"
                            list.code = "01"
                            navigationList!!.add(list)
                        }
                        servicesAdapter = ServicesAdapter(
                            this@PaymentInitFragment,
                            navigationList!!, editTextTag!!
                        )
                        recyclerViewServices!!.adapter = servicesAdapter
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }
            }
        }
        editTextList.add(textView)
        linearLayout.addView(textView)
        linearLayoutRelative.addView(linearLayout)
        if (paramsArrayList.is_visible != "Y") {
            linearLayoutRelative.visibility = View.GONE
            textView.visibility = View.GONE
        }
        return linearLayoutRelative
    }

    private var regionCode = ""
    private var divisionTag = ""
    /**
     * Receives a pick from the drawer list. The view found by editTextTag shows the entry name,
     * while paymentHashMap stores the entry code under that tag. Then the drawer closes and the
     * continue button is re-evaluated.
     */
    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
        // For MUNIS_0501 the pick rewrites the second parameter: the PINFL entry gives code PINFL
        // with length 14, and any other pick gives code INN. The whole form is then redrawn before
        // the picked value is written into the fresh views.
        if (paymentService!!.payment_detail_code == "MUNIS_0501") {
            if (allServiceLists.name == "Оплата за автомобиль (PINFL)") {
                paymentParamsArrayList!![1].hint = "PINFL покупателя"
                paymentParamsArrayList!![1].code = "PINFL"
                paymentParamsArrayList!![1].param_length = "14"
            } else {
                paymentParamsArrayList!![1].hint = "ИНН покупателя"
                paymentParamsArrayList!![1].code = "INN"
            }
            drawViews(paymentParamsArrayList!!)
        }
        val editText = requireView().findViewWithTag<MaskEditText>(editTextTag)
        editText.setText(allServiceLists.name)
        this.paymentHashMap!![editTextTag!!] = allServiceLists.code!!
        // Keeps at most the first two characters of the region code, so "1703" gives "17" and "5"
        // stays "5". A division field filled earlier is cleared, because its list was filtered by
        // the previous region.
        if (regionSelected) {
            regionSelected = false
            regionCode = allServiceLists.code!!
            regionCode = regionCode.substring(0, regionCode.length.coerceAtMost(2))
            if (divisionTag.isNotEmpty()) {
                val ed = requireView().findViewWithTag<MaskEditText>(divisionTag)
                ed.setText("")
            }
        }
        binding.drawerLayout.closeDrawers()
        binding.buttonContinue.isEnabled = checkForButton()
    }

    /**
     * Normalises pasted phone text to a single +998 prefix, and setting paste stops the watcher
     * from reapplying the mask. For example, "+998001112233" becomes "+99800 111 22 33" through
     * phoneFormat. Removing the plus gives "99800 111 22 33", removing 998 gives "00 111 22 33",
     * and the result is "+99800 111 22 33" under the mask with a 15-character limit.
     */
    override fun onTextPaste() {
        paste = true
        val phone = phoneEditText.text.toString()
        var text = phoneFormat(phone)
        text = text.replace("+", "")
        val stringBuilderLeft = StringBuilder()
        for (i in text.length - 1 downTo 0) {
            stringBuilderLeft.append(text[i])
        }
        val stringBuilderRight = StringBuilder()
        for (i in stringBuilderLeft.length - 1 downTo 0) {
            stringBuilderRight.append(stringBuilderLeft[i])
        }
        text = stringBuilderRight.toString()
        // strip the country code only when it is the prefix
        if (text.startsWith("998")) {
            text = text.substring(3)
        }
        if (!text.startsWith("998")) {

            text = "+998$text"
        }
        phoneEditText.setMask("+998## ### ## ##")
        phoneEditText.setText(text)
        phoneEditText.setMaxLength(15)
    }

    /**
     * Splits only 13-character input, so "+998001112233" becomes "+99800 111 22 33". Any other
     * length comes back unchanged.
     */
    private fun phoneFormat(account: String): String {
        var result = account
        if (result.length == 13) {
            val operator = result.substring(0, 6)
            val sgmnt = result.substring(6, 9)
            val tail1 = result.substring(9, 11)
            val tail2 = result.substring(11, result.length)
            result = "$operator $sgmnt $tail1 $tail2"
        }
        return result
    }

    private var levelPosition: String = ""
    /**
     * Filled on the first continue from the first account-style parameter code, and kept on later
     * clicks. It is passed to the confirmation screen.
     */
    var accountId: String = ""
    private var loanId: String = ""

    @SuppressLint("ServiceCast")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                pop()
            }
            // Continue does nothing when no parameters are loaded or while the phone layout shows
            // an error.
            R.id.button_continue -> {
                if (paymentParamsArrayList != null) {
                    if (paymentParamsArrayList!!.size > 0) {
                        if (phoneTextInputLayout != null) {
                            if (phoneTextInputLayout!!.error != null && phoneTextInputLayout!!.error.toString().isNotEmpty()) {
                                return
                            }
                        }
                        // Each parameter whose is_required is not "N" and whose code is non-empty
                        // becomes a key/value entry. A code missing from paymentHashMap gets ""
                        // because the failed !! is caught.
                        keyValueList = arrayListOf()
                        for (v in paymentParamsArrayList!!) {
                            val mKeyValue = KeyValue()
                            val templateKeyValue = TemplateKeyValue()
                            if ((v.code == "ABONENT_ID" || v.code == "PAYER" || v.code == "ABONENTLIC" || v.code == "CUSTOMER" || v.code == "ABONENTID" || v.code == "CUSTOMER"
                                        || v.code == "PROVIDER_ACC") && accountId.isEmpty()
                            ) {
                                //get from paymentHashMap
                                accountId = paymentHashMap!![v.code!!]!!
                            }
                            // LOANS_ID's default is kept so it can be sent again for contract -2
                            // below.
                            if (v.code == "LOANS_ID") {
                                loanId = v.def_value!!
                            }
                            if (v.is_required != "N") {
                                if (v.code!!.isNotEmpty()) {
                                    mKeyValue.key = v.code
                                    mKeyValue.level_position = v.level_position
                                    try {
                                        mKeyValue.value = paymentHashMap!![v.code!!]!!
                                    } catch (e: Exception) {
                                        mKeyValue.value = ""
                                    }
                                    keyValueList.add(mKeyValue)
                                }
                            }
                            // Visible parameters update templateKeyValues. Any earlier entry with
                            // the same code and level_position is removed first, so repeated
                            // presses of continue don't pile up copies.
                            if (v.is_visible == "Y") {
                                templateKeyValue.code = v.code
                                templateKeyValue.level_position = v.level_position
                                try {
                                    templateKeyValue.value = paymentHashMap!![v.code!!]
                                } catch (e: Exception) {
                                    templateKeyValue.value = ""
                                }
                                templateKeyValues.removeAll { it.code == v.code && it.level_position == v.level_position }
                                templateKeyValues.add(templateKeyValue)
                            }
                        }

                        // The request level comes from the first parameter: "-1" is sent as "2",
                        // and anything else is sent as it is, so "1" stays "1".
                        val levelPosition: String = if (paymentParamsArrayList!![0].level_position == "-1") "2" else
                            paymentParamsArrayList!![0].level_position!!

                        // For contract -2 at level 2, a LOANS_ID entry with the remembered loan id
                        // is appended.
                        if (paymentService!!.contract_id == -2) {
                            if (loanId.isNotEmpty() && levelPosition == "2") {
                                val keyValue = KeyValue()
                                keyValue.key = "LOANS_ID"
                                keyValue.value = loanId
                                keyValue.level_position = levelPosition
                                keyValueList.add(keyValue)
                            }
                        }

                        // Hides the keyboard, falling back to a new View's token when nothing has
                        // focus.
                        val inputMethodManager =
                            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            (requireActivity().currentFocus ?: View(activity)).windowToken,
                            0
                        )
                        showProgress()
                        paymentViewModel.preparePayment(
                            levelPosition,
                            paymentService!!.contract_id!!,
                            paymentService!!.payment_detail_code!!,
                            keyValueList
                        )
                            .observe(viewLifecycleOwner, {

                                // A level_position of -1 ends the form. The flow then goes to SMS
                                // confirmation, to a template dialog for add_template and
                                // account-add, or straight to confirmation. Any other level means
                                // the server returned the next step's parameters, which replace
                                // paymentParamsArrayList and are drawn.
                                if (checkForError(it)) {
                                    hideProgress()
                                    val r: PreparePaymentResponse = it as PreparePaymentResponse
                                    this.levelPosition = r.level_position.toString()
                                    paymentParamsArrayList = r.service_details
                                    if (this.levelPosition == "-1") {
                                        if (r.sms_confirmation == "Y") {
                                            val intent =
                                                Intent(requireActivity(), SMSActivity::class.java)
                                            intent.putExtra("operation", "payment_confirm")
                                            activityResultLauncher.launch(intent)
                                        } else if (type == "add_template" || type == PAYMENT_OPERATION_ACCOUNT_ADD) {
                                            // The template dialog is shown 200 ms later on the
                                            // main looper and gets the response through
                                            // PaymentInitFragmentOnClickHandler.
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                val addTemplateDialog = AddTemplateDialog(
                                                    requireContext(),
                                                    PaymentInitFragmentOnClickHandler(this, it)
                                                )
                                                addTemplateDialog.show()
                                            }, 200)
                                        } else {
                                            openConfirmPayment("N", "")
                                        }
                                    } else {
                                        drawViews(paymentParamsArrayList!!)
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Packs the current parameters, key/values, service, template values and account id into the
     * bundle for the confirmation screen. sms_confirmation is "Y" with the entered code after SMS,
     * and "N" with "" otherwise.
     */
    private fun openConfirmPayment(smsConfirmation: String, smsCode: String) {
        val bundle = Bundle()
        bundle.putSerializable("list", paymentParamsArrayList)
        bundle.putSerializable("key_value_list", keyValueList)
        bundle.putSerializable("amount", keyValueList)
        bundle.putSerializable("paymentService", paymentService)
        bundle.putSerializable("templateKeyValues", templateKeyValues)
        bundle.putSerializable("account", accountId)
        bundle.putSerializable("operation", "simple_payment")
        bundle.putSerializable("sms_confirmation", smsConfirmation)
        bundle.putSerializable("sms_code", smsCode)
        gotoWithTransition(R.id.action_paymentInitFragment_to_confirmPaymentFragment, bundle)
    }

    /**
     * Contract ids, compared as strings against contract_id, whose AMOUNT field is built by
     * drawAmountView with the currency switch.
     */
    private val contracts = arrayOf(
        "717",
        "718",
        "719",
        "720",
        "721",
        "885"
    )

    companion object {
        // Operation type for adding an account. It also leaves the AMOUNT field out of drawViews.
        const val PAYMENT_OPERATION_ACCOUNT_ADD = "mib"
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. An OK result carries the code under sms_code and opens
     * confirmation with it.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val code = result.data!!.getStringExtra("sms_code")!!
            openConfirmPayment("Y", code)
        }
    }

    /**
     * Does nothing until a region has been picked. The clicked view is the field itself, and
     * findViewWithTag also matches the view it is called on, so the chain resolves to the clicked
     * field. Its references are loaded with a fixed ref code per tag, filtered by regionCode, and
     * shown in the drawer. The tag is kept in divisionTag so a later region change can clear it.
     */
    private val divisionListener = View.OnClickListener { view ->
        if (regionCode.isNotEmpty()) {
            val tagT = when {
                view.findViewWithTag<MaskEditText>("DIVISIONS") != null -> view.findViewWithTag<MaskEditText>(
                    "DIVISIONS"
                )
                view.findViewWithTag<MaskEditText>("CODE_GP") != null -> view.findViewWithTag<MaskEditText>(
                    "CODE_GP"
                )
                view.findViewWithTag<MaskEditText>("SOATO") != null -> view.findViewWithTag<MaskEditText>(
                    "SOATO"
                )
                view.findViewWithTag<MaskEditText>("GNI") != null -> view.findViewWithTag<MaskEditText>(
                    "GNI"
                )
                else -> null
            }
            refParamList = arrayListOf()
            divisionTag = tagT!!.tag.toString()
            editTextTag = divisionTag
            Log.d("===P", regionCode)
            try {
                refParamList = when (editTextTag) {
                    "CODE_GP" -> {
                        mobileDBHelper.getRefParamList("318", regionCode)
                    }
                    "SOATO" -> {
                        mobileDBHelper.getRefParamList("317", regionCode)
                    }
                    "GNI" -> {
                        mobileDBHelper.getRefParamList("319", regionCode)
                    }
                    else -> {
                        mobileDBHelper.getRefParamList("D0001", regionCode)
                    }
                }
                navigationList = arrayListOf()
                for (i in refParamList!!.indices) {
                    val list = AllServiceLists()
                    list.name = refParamList!![i].name!!
                    list.code = refParamList!![i].code!!
                    navigationList!!.add(list)
                }
                servicesAdapter =
                    ServicesAdapter(this@PaymentInitFragment, navigationList!!, editTextTag!!)
                recyclerViewServices!!.adapter = servicesAdapter
                binding.drawerLayout.openDrawer(GravityCompat.END)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }
}
