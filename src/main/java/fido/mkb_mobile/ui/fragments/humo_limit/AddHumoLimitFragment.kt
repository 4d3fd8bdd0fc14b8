/*
 * Builds a screen for adding a limit to the card of an Account passed in the fragment arguments.
 * The card number is shown, and the limit parameters are loaded from HumoLimitViewModel when the
 * app bar is set up. One click handler serves four views: a bottom sheet to pick the limit type,
 * two date pickers for the expiry and period dates, and a save button that sends the form to the
 * view model. The loaded response and the picked type are kept in lateinit fields, and the
 * limit-type and save actions do nothing until those fields are set.
 */
package fido.mkb_mobile.ui.fragments.humo_limit

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.DialogHumoLimitTypeBinding
import fido.mkb_mobile.databinding.FragmentAddHumoLimitBinding
import fido.mkb_mobile.ui.fragments.humo_limit.adapter.LimitHumoTypeAdapter
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimit
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimitResponse
import fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog.LimitCycleTypeDialog
import fido.mkb_mobile.utils.pop
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class AddHumoLimitFragment : Hilt_AddHumoLimitFragment(), View.OnClickListener {
    private lateinit var account: Account
    private lateinit var myCalendar: Calendar
    private var cycleType: String = ""
    lateinit var binding: FragmentAddHumoLimitBinding
    private val myFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * The pattern formats a picked date as, for example, "yyyy-MM-dd HH:mm:ss" with fixed widths.
     * Saving then strips the separators to leave the 14 digits yyyyMMddHHmmss.
     */
    private val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    private lateinit var humoLimitType: HumoLimit
    private var dialog: LimitCycleTypeDialog? = null
    private lateinit var humoLimitResponse: HumoLimitResponse
    private val humoLimitViewModel by viewModels<HumoLimitViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated unattached, and the fragment container attaches the returned
        // root.
        binding = FragmentAddHumoLimitBinding.inflate(inflater, container, false)
        arguments?.let {
            // The arguments must hold an Account under "account". Otherwise the field stays
            // uninitialized, and reading the card number in onViewCreated throws.
            account = it.getSerializable("account") as Account
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardNumber.setText(account.card_number)
        // Listeners are wired before myCalendar is set, but they only read it on a click, which
        // comes after this method returns.
        onClick()
        setAppBar()
        myCalendar = Calendar.getInstance()
        // Both date pickers open on the first day of the current month, because they read only
        // this calendar and nothing writes to it afterwards.
        myCalendar.set(Calendar.DAY_OF_MONTH, 1)
    }

    private fun onClick() {
        binding.limitTypeLayout.setOnClickListener(this)
        binding.expireDateLayout.setOnClickListener(this)
        binding.periodLimitLayout.setOnClickListener(this)
        binding.buttonSaveHumo.setOnClickListener(this)
    }

    private fun setAppBar() {
        binding.appBar.back.setOnClickListener {
            pop()
        }
        // This title is replaced by the limit title a few lines below, so the settings string is
        // never what stays on screen.
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.settings)
        val fontFace = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )

        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(fontFace)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(fontFace)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.limit)

        // The fetch is started here, so it runs each time the view is created.
        fetchHumoLimitParams()
    }

    private fun fetchHumoLimitParams() {
        // The observer is tied to the view lifecycle, so a response that arrives after the view is
        // destroyed is not delivered.
        humoLimitViewModel.getHumoLimitParams().observe(viewLifecycleOwner) {
            // The response is stored only when checkForError returns true. Until then the
            // limit-type picker stays inert.
            if (checkForError(it)) {
                humoLimitResponse = it as HumoLimitResponse

            }
        }
    }

    /**
     * Clicks are routed by view id. A view whose id is not listed here is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.limitTypeLayout -> {
                if (!this::humoLimitResponse.isInitialized) return
                // This local binding shadows the fragment's field, which is why the callback below
                // qualifies the outer binding with this@AddHumoLimitFragment.
                val binding =
                    DialogHumoLimitTypeBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                val dialog =
                    BottomSheetDialog(requireContext())
                // The adapter lists ref_data_all and reports a tap through the BaseInterface
                // callback.
                binding.recLimit.adapter = LimitHumoTypeAdapter(humoLimitResponse.ref_data_all,
                    object : BaseInterface {
                        override fun getLimitType(humoLimit: HumoLimit) {
                            super.getLimitType(humoLimit)
                            // Tapping a type closes the sheet, shows the type's name, and records
                            // the type for the save action.
                            dialog.dismiss()
                            this@AddHumoLimitFragment.binding.limitType.text = humoLimit.ref_name
                            humoLimitType = humoLimit
                        }
                    })
                dialog.setContentView(binding.root)
                dialog.show()
            }
            R.id.expire_date_layout -> {
                val year: Int = myCalendar.get(Calendar.YEAR)
                val month: Int = myCalendar.get(Calendar.MONTH)
                val day: Int = myCalendar.get(Calendar.DAY_OF_MONTH)
                val dialog =
                    DatePickerDialog(
                        requireContext(), { _, year, month, day ->
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, year)
                            calendar.set(Calendar.MONTH, month)
                            calendar.set(Calendar.DAY_OF_MONTH, day)

                            binding.expireDate.setText(sdf.format(calendar.time))
                        },
                        year, month, day
                    )
                dialog.show()

            }
            R.id.periodLimitLayout -> {
                val year: Int = myCalendar.get(Calendar.YEAR)
                val month: Int = myCalendar.get(Calendar.MONTH)
                val day: Int = myCalendar.get(Calendar.DAY_OF_MONTH)
                val dialog =
                    DatePickerDialog(
                        requireContext(), { _, year, month, day ->
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, year)
                            calendar.set(Calendar.MONTH, month)
                            calendar.set(Calendar.DAY_OF_MONTH, day)

                            binding.periodLimit.setText(sdf.format(calendar.time))
                        },
                        year, month, day
                    )
                dialog.show()
            }
            R.id.button_save_humo -> {
                // Saving is ignored until a type has been picked. The amount and the dates are not
                // checked here.
                if (!this::humoLimitType.isInitialized) return
                showProgress()
                // Spaces are stripped from the card number and the amount. The dates lose their
                // "-", ":" and " " characters, which turns the formatted pattern into its 14 bare
                // digits.
                humoLimitViewModel.setHumoLimit(
                    binding.cardNumber.text.toString().replace(" ", ""),
                    binding.amountLimit.text.toString().replace(" ", ""),
                    binding.expireDate.text.toString().replace("-", "").replace(":", "")
                        .replace(" ", ""),
                    binding.periodLimit.text.toString().replace("-", "").replace(":", "")
                        .replace(" ", ""),
                    humoLimitType.ref_type,
                    humoLimitType.ref_name
                ).observe(viewLifecycleOwner) {
                    hideProgress()
                    // The progress indicator is hidden first, then the result goes to
                    // checkForError, and nothing else is done with it here.
                    checkForError(it)
                }
            }
        }
    }
}
