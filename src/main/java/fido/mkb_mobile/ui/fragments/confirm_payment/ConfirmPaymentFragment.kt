/*
 * Shows a confirmation screen for several kinds of money operation and sends the chosen one when
 * the done button is pressed; the "operation" argument picks the kind. onCreate reads the
 * operation, the amount and a key-value list. onViewCreated then loads the extra arguments each
 * operation needs, draws the detail rows, loads the stored cards into a ViewPager2 and routes the
 * done button to one request method. selectedAccount and amount are shared state: checkForErrors
 * rechecks both on every page change to enable or disable the button. Each request method observes
 * the view model's result against the view lifecycle and acts only when checkForError() is true,
 * then opens the success fragment or restarts MainActivity. A card-to-card transfer takes two
 * steps: preparePayment, then SMSActivity returns a code that is passed to p2pRequest.
 */
package fido.mkb_mobile.ui.fragments.confirm_payment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.DialogInfoIdentificationBinding
import fido.mkb_mobile.databinding.FragmentConfirmPaymentBinding
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.ActivateCardResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationService
import fido.mkb_mobile.ui.fragments.my_cards.SMS_ACTIVATION
import fido.mkb_mobile.ui.fragments.my_cards.adapter.CardsViewPagerAdapter
import fido.mkb_mobile.ui.fragments.payments.models.CreatePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.anim.DepthPageTransformer
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.toPx

import io.paperdb.Paper

import java.math.BigDecimal

import kotlin.math.roundToInt

const val SMS_CONFIRMATION = 2

@AndroidEntryPoint
class ConfirmPaymentFragment : Hilt_ConfirmPaymentFragment(), BaseInterface {

    /**
     * Values the "operation" argument is compared against in onViewCreated and in the done-button
     * dispatch. An argument that matches none of them gets no setup, only the keyValues rows, and
     * a click that does nothing.
     */
    companion object {
        const val OPERATION_PAYMENT = "simple_payment"
        const val OPERATION_P2P = "p2p"
        const val OPERATION_QR = "qr_oplata"
        const val OPERATION_ONE_TIME_PAY = "one_time_pay"
        const val OPERATION_CREATE_BANK_TRANSFER = "create_bank_transfer"
        const val OPERATION_PAYMENT_IN_LOCATION = "location"
        const val OPERATION_CONVERSION = "conversion"
        const val ARG_PARAM2 = "param2"
        /**
         * Argument key for the serialized ArrayList<KeyValue> that onCreate reads for every
         * operation except OPERATION_QR.
         */
        const val KEY_VALUE_LIST = "key_value_list"

    }

    private lateinit var binding: FragmentConfirmPaymentBinding
    /**
     * Set from arguments for PAYMENT and QR, or created in p2pRequest only to carry a display
     * title. createPayment reads it with !!, and its payment_detail_code decides in checkForErrors
     * whether the balance check runs.
     */
    private var paymentService: PaymentService? = null
    /**
     * lateinit and assigned only for PAYMENT and QR, so drawView and createPayment, which iterate
     * it, must be reached only from those operations.
     */
    private lateinit var paymentParamsArrayList: ArrayList<PaymentParams>
    private val viewModel: ConfirmPaymentViewModel by viewModels()

    /**
     * Card whose page is showing in the pager. It starts as list[0], changes in onPageSelected,
     * and stays null when the stored account has no "SV" or "GL" card.
     */
    private var selectedAccount: Account? = null
    /**
     * Rows drawn for most operations and serialized into success bundles as "params".
     * createPayment replaces it with a list built from paymentParamsArrayList before sending.
     */
    private var keyValues: ArrayList<KeyValue>? = null
    private var cardsAdapter: CardsViewPagerAdapter? = null
    /**
     * Cards given to the pager adapter. A selected page position indexes straight into this list,
     * so it must hold the same items in the same order as the adapter.
     */
    private var list = ArrayList<Account>()
    /**
     * A missing argument becomes the string "null", because toString() is applied to a nullable
     * value, and that string matches no operation branch.
     */
    private var operation = ""
    /**
     * Amount kept as text. drawView can overwrite it from an AMOUNT or RESULT_AMOUNT parameter,
     * and checkForErrors compares it with the card balance, so drawView must run before the first
     * checkForErrors call.
     */
    private var amount: String = "0"
    /**
     * Template code/value pairs shown as rows for QR and passed on under "tempKey" to the success
     * screen. It stays empty when the argument is absent.
     */
    private var templateKeyValues: ArrayList<TemplateKeyValue> = arrayListOf()
    /**
     * Request body for createBankTransfer. It is filled from the "hash_map" argument only for
     * OPERATION_CREATE_BANK_TRANSFER.
     */
    private var hashMap: HashMap<String, String> = HashMap()


