/*
 * Lets the user create or edit a spending limit on a card and sends it to the server through
 * LimitsViewModel. Card numbers and the mode come from the fragment arguments. The list of limit
 * ids is loaded when the view is created. The user picks a limit type, a cycle period and an end
 * date through dialogs and a date picker. The fragment acts as the click listener for its own
 * views and also handles the period item ids, dismissing `dialog`, which is only assigned once
 * periodLimitLayout has been clicked. The chosen limit type comes back through selectLimitParam.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.create

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentCreateLimitBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog.LimitCycleTypeDialog
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog.LimitTypeDialog
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitIdName
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitParamList
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class CreateLimitFragment : Hilt_CreateLimitFragment(), View.OnClickListener, BaseInterface {

    private lateinit var binding: FragmentCreateLimitBinding
    private lateinit var myCalendar: Calendar
    private lateinit var dialog: LimitCycleTypeDialog
    private lateinit var dialogLimitType: LimitTypeDialog

    /**
     * Holds the "main_card_number" argument, sent unchanged with every save.
     */
    private var mainCardNumber = ""
    private var childCardNumber = ""

    /**
     * Set only by selectLimitParam and used as the limit id in create mode; editLimitId is used
     * instead in edit mode.
     */
    private var limitId = ""
    private var editLimitId = ""
    /**
     * Stays empty until a period is picked, and checkValidations does not check it.
     */
    private var cycleType = ""
    private var childCard = ""
    private val myFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * The pattern includes a time, so a picked date is formatted with the hour, minute and second
     * current when it was picked.
     */
    private val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    private var type = "create"
    /**
     * Empty until the getLimitParams response arrives; whatever it holds at click time is passed
     * to LimitTypeDialog.
     */
    var list: ArrayList<LimitIdName> = ArrayList()

    private val viewModel by viewModels<LimitsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateLimitBinding.inflate(inflater, container, false)

        // Any "type" argument switches the screen to edit mode and hides the period picker, so
        // cycleType keeps its initial empty value there.
        if (arguments?.getString("type") != null) {
            type = requireArguments().getString("type").toString()
            // Calling toString on a missing key gives the text "null", not an empty string, so
            // such a value passes the isNotEmpty checks.
            editLimitId = requireArguments().getString("limitId").toString()
            binding.periodLimitLayout.visibility = View.GONE
            childCardNumber = requireArguments().getString("card_number").toString()
        }
        // requireArguments throws if the fragment was created without arguments, in either mode.
        mainCardNumber = requireArguments().getString("main_card_number").toString()

        hideSoftKeyboard()
        childCard = arguments?.getString("card_number").toString()
        myCalendar = Calendar.getInstance()
        // The date picker opens on the first day of the current month.
        myCalendar.set(Calendar.DAY_OF_MONTH, 1)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.periodLimitLayout.setOnClickListener(this)
        binding.expireDateLayout.setOnClickListener(this)
        binding.limitTypeLayout.setOnClickListener(this)

        binding.cardNumber.setText(childCard);

        if (type == "create") binding.appBar.collapsingToolbarLayout.title = getString(R.string.create_limit)
        else {
            binding.appBar.collapsingToolbarLayout.title = getString(R.string.edit_limit)
            // Reads the same "card_number" key as childCard, so both modes show the same number.
            binding.cardNumber.setText(childCardNumber)
        }

        val typeface = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )

        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)

        binding.buttonSave.setOnClickListener(this)

        val toolbar = binding.root.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.back).setOnClickListener { pop() }

        getLimitParams()
    }

    private fun getLimitParams() {
        // The observer is tied to viewLifecycleOwner, and the list is replaced only when
        // checkForError accepts the response.
        viewModel.getLimitParams().observe(viewLifecycleOwner) { data ->
            if (checkForError(data)) {
                list = (data as LimitParamList).limit_id
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.fourth -> {
                // Each period item stores its own code as cycle_type ("8", "4", "2", "0") and
                // shows the matching label.
                cycleType = "8"
                binding.periodLimit.setText(getString(R.string.fourth))
                dialog.dismiss()
            }
            R.id.month -> {
                cycleType = "4"
                binding.periodLimit.setText(getString(R.string.month))
                dialog.dismiss()
            }
            R.id.week -> {
                cycleType = "2"
                binding.periodLimit.setText(getString(R.string.week))
                dialog.dismiss()
            }
            R.id.day -> {
                cycleType = "0"
                binding.periodLimit.setText(getString(R.string.day))
                dialog.dismiss()
            }
            R.id.limitTypeLayout -> {
                // A new dialog is built on every click so it receives the list as it stands at
                // that moment.
                dialogLimitType = LimitTypeDialog(this, list, this)
                dialogLimitType.show(childFragmentManager, "TAG")
            }
            R.id.periodLimitLayout -> {
                Log.d("===", "Click")
                // Assigning the dialog here is what lets the period branches above call dismiss
                // later.
                dialog = LimitCycleTypeDialog(this)
                dialog.show(childFragmentManager, "TAG")
            }
            R.id.expire_date_layout -> {
                val dateSetListener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, day ->
                        val selected = Calendar.getInstance()
                        selected[Calendar.YEAR] = year
                        // monthOfYear is zero-based, as DatePickerDialog reports it, which matches
                        // Calendar.MONTH.
                        selected[Calendar.MONTH] = monthOfYear
                        selected[Calendar.DAY_OF_MONTH] = day
                        binding.expireDate.setText(sdf.format(selected.time))
                    }

                val year: Int = myCalendar.get(Calendar.YEAR)
                val month: Int = myCalendar.get(Calendar.MONTH)
                val day: Int = myCalendar.get(Calendar.DAY_OF_MONTH)

                DatePickerDialog(
                    requireContext(),
                    dateSetListener,
                    year,
                    month,
                    day
                ).show()
            }
            R.id.button_save -> {
                // Shows a toast instead of submitting when any required field is empty.
                if (checkValidations()) {
                    showProgress()
                    val params = HashMap<String, String>()
                    params["main_card_number"] = mainCardNumber
                    params["card_number"] = binding.cardNumber.text.toString()
                    if (type == "create") params["limit_id"] = limitId
                    else params["limit_id"] = editLimitId
                    params["limit_amount"] = binding.amountLimit.text.toString()
                    params["cycle_type"] = cycleType
                    params["cycle_length"] = "1"
                    params["end_date"] = binding.expireDate.text.toString()

                    // Sends the limit id from selectLimitParam in create mode or from the
                    // arguments in edit mode. cycle_length is fixed at "1". The screen is popped
                    // once checkForError accepts the response.
                    viewModel.setSvGateLimit(
                        mainCardNumber,
                        binding.cardNumber.text.toString(),
                        if (type == "create") limitId else editLimitId,
                        binding.amountLimit.text.toString(),
                        cycleType,
                        "1",
                        binding.expireDate.text.toString()
                    ).observe(viewLifecycleOwner) { data ->
                        if (checkForError(data)) {
                            hideProgress()
                            pop()
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.fill_gap_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * All five values must be non-empty. Because limitId is set only by picking a type, a limit
     * type must be chosen in edit mode too, even though editLimitId is what gets sent.
     */
    private fun checkValidations(): Boolean {
        var base = true
        base = base && binding.cardNumber.text.toString().isNotEmpty()
        base = base && binding.amountLimit.text.toString().isNotEmpty()
        base = base && mainCardNumber.isNotEmpty()
        base = base && binding.expireDate.text.toString().isNotEmpty()
        base = base && limitId.isNotEmpty()
        return base
    }

    /**
     * Called back by LimitTypeDialog. toInt throws on non-numeric text. An unknown id clears the
     * label but is still stored in limitId, so validation passes. For example, 25 shows an empty
     * label and is sent as "25".
     */
    override fun selectLimitParam(idLimit: String) {
        limitId = idLimit
        when(limitId.toInt()){
            20 -> binding.limitType.setText(getString(R.string.limit_type_1))
            21 -> binding.limitType.setText(getString(R.string.limit_type_2))
            22 -> binding.limitType.setText(getString(R.string.limit_type_3))
            30 -> binding.limitType.setText(getString(R.string.limit_type_4))
            31 -> binding.limitType.setText(getString(R.string.limit_type_5))
            32 -> binding.limitType.setText(getString(R.string.limit_type_6))
            else -> binding.limitType.setText("")
        }
    }

}
