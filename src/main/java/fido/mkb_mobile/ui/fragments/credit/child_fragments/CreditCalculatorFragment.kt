/*
 * Lets the user enter credit parameters, checks them as they are typed, and sends them off for
 * calculation. onViewCreated sets up the toolbar and the button, then calls checkingEditText,
 * which attaches a date picker to editTextType and registers this fragment as the text watcher of
 * all six inputs. Every edit runs afterTextChanged, which enables calculateButton only when the
 * whole set of inputs is filled and in range. clickButton reads the same fields, asks the
 * activity-scoped CreditViewModel to calculate, and navigates to the result screen with the
 * returned operations as JSON.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.CreditCalculatorLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.CalculateCreditResponse
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop
import java.math.BigDecimal
import java.util.Calendar

/**
 * The fragment is its own TextWatcher, so one afterTextChanged re-checks every field whichever
 * input changed.
 */
class CreditCalculatorFragment : BaseFragment(), TextWatcher {

    private lateinit var binding: CreditCalculatorLayoutBinding
    private lateinit var viewModel: CreditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditCalculatorLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to the activity, so other fragments of the same activity get the
        // same CreditViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)
        binding.appBar.back.setOnClickListener {
            pop()
            hideSoftKeyboard()
        }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.kalkulyator)

        // The font is loaded from assets each time the view is created and applied to both the
        // expanded and the collapsed title.
        val typeface =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.apply {

            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            setCollapsedTitleTypeface(typeface)
            setExpandedTitleTypeface(typeface)
        }

        binding.calculateButton.setOnClickListener { clickButton() }
        checkingEditText()
    }

    /**
     * The button can only be pressed after afterTextChanged has enabled it, so every field read
     * here was non-empty at that point.
     */
    private fun clickButton() {
        showProgress()
        val etAmount = Format.noSpaceNoComma(binding.etAmount.text.toString())
        val percent = binding.editTextPercent.text.toString()
        val initialPercent = binding.editTextInitialPerc.text.toString()
        val date = binding.editTextDate.text.toString()
        val lgot = binding.editTextLgot.text.toString()
        val monthlyCalculate = binding.editTextType.text.toString()

        // Each tap calls the ViewModel again and observes the LiveData it returns for as long as
        // the view lifecycle lasts.
        viewModel.calculateMobileCreditManual(
            etAmount,
            percent,
            initialPercent,
            date,
            lgot,
            monthlyCalculate
        ).observe(viewLifecycleOwner) {
            Log.d("TAG", "clickButton:$it ")
            // hideProgress and navigation run here only when checkForError returns true.
            if (checkForError(it))
            {
                hideProgress()
                val data = it as CalculateCreditResponse
                // The operations are passed as a Gson JSON string under "data", and "type" is set
                // to "calculator".
                gotoWithTransition(R.id.creditCalculatedFragment, bundleOf("type" to "calculator", "data" to Gson().toJson(data.operations)))
            }
        }

    }

    /**
     * Wires input handling and must run after binding is inflated, because it attaches listeners
     * to the bound views.
     */
    private fun checkingEditText() {
        // set calendar to input layout
        binding.editTextType.setOnClickListener {
            // The picker opens on the current day.
            val calendar: Calendar = Calendar.getInstance()
            val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]

            var dateD = ""
            // In the callback, day 5 with month1 = 2 gives "5.03." followed by the year, while
            // month1 = 10 gives "5.11."; the day itself is not padded.
            DatePickerDialog(
                requireActivity(), { view, year1, month1, dayofMonth ->

                    // month1 is zero-based; pad single-digit months with a leading zero
                    dateD = if (month1 < 9) {
                        "$dayofMonth.0" + (month1 + 1) + "." + year1
                    } else {
                        "$dayofMonth." + (month1 + 1) + "." + year1
                    }

                    binding.editTextType.setText(dateD)
                },
                year,
                month,
                dayOfMonth
            ).show()
        }

        // ++ if user write again we need to check
        binding.editTextDate.addTextChangedListener(this)
        // editTextType is watched as well, so the setText from the date picker also triggers the
        // validation.
        binding.editTextType.addTextChangedListener(this)
        binding.editTextPercent.addTextChangedListener(this)
        binding.editTextInitialPerc.addTextChangedListener(this)
        binding.editTextLgot.addTextChangedListener(this)
        binding.etAmount.addTextChangedListener(this)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Recomputes the button state from all six fields rather than only the one that changed, and
     * errors set in earlier passes stay on their fields until they are cleared.
     */
    override fun afterTextChanged(p0: Editable?) {
        val date = binding.editTextDate.text.toString().replace(" ", "")
        val calculateDate = binding.editTextType.text.toString()
        val percent = binding.editTextPercent.text.toString().replace(" ", "")
        val initialPercent = binding.editTextInitialPerc.text.toString()
        val creditSum = binding.editTextLgot.text.toString()
        val sum = binding.etAmount.text.toString()


        // check credit date for max credits period
        if (date.isNotEmpty() && date.toInt() > 240) {

            // set max credit period
            binding.calculateButton.isEnabled = false
            binding.editTextDate.error = getString(R.string.max_credit_period)
        } else {

            // check all view
            if (date.isNotEmpty() && calculateDate.isNotEmpty() && percent.isNotEmpty() && initialPercent.isNotEmpty() && creditSum.isNotEmpty() && sum.isNotEmpty()) {

                // the value in editTextLgot must not exceed the credit period
                if (BigDecimal(binding.editTextDate.text.toString()) < BigDecimal(
                        binding.editTextLgot.text.toString()
                    )
                ) {
                    binding.calculateButton.isEnabled = false
                    binding.textInputLgot.error = getString(R.string.question_calculator)
                } else {
                    binding.textInputLgot.error = null
                    binding.calculateButton.isEnabled = true
                }


            } else {
                // If any one of the six fields is empty, the button stays disabled.
                binding.calculateButton.isEnabled = false
            }
        }
    }
}