    /**
     * Reads only the plain arguments; lists that depend on the operation are read later in
     * onViewCreated. For example, with operation "qr_oplata" keyValues stays null, and a missing
     * "amount" leaves amount as the string "null".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            operation = it.getString("operation").toString()
            Log.d("TAG", "onCreate: $operation")
            if (operation!= OPERATION_QR){
                // Every caller except QR must supply this list: a null value fails the cast to the
                // non-null ArrayList type and throws.
                keyValues = it.getSerializable(KEY_VALUE_LIST) as ArrayList<KeyValue>
            }
            amount = it.getString("amount") ?: "null"
            Log.d("TAG", "onCreate: $amount")
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentConfirmPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs four stages in order: per-operation setup, drawing the detail rows, loading the cards
     * with a first checkForErrors, then setting the done button state and its click handler. Each
     * later stage depends on fields set by the earlier ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener {
            pop()
        }

        // Setup stage: PAYMENT and QR load the parameter list and service used for drawing and for
        // createPayment. P2P, bank transfer and conversion hide the card pager and indicator
        // because their cards or request data come from arguments.
        when (operation) {
            OPERATION_PAYMENT -> {
                paymentParamsArrayList =
                    requireArguments().getSerializable("list") as ArrayList<PaymentParams>
                paymentService =
                    requireArguments().getSerializable("paymentService") as PaymentService
                // templateKeyValues is optional; when it is absent the field keeps the empty list
                // from its initializer.
                if (requireArguments().getSerializable("templateKeyValues") != null) {
                    templateKeyValues =
                        requireArguments().getSerializable("templateKeyValues") as ArrayList<TemplateKeyValue>
                }

                binding.paymentName.setText(paymentService!!.nameIndex)
            }
            OPERATION_P2P -> {
                binding.viewPager.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                // P2P and conversion relabel the done button; the other operations keep the label
                // from the layout.
                binding.doneButton.text = getString(R.string.transfer)

            }
            OPERATION_QR -> {
                paymentParamsArrayList =
                    requireArguments().getSerializable("list") as ArrayList<PaymentParams>
                paymentService =
                    requireArguments().getSerializable("paymentService") as PaymentService
                if (requireArguments().getSerializable("templateKeyValues") != null) {
                    templateKeyValues =
                        requireArguments().getSerializable("templateKeyValues") as ArrayList<TemplateKeyValue>
                }

                binding.paymentName.setText(paymentService!!.nameIndex)
            }
            OPERATION_CREATE_BANK_TRANSFER -> {
                // Unchecked cast; createBankTransfer later sends this map unchanged.
                hashMap = requireArguments().getSerializable("hash_map") as HashMap<String, String>
                binding.viewPager.visibility = View.GONE
                binding.indicator.visibility = View.GONE
            }
            OPERATION_CONVERSION -> {
                binding.viewPager.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                binding.doneButton.text = getString(R.string.convert)
                binding.paymentName
            }
        }
        // Drawing stage: PAYMENT shows paymentParamsArrayList via drawView, QR shows
        // templateKeyValues, one-time pay draws nothing, and every other operation shows keyValues
        // from onCreate.
        when (operation) {
            OPERATION_PAYMENT -> {
                drawView()
            }
            OPERATION_ONE_TIME_PAY -> {

            }
            OPERATION_QR -> {
                // Each template pair becomes one horizontal row, with the code left-aligned at
                // 14sp and the value right-aligned at 16sp.
                for (i in templateKeyValues) {
                    val linear_field_input_field: LinearLayout = LinearLayout(requireContext())
                    linear_field_input_field.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { setMargins(0, toPx(8), 0, toPx(8)) }


                    // Both text views share these params with weight 1 each, so each row's width
                    // is split evenly between label and value.
                    val param: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.0f
                    )

                    val tv_field_name = MKBTextViewMedium(requireContext())
                    tv_field_name.textSize = 14f
                    tv_field_name.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_color
                        )
                    )
                    tv_field_name.gravity = Gravity.START
                    tv_field_name.layoutParams = param
                    tv_field_name.text = i.code

                    val tv_field_input_field = MKBTextViewMedium(requireContext())
                    tv_field_input_field.textSize = 16f
                    tv_field_input_field.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_color
                        )
                    )
                    tv_field_input_field.gravity = Gravity.END
                    tv_field_input_field.layoutParams = param
                    tv_field_input_field.text = i.value
                    linear_field_input_field.addView(tv_field_name)
                    linear_field_input_field.addView(tv_field_input_field)
                    binding.layoutInformation.addView(linear_field_input_field)
                }
            }
            else -> {
                // Entries whose name is null or empty are skipped and produce no row, though they
                // stay in keyValues for the success bundle.
                keyValues?.forEach {
                    if (it.name != null && it.name!!.isNotEmpty()) {
                        val llAbsoluteLayout = LinearLayout(requireContext())
                        llAbsoluteLayout.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { setMargins(0, toPx(8), 0, toPx(8)) }


                        val param: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.0f
                        )

                        val tv_field_name = MKBTextViewMedium(requireContext())

                        tv_field_name.textSize = 14f

                        tv_field_name.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_color
                            )
                        )
                        tv_field_name.gravity = Gravity.START
                        tv_field_name.layoutParams = param

                        Log.d("TAG", "onViewCreated: ${it.name}")
                        tv_field_name.text = it.name
                        val tv_field_input_field = MKBTextViewMedium(requireContext())
                        tv_field_input_field.textSize = 16f
                        tv_field_input_field.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_color
                            )
                        )
                        tv_field_input_field.gravity = Gravity.END
                        tv_field_input_field.layoutParams = param
                        tv_field_input_field.text = it.value
                        Log.d("TAG", "onViewCreated: value set")

                        llAbsoluteLayout.addView(tv_field_name)
                        llAbsoluteLayout.addView(tv_field_input_field)

                        binding.layoutInformation.addView(llAbsoluteLayout)
                    }
                }
            }
        }

        // Card stage: the AccountResponse stored under "client_account" supplies the cards, and
        // only types "SV" and "GL" are kept. When none remain, only a toast is shown and
        // selectedAccount stays null.
        val account = Paper.book().read<AccountResponse>("client_account")
        list.clear()
        if (account.card_list.size > 0) {
            account.card_list.forEach {

                if (it.card_type == "SV" || it.card_type == "GL") {
                    list.add(it)
                }
            }
            if (list.size > 0) {
                selectedAccount = list[0]
                // The fragment is passed as the adapter's BaseInterface, the interface whose
                // ActivateCard method this class overrides below.
                cardsAdapter = CardsViewPagerAdapter(requireContext(), this, list)
                binding.indicator.setSliderColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.indicatorColor
                    ), ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
                binding.indicator.setSliderHeight(toPx(10))
                binding.indicator.setSliderWidth(toPx(12), toPx(16))
                binding.indicator.setSlideMode(4)
                binding.indicator.setIndicatorStyle(4)
                // The page count must equal list.size so that indicator positions line up with the
                // positions reported by onPageSelected.
                binding.indicator.setPageSize(list.size)
                binding.indicator.notifyDataChanged()
                binding.viewPager.adapter = cardsAdapter
                binding.viewPager.setPageTransformer(DepthPageTransformer())
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Each page change re-points selectedAccount and rechecks it, so the done
                    // button follows the card on screen. For example, swiping to page 1 selects
                    // list[1].
                    override fun onPageSelected(position: Int) {
                        binding.indicator.onPageSelected(position)
                        selectedAccount = list[position]
                        checkForErrors()
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        binding.indicator.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }
                })
                // Checks the initial card, list[0], without waiting for a page change.
                checkForErrors()
            } else {
                Toast.makeText(requireContext(), getString(R.string.please_add_card), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.please_add_card), Toast.LENGTH_SHORT)
                .show()
        }

        // Final button state: P2P, bank transfer and conversion are forced on, overriding
        // checkForErrors. The other operations are turned off when no card was found and otherwise
        // keep whatever checkForErrors set.
        if (operation == OPERATION_P2P || operation == OPERATION_CREATE_BANK_TRANSFER || operation == OPERATION_CONVERSION) {
            binding.doneButton.isEnabled = true
        } else if (selectedAccount == null) {
            binding.doneButton.isEnabled = false
        }

        // PAYMENT, QR and location read selectedAccount with !!, and that holds because their
        // button stays disabled while it is null.
        binding.doneButton.setOnClickListener {

            when (operation) {
                OPERATION_PAYMENT -> {
                    createPayment()
                }
                OPERATION_P2P -> {
                    val card_to_card =
                        requireArguments().getSerializable("card_to_card") as ArrayList<KeyValue>
                    // First step of a card-to-card transfer: the prepare call takes the
                    // "card_to_card" pairs and the app signature hash. The transfer itself runs
                    // later in p2pRequest, after SMSActivity returns a code.
                    viewModel.preparePayment(
                        "2",
                        -1,
                        "CARD_TO_CARD",
                        card_to_card,
                        AppSignatureHelper(requireContext()).appKeyHash
                    ).observe(viewLifecycleOwner, Observer {
                        if (it.checkForError()!!) {
                            it as PreparePaymentResponse
                            Log.d("TAG", "onViewCreated: $it")
                            // Only a response with level_position "-1" and sms_confirmation "Y"
                            // goes on to the SMS screen. Any other successful response leaves the
                            // user here with no further step.
                            if (it.level_position == "-1" && it.sms_confirmation == "Y") {
                                val intent = Intent(requireContext(), SMSActivity::class.java)
                                intent.putExtra("operation", "payment_confirm_item")
                                activityResultLauncher.launch(intent)
                            }
                        }
                    })
                }
                OPERATION_ONE_TIME_PAY -> {
                    createOneTimePay()
                }
                OPERATION_QR -> {
                    createPayment()
                }
                OPERATION_CREATE_BANK_TRANSFER -> {
                    createBankTransfer()
                }
                OPERATION_PAYMENT_IN_LOCATION -> {
                    createQRPayment()
                }
                OPERATION_CONVERSION -> {
                    conversionRequest()
                }
            }


        }

    }

    /**
     * Request code SMS_ACTIVATION matches startActivityForResult in cardActive. Only a successful card
     * activation leads to the success screen from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_ACTIVATION && resultCode == Activity.RESULT_OK) {
            gotoWithTransition(
                R.id.successFragment,
                bundleOf(
                    "type" to "default",
                    "SUCCESS_HEADER" to getString(R.string.success_operation)
                )
            )
        }
    }

    /**
     * Requires selectedAccount to be set. A card whose sv_state is not "000" disables the button
     * and shows its sv_state_name. Otherwise, for a non-empty amount, LOAN_CARD services enable
     * the button whatever the balance. All other services take the result of
     * Format.checkForBalance on the balance and amount, both passed through Format.noSpaceNoComma
     * first.
     */
    private fun checkForErrors() {
        if ((!(selectedAccount!!.sv_state == "000"))) {
            binding.doneButton.isEnabled = false
            showSnackBar(selectedAccount?.sv_state_name.toString())
            return
        }

        // An empty amount leaves the button in whatever state it already had.
        if (amount.isNotEmpty()) {
            if (paymentService?.payment_detail_code == "LOAN_CARD") {
                binding.doneButton.isEnabled = true
            } else {
                binding.doneButton.isEnabled = Format.checkForBalance(
                    BigDecimal(Format.noSpaceNoComma(selectedAccount!!.balance)),
                    BigDecimal(Format.noSpaceNoComma(amount))
                )
            }
        }
    }

