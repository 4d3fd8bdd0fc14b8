/*
 * Collects a card number, expiry and phone number and sends them as an SMS-info connection request
 * through MyCardsViewModel. Watchers on the three fields turn the done button on or off. Tapping
 * it shows progress and starts the request, and a result accepted by checkForError opens
 * successFragment. The scanner button starts ScanNfcCardActivity, and its result fills the card
 * fields, which re-runs the watchers. Back pops this fragment.
 */
package fido.mkb_mobile.ui.fragments.my_cards.ui.sms_info

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentConnectSmsInfoHumoBinding
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import uz.fido.nfccardreaderlib.ScanNfcCardActivity

@AndroidEntryPoint
class ConnectSmsInfoHumoFragment : Hilt_ConnectSmsInfoHumoFragment(), View.OnClickListener {

    private lateinit var binding: FragmentConnectSmsInfoHumoBinding

    private val viewModel: MyCardsViewModel by viewModels()

    /**
     * Registered while the fragment is being constructed, because AndroidX accepts
     * registerForActivityResult only before the fragment is created. Only RESULT_OK is handled,
     * and a cancelled scan leaves the fields as they were.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Each setText fires the watchers, so the done button state is rechecked after a
                // scan.
                binding.etCardNumber.setText(result.data?.extras?.getString("card_number"))
                binding.etCardExpire.setText(result.data?.extras?.getString("card_expire"))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConnectSmsInfoHumoBinding.inflate(inflater, container, false)
        // Uses one bold typeface from the assets for both the collapsed and the expanded toolbar
        // title.
        val bold =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")

        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        binding.appBar.collapsingToolbarLayout.collapsedTitleTypeface = bold
        binding.appBar.collapsingToolbarLayout.expandedTitleTypeface = bold
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.connect_sms_info)
        binding.appBar.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.scanner.setOnClickListener(this)
        textWatchers()
        return binding.root
    }

    private fun textWatchers() {
        // The same check is attached to all three fields, so editing any of them re-evaluates the
        // whole form.
        listOf(binding.etCardNumber, binding.etCardExpire, binding.etPhoneNumber).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val cardNumber = binding.etCardNumber.rawText
                    val cardExpireDate = binding.etCardExpire.rawText
                    val phoneNumber = binding.etPhoneNumber.text.toString()

                    // Compares rawText lengths, not displayed text: exactly 16 card characters, 4
                    // expiry characters and any non-empty phone. The button is enabled or disabled
                    // only here.
                    binding.doneButton.isEnabled =
                        cardNumber.length == 16 && cardExpireDate.length == 4 && phoneNumber.isNotEmpty()
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
    }

    /**
     * Progress is shown first and is hidden only when the returned LiveData emits.
     */
    private fun connectSmsInfoRequest() {
        showProgress()
        // The card number and expiry are sent as rawText, the same values the watcher checks,
        // while the phone number is sent exactly as typed.
        val cardNumber = binding.etCardNumber.rawText.toString()
        val cardExpireDate = binding.etCardExpire.rawText.toString()
        val phoneNumber = binding.etPhoneNumber.editableText.toString()
        // Each tap of done adds an observer to the LiveData returned for that call. The observer
        // is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.connectSmsInfo(cardNumber, cardExpireDate, phoneNumber)
            .observe(viewLifecycleOwner) {
                hideProgress()
                // Navigation happens only when checkForError returns true. Otherwise the user
                // stays on the form with progress hidden.
                if (checkForError(it)) {
                    val bundle = Bundle().apply {
                        // The success screen is opened with type set to "default".
                        putString("type", "default")
                    }
                    gotoWithTransition(this, R.id.successFragment, bundle)
                }
            }
    }

    override fun onClick(v: View?) {
        // The id is matched against back, done and scanner. A null view or any other id does
        // nothing.
        when (v?.id) {
            R.id.back -> {
                pop(this)
            }
            R.id.done_button -> {
                connectSmsInfoRequest()
            }
            R.id.scanner -> {
                // The scan result comes back through activityResultLauncher, not from this call.
                val intent = Intent(requireActivity(), ScanNfcCardActivity::class.java)
                activityResultLauncher.launch(intent)
            }
        }
    }
}
