/*
 * Collects a new card's number, expiry, holder name, design and default flag, and submits it for
 * adding. onCreateView fills the design names, and onViewCreated builds a swipeable preview pager
 * from them. It also wires text watchers, a switch and the buttons, all of which write into the
 * shared account field. The done button stays disabled until the watchers see a complete number,
 * expiry and name; pressing it checks the stored card count, sends account through the view model
 * and, on an accepted response, hands it to SMSActivity. A RESULT_OK from that screen leads to the
 * success screen, and the scanner button offers NFC or camera scanning whose results are written
 * back into the fields.
 */
package fido.mkb_mobile.ui.fragments.my_cards.add_card

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentAddCardBinding
import fido.mkb_mobile.ui.activity.scan_card.ChooseCardScanBottomSheet
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.my_cards.adapter.AddCardViewPagerAdapter
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.CardUtils
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.toPx
import fido.mkb_mobile.utils.anim.DepthPageTransformer
import fido.mkb_mobile.utils.camera.OcrCaptureActivity
import io.paperdb.Paper
import java.io.Serializable
import uz.fido.nfccardreaderlib.ScanNfcCardActivity

@AndroidEntryPoint
class AddCardFragment : Hilt_AddCardFragment(), BaseInterface, View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it before then throws, and every listener here relies on
     * it.
     */
    private lateinit var binding: FragmentAddCardBinding
    private val viewModel: AddCardViewModel by viewModels()

    private var cardsAdapter: AddCardViewPagerAdapter? = null

    /**
     * One placeholder Account per card design, rebuilt in onViewCreated and handed to the pager
     * adapter; these are separate objects from account.
     */
    private val list = arrayListOf<Account>()
    /**
     * Design names in pager order, so a page position indexes straight into this list; filled by
     * initImageData.
     */
    private val imageList = arrayListOf<String>()
    private var unique = ""
    /**
     * The card being built: text watchers set number, expiry, name and type, the switch sets
     * is_default, page selection sets image_name, and addCardRequest sends it as it stands.
     */
    var account = Account()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created; only RESULT_OK from SMSActivity moves on, and any other result leaves
     * the user on this screen.
     */
    private val actionToAddCardIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Add Card Success
                gotoWithTransition(
                    R.id.successFragment, bundleOf(
                        "type" to "default",
                        "SUCCESS_HEADER" to getString(R.string.success_operation)
                    )
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAddCardBinding.inflate(inflater, container, false)

        // Must run before onViewCreated, which builds one pager page per entry of imageList.
        initImageData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fontTypeFney = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )
        binding.appBar.apply {
            collapsingToolbarLayout.apply {
                setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
                setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            }
        }

        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(fontTypeFney)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(fontTypeFney)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.add_card)
        binding.appBar.back.setOnClickListener { pop() }
        binding.doneButton.setOnClickListener(this)
        binding.scanner.setOnClickListener(this)

        // Cleared first so that recreating the view does not append a second set of pages to the
        // same list.
        list.clear()
        for (i in imageList.indices) {
            val account = Account()
            account.balance = ""
            account.card_name = ""
            account.card_number = ""
            account.is_default = "F"
            account.card_type = ""
            account.image_name = imageList[i]
            list.add(account)
        }
        cardsAdapter = AddCardViewPagerAdapter(requireContext(), this@AddCardFragment, list)
        binding.viewPager.adapter = cardsAdapter
        binding.viewPager.setPageTransformer(DepthPageTransformer())

        binding.indicator.apply {
            setSliderColor(
                ContextCompat.getColor(requireContext(), R.color.indicatorColor),
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            setSliderHeight(10.toPx())
            setSliderWidth(12.toPx(), 16.toPx())
            setSlideMode(4)
            setIndicatorStyle(4)
            // The page count comes from the adapter, which was given one Account per design.
            setPageSize(binding.viewPager.adapter!!.itemCount)
            notifyDataChanged()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
                // The design swiped to is the one the card is added with.
                account.image_name = imageList[position]
            }
        })
        // Starts disabled; only the text watcher below enables it once all fields are complete.
        binding.doneButton.isEnabled = false
        // Writes "Y" when checked and "N" when unchecked, then refreshes the adapter so the
        // preview can rebind.
        binding.switchView.setOnCheckedChangeListener { _, b ->
            if (b) {
                account.is_default = "Y"
            } else {
                account.is_default = "N"
            }
            cardsAdapter?.notifyDataSetChanged()
        }

        textWatchers()
    }

    /**
     * Clears before adding so repeated calls leave exactly five names, card_1 to card_5.
     */
    private fun initImageData() {
        imageList.clear()
        with(imageList) {
            add("card_1")
            add("card_2")
            add("card_3")
            add("card_4")
            add("card_5")
        }
    }

    /**
     * The same watcher is attached to all three fields, so an edit in any of them re-reads all
     * three values and recomputes account and the done button together.
     */
    private fun textWatchers() {
        val editTexts = arrayOf<AppCompatEditText>(binding.etCardNumber, binding.etCardExpire, binding.etCardName)
        editTexts.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, count: Int) {
                    // rawText is used for number and expiry, so the length checks below count only
                    // the entered characters; the name uses the plain text.
                    val cardNumber = binding.etCardNumber.rawText
                    val cardExpire = binding.etCardExpire.rawText
                    val cardName = binding.etCardName.text.toString()

                    // The brand icon from CardUtils is shown once more than five digits are typed;
                    // shorter input clears the right-hand drawable.
                    if (cardNumber.isNotEmpty() && cardNumber.length > 5) {
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            CardUtils.getCardType(cardNumber),
                            0
                        )
                    } else {
                        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                    // The type is decided from the leading digits only after more than three are
                    // typed, so "45" still gives an empty type while "4512" gives "TET". "9860..."
                    // gives "GL", "8600..." or "6262..." give "SV", and any other prefix resets it
                    // to empty.
                    if (cardNumber.length > 3) {
                        if (cardNumber.startsWith("8600") || cardNumber.startsWith("6262")) {
                            account.card_type = "SV"
                        } else if (cardNumber.startsWith("9860")) {
                            account.card_type = "GL"
                        } else if (cardNumber.startsWith("4") || cardNumber.startsWith("5")) {
                            account.card_type = "TET"
                        } else {
                            account.card_type = ""
                        }
                    } else {
                        account.card_type = ""
                    }

                    if (cardNumber.isNotEmpty())
                        account.card_number = cardNumber
                    else
                        account.card_number = ""
                    if (cardExpire.isNotEmpty())
                        account.exp_date = cardExpire
                    else
                        account.exp_date = ""
                    if (cardName.isNotEmpty())
                        account.card_name = cardName
                    else
                        account.card_name = ""
                    // Rebinds the pager after every keystroke so the previews can show the latest
                    // account values.
                    cardsAdapter?.notifyDataSetChanged()

                    // Example: number "8600123412341234" (16 digits), expiry "1226" (4 digits) and
                    // a non-empty name enable the button; removing any digit disables it again.
                    binding.doneButton.isEnabled =
                        cardNumber.length == 16 && cardExpire.length == 4 && cardName.isNotEmpty()
                }

                override fun afterTextChanged(p0: Editable) {}
            })
        }
    }
    /**
     * Called only from onClick for the done button, which the text watcher enables only for
     * complete input.
     */
    private fun addCardRequest() {
        Log.d(
            "TAG",
            "addCardRequest: ${Paper.book().read<AccountResponse>("client_account").card_list.size}"
        )
        // Reads the locally stored client_account. With fewer than five saved cards the request
        // goes ahead; otherwise only the limit dialog is shown and nothing is sent.
        if (Paper.book().read<AccountResponse>("client_account").card_list.size < 5) {
            showProgress()

            // The app key hash from AppSignatureHelper goes with the request; the returned
            // LiveData is observed with viewLifecycleOwner so the callback stops when this view is
            // destroyed.
            viewModel.addCardRequest(
                account,
                AppSignatureHelper(requireContext()).appKeyHash
            ).observe(viewLifecycleOwner) {
                hideProgress()
                // Only when checkForError returns true does the flow continue to SMS confirmation,
                // passing account as a Serializable extra and the operation name "add_card".
                if (checkForError(it)) {
                    val intent = Intent(requireActivity(), SMSActivity::class.java)
                    intent.putExtra("account", account as Serializable)
                    intent.putExtra("operation", "add_card")
                    actionToAddCardIntent.launch(intent)
                }
            }
        } else {
            addCardHideDialog()
        }
    }

    /**
     * Shows the card limit message with a single button that just dismisses it; nothing else
     * changes.
     */
    private fun addCardHideDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.add_card_four))

        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(R.string.okay)
        ) { dialog, _ ->
            dialog.cancel()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Receives the NFC scan result, reading the extras "card_number" and "card_expire".
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Writes the values 400 ms later on the current looper rather than at once;
                // setting the text fires the text watcher, which updates account and the done
                // button.
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.etCardNumber.setText(
                        result.data?.extras?.getString("card_number")
                    )
                    binding.etCardExpire.setText(
                        result.data?.extras?.getString("card_expire")
                    )
                }, 400)
            }
        }

    /**
     * Receives the camera scan result, whose extras are named "result" and "expire_date", unlike
     * the NFC ones. They are written to the fields immediately and also go through the text
     * watcher.
     */
    private val scanCardResultIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            binding.etCardNumber.setText(
                it.data?.extras?.getString("result")
            )
            binding.etCardExpire.setText(
                it.data?.extras?.getString("expire_date")
            )
        }
    }

    /**
     * Handles the done button and the scanner button, both registered with this listener in
     * onViewCreated.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> pop()
            R.id.done_button -> addCardRequest()
            R.id.scanner -> {
                // The bottom sheet is given these two callbacks; each sets BaseActivity.PAUSE_TIME
                // before starting its scan screen through its own result launcher.
                ChooseCardScanBottomSheet(
                    object : BaseInterface {
                        override fun scanCardNfc() {
                            BaseActivity.PAUSE_TIME = 999
                            val intent = Intent(
                                requireActivity(),
                                ScanNfcCardActivity::class.java
                            )
                            activityResultLauncher.launch(intent)
                        }

                        override fun scanCardCamera() {
                            BaseActivity.PAUSE_TIME = 999
                            val intent = Intent(
                                requireActivity(),
                                OcrCaptureActivity::class.java
                            )
                            scanCardResultIntent.launch(intent)
                        }
                    }
                ).show(childFragmentManager, "")
            }
        }
    }


}