    /**
     * Adds one row per parameter to layoutInformation and also captures the amount as a side
     * effect. Rows appear only for parameters other than CARD_NUMBER that are both visible and
     * read-only.
     */
    private fun drawView() {
        for (i in paymentParamsArrayList) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Width 0 with the same weight on both text views splits the row evenly; the 0.1 only
            // matters relative to the other view's weight.
            val layoutParamsText = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val linearLayout = LinearLayout(context)
            layoutParamsText.weight = 0.1f
            linearLayout.layoutParams = layoutParams

            linearLayout.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12))
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            val textView = MKBTextViewMedium(requireContext())
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_color
                )
            )
            textView.typeface = Typeface.DEFAULT_BOLD

            textView.textSize = 14f
            textView.layoutParams = layoutParamsText

            // Non-blank names get a colon and trailing spaces. The name must be non-null, or the
            // !! throws.
            textView.text =
                if (i.name!!.trim().isNotEmpty()) i.name + ":     " else ""

            val textView1 = MKBTextViewMedium(requireContext())
            textView1.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_color
                )
            )


            textView1.layoutParams = layoutParamsText
            textView1.textSize = 16f
            // For FIO, "AbcDef" becomes "Abc Def". The regex needs a lowercase letter directly
            // before the capital, so "ABC" is left unchanged.
            if (i.code == "FIO") {
                // Splits a joined name by inserting a space before each capital letter
                textView1.text = i.def_value
                    .replace(Regex("(\\p{Ll})(\\p{Lu})"), "$1 $2")
            } else if (i.code == "AMOUNT" || i.code == "RESULT_AMOUNT") {
                // The amount is captured before the visibility check, so it is taken even when the
                // row is hidden; "150 000" is stored as "150000". A value of only spaces is not
                // empty, so amount becomes "", and checkForErrors then skips the balance check.
                if (i.def_value.isNotEmpty()) {
                    amount = i.def_value.replace(" ", "")
                    Log.d("TAG", "drawView: _______________________")
                    Log.d("TAG", "drawView: $amount")
                }
                textView1.text = Format.formatAmount(if (i.def_value.trim().isNotEmpty()) i.def_value else "")
            } else {
                textView1.text =
                    if (i.def_value.trim().isNotEmpty()) i.def_value else ""
            }

            // A 1dp divider is added under each row that is shown.
            val viewLine = View(context).apply {
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(1)
                )
                setBackgroundColor(requireActivity().resources.getColor(R.color.mainBackgroundColor))
            }

            if (i.code != "CARD_NUMBER" && i.is_visible.equals("Y")) {
                if (i.is_read_only.equals("Y")) {
                    linearLayout.addView(textView)
                    linearLayout.addView(textView1)
                    binding.layoutInformation.addView(linearLayout)
                    binding.layoutInformation.addView(viewLine)
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.75 is 33.0, giving 33, and 1dp at density 1.5
     * is 1.5, which roundToInt turns into 2.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dp.toFloat() * density).roundToInt()
    }

    /**
     * Second step of a card-to-card transfer, run with the code from SMSActivity. The card numbers
     * come from required arguments, so a missing "from_card_number" or "to_card_number" throws.
     * The PaymentService created here holds only the transfers title and is sent as
     * EXTRA_PAYMENT_SERVICE JSON.
     */
    private fun p2pRequest(sms_code: String) {
        showProgress()
        val from_card_number =
            requireArguments().getString("from_card_number")!!
        val to_card_number = requireArguments().getString("to_card_number")!!
        paymentService =
            PaymentService()
        paymentService!!.nameIndex = getString(R.string.transfers)
        Log.d("TAG", "p2pRequest")

        viewModel.createP2P(
            from_card_number,
            to_card_number,
            amount,
            sms_code
        ).observe(viewLifecycleOwner, Observer {
            if (it.checkForError()!!) {
                Log.d("TAG", "p2pRequest: $it")
                Log.d("TAG", "p2pRequest item: ${keyValues?.size}")
                hideProgress()
                it as CreatePaymentResponse
                // The success bundle fixes the currency to "UZS", names the from card as sender,
                // and serializes the keyValues from onCreate with Gson.
                val bundle = bundleOf(
                    "type" to "p2p",
                    "SUCCESS_HEADER" to getString(R.string.success_payment),
                    "SUCCESS_AMOUNT" to amount,
                    "SUCCESS_CURRENCY" to "UZS",
                    "SUCCESS_TRANSACT_ID" to it.transact_id,
                    "KEY_SENDER_CARD_NUMB" to from_card_number,
                    "EXTRA_PAYMENT_SERVICE" to Gson().toJson(paymentService),
                    "params" to Gson().toJson(
                        keyValues
                    )
                )
                bundle.putSerializable(
                    "tempKey",
                    templateKeyValues
                )

                gotoWithTransition(
                    R.id.successFragment,
                    bundle
                )
            }
        })
    }

    /**
     * Sends the conversion with the required card numbers and currency code plus the amount. On
     * success it shows a toast and starts MainActivity with NEW_TASK and CLEAR_TASK, which ends
     * the task's activities, this screen included, instead of opening the success fragment.
     */
    private fun conversionRequest() {
        val from_card_number =
            requireArguments().getString("from_card_number")!!
        val to_card_number = requireArguments().getString("to_card_number")!!
        val currency_code = requireArguments().getString("currency_code")!!

        viewModel.conversionRequest(from_card_number, to_card_number, currency_code, amount)
            .observe(viewLifecycleOwner, Observer {
                if (it.checkForError()!!) {
                    Toast.makeText(requireContext(), "Успешно", Toast.LENGTH_SHORT).show()
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            })
    }

    /**
     * Handles OPERATION_PAYMENT_IN_LOCATION: pays the service in "model_service" with the amount
     * from the selected card, then restarts MainActivity the same way conversionRequest does.
     */
    private fun createQRPayment() {
        val qr_code = requireArguments().getSerializable("model_service") as PaymentByLocationService

        viewModel.createQRCodePayment(qr_code, amount, selectedAccount!!.card_number)
            .observe(viewLifecycleOwner, Observer {
                if (it.checkForError()!!) {
                    Toast.makeText(requireContext(), "Успешно", Toast.LENGTH_SHORT).show()
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            })
    }

    /**
     * Branches on the stored "client_type_id": 1 starts SMS card activation, 0 offers
     * identification and 2 shows an error. Any other value, or none at all, does nothing.
     */
    override fun ActivateCard(positon: Account) {
        super.ActivateCard(positon)
        when (Paper.book().read<Int>("client_type_id")) {
            1 -> {
                cardActive(positon)
            }
            0 -> {
                dialogIdentification()
            }
            2 -> {
                errorMessage(getString(R.string.error_identification))
            }
        }
    }

    /**
     * Shows the identification prompt with its Lottie animation started. The transparent window
     * background leaves only the inflated layout visible.
     */
    private fun dialogIdentification() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val layoutInflater = LayoutInflater.from(requireContext())
        val item: DialogInfoIdentificationBinding =
            DialogInfoIdentificationBinding.inflate(layoutInflater, null, false)
        item.lottieView.setAnimation(R.raw.idintification)
        item.lottieView.playAnimation()
        dialogBuilder.setView(item.root)

        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimationItem
        alertDialog.show()

        // Opens identification with operation "payment", then dismisses the dialog.
        item.gotoMainPage.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("operation","payment")
            gotoWithTransition(R.id.myIdIdentificationFragment,bundle)
            alertDialog.dismiss()
        }
    }

    /**
     * Requests an activation SMS for the card, then opens SMSActivity with the card data and the
     * response's check value as "control_data". The result returns through onActivityResult under
     * SMS_ACTIVATION. Progress is hidden before the error check, so it is cleared on failure as
     * well.
     */
    private fun cardActive(positon: Account) {
        showProgress()
        viewModel.activateCardSms(
            positon.card_number,
            positon.exp_date, AppSignatureHelper(requireContext()).appKeyHash
        ).observe(viewLifecycleOwner, Observer {
            hideProgress()
            Log.d("TAG", "ActivateCard: $it")
            if (it.checkForError()!!) {
                it as ActivateCardResponse
                val intent = Intent(requireContext(), SMSActivity::class.java)
                intent.putExtra("operation", "activate_card")
                intent.putExtra("card_number", positon.card_number)
                intent.putExtra("card_expire", positon.exp_date)
                intent.putExtra("control_data", it.check)
                startActivityForResult(intent, SMS_ACTIVATION)
            }
        })
    }

    /**
     * Rebuilds keyValues from paymentParamsArrayList, one entry per parameter in the same order,
     * with the CARD_NUMBER value replaced by the selected card's number. For example, parameters
     * CARD_NUMBER and AMOUNT=5000 become CARD_NUMBER set to the selected card and AMOUNT=5000.
     */
    private fun createPayment() {
        showProgress()
        keyValues = ArrayList<KeyValue>()
        for (i in paymentParamsArrayList.indices) {
            val keyValue = KeyValue()
            if (paymentParamsArrayList[i].code == "CARD_NUMBER") {
                keyValue.key = "CARD_NUMBER"
                keyValue.value = selectedAccount!!.card_number
                keyValue.name = paymentParamsArrayList[i].name
                keyValues!!.add(keyValue)
            } else {
                keyValue.name = paymentParamsArrayList[i].name
                keyValue.key = paymentParamsArrayList[i].code
                keyValue.value = paymentParamsArrayList[i].def_value
                keyValues!!.add(keyValue)
            }
        }
        // QR always sends "N" and an empty code. Other operations take sms_confirmation (default
        // "N") and sms_code (default "") from the arguments.
        val sms_confirmation =
            if (operation != OPERATION_QR) requireArguments().getString("sms_confirmation")
                ?: "N" else "N"
        val sms_code =
            if (operation != OPERATION_QR) requireArguments().getString("sms_code").orEmpty() else ""
        // contract_id must be non-null, or the !! throws before the request is sent.
        viewModel.createPayment(
            paymentService!!.contract_id!!, sms_confirmation, sms_code,
            keyValues!!
        ).observe(viewLifecycleOwner, Observer {
            if (it.checkForError()!!) {
                hideProgress()
                it as CreatePaymentResponse
                val bundle = bundleOf(
                    "type" to "payment",
                    "SUCCESS_HEADER" to getString(R.string.success_payment),
                    "SUCCESS_AMOUNT" to amount,
                    "SUCCESS_CURRENCY" to "UZS",
                    "SUCCESS_TRANSACT_ID" to it.transact_id,
                    "KEY_SENDER_CARD_NUMB" to selectedAccount!!.card_number,
                    "EXTRA_PAYMENT_SERVICE" to Gson().toJson(paymentService),
                    "EXTRA_PAYMENT_PARAMS" to Gson().toJson(
                        paymentParamsArrayList
                    ),
                    "params" to Gson().toJson(
                        keyValues
                    ),
                    "payment_d_code" to paymentService!!.payment_detail_code!!,
                    "contract_id" to paymentService!!.contract_id!!.toString(),
                    "account" to requireArguments().getString("account")
                )
                bundle.putSerializable(
                    "tempKey",
                    templateKeyValues
                )
                gotoWithTransition(
                    R.id.successFragment,
                    bundle
                )
            }
        })
    }

    /**
     * Sends the keyValues from onCreate unchanged, with contract id -7, no SMS confirmation and an
     * empty code. The success bundle repeats "-7" and ONE_TIME_PAY as its identifiers, and
     * selectedAccount must be set to supply the sender card.
     */
    private fun createOneTimePay() {
        viewModel.createPayment(-7, "N", "", keyValues!!).observe(viewLifecycleOwner, Observer {
            if (it.checkForError()!!) {
                hideProgress()
                it as CreatePaymentResponse
                val bundle = bundleOf(
                    "type" to "payment",
                    "SUCCESS_HEADER" to getString(R.string.success_payment),
                    "SUCCESS_AMOUNT" to amount,
                    "SUCCESS_CURRENCY" to "UZS",
                    "KEY_SENDER_CARD_NUMB" to selectedAccount!!.card_number,
                    "params" to Gson().toJson(
                        keyValues
                    ),
                    "payment_d_code" to "ONE_TIME_PAY",
                    "contract_id" to "-7"
                )
                gotoWithTransition(
                    R.id.successFragment,
                    bundle
                )
            }
        })
    }

    /**
     * Sends hashMap from the "hash_map" argument. The success screen gets type "deposit_operation"
     * and the amount, with no transaction id.
     */
    private fun createBankTransfer() {
        showProgress()
        viewModel.createBankTransfer(hashMap).observe(viewLifecycleOwner, Observer {
                if (it.checkForError()!!) {
                    hideProgress()
                    val bundle = bundleOf(
                        "type" to "deposit_operation",
                        "SUCCESS_HEADER" to getString(R.string.success_operation),
                        "SUCCESS_AMOUNT" to amount
                    )
                    gotoWithTransition(
                        R.id.successFragment,
                        bundle
                    )
                }
            })
    }

    // Runs the card-to-card transfer with the SMS code returned by SMSActivity
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK continues; a cancelled SMS screen leaves the transfer unsent.
                // p2pRequest runs 400 ms later on the looper of the thread delivering the result.
                // The launcher is a property so it is registered when the fragment is constructed,
                // before it is created, as the Activity Result API requires.
                Handler(Looper.myLooper()!!).postDelayed({
                    // The "sms_code" extra is required; if it is missing, the !! throws.
                    p2pRequest(result.data?.extras?.getString("sms_code")!!)
                }, 400)
            }
        }
}
