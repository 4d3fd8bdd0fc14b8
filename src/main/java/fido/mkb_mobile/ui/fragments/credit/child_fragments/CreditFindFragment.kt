/*
 * Looks up credit ids by passport series and number. onViewCreated styles the toolbar, limits the
 * series field to two upper-case characters and wires nextButton to CreditViewModel.takeCreditId.
 * textWatcher then keeps the button clickable only while both passport fields are filled. A
 * successful response is posted into the activity-scoped view model's creditIdResult before
 * navigating to creditIdResultFragment.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.CreditFindLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.TakeCreditIdResult
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop

class CreditFindFragment : BaseFragment() {

    lateinit var binding: CreditFindLayoutBinding
    lateinit var viewModel: CreditViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreditFindLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so creditIdResult lives in the same instance that other
        // fragments of this activity get.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)

        with(binding) {
            appBar.back.setOnClickListener {
                pop()
                hideSoftKeyboard()
            }
            appBar.collapsingToolbarLayout.title = getString(R.string.know_credit_id_title)
            val typeface =
                Typeface.createFromAsset(
                    requireContext().resources.assets,
                    "fonts/google_bold_2.ttf"
                )
            appBar.collapsingToolbarLayout.apply {

                setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
                setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)

                setCollapsedTitleTypeface(typeface)
                setExpandedTitleTypeface(typeface)
            }

            // AllCaps upper-cases typed letters, and LengthFilter stops input after two
            // characters.
            editTextPassportSeria.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(2))

            nextButton.setOnClickListener {
                showProgress()
                // The series and number are sent exactly as typed, with no trimming.
                viewModel.takeCreditId(
                    editTextPassportSeria.text.toString(),
                    editTextPassportNumber.text.toString()
                ).observe(viewLifecycleOwner) {
                    if (checkForError(it)) {
                        run {
                            hideProgress()
                            it as TakeCreditIdResult
                            // The list is stored in the shared ViewModel rather than in a
                            // navigation bundle; postValue hands it to the main thread
                            // asynchronously.
                            viewModel.creditIdResult.postValue(it.online_credit_info_list)
                            gotoWithTransition(R.id.creditIdResultFragment)
                        }
                    }
                }
            }
            // This runs after setOnClickListener above, which on Android makes the view clickable,
            // so the isClickable = false in textWatcher must come later to start the button off
            // disabled.
            textWatcher()
        }
    }


    private fun textWatcher() {
        binding.apply {

            // Only clickability and colours are toggled here; the button stays enabled.
            nextButton.isClickable = false
            // Each of the two fields gets its own watcher, but both check both fields, so the
            // result does not depend on which one was edited.
            for (i in listOf(editTextPassportNumber, editTextPassportSeria)) {
                i.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable) {
                        // Only emptiness is checked here, so a one-letter series is enough to turn
                        // the button on.
                        if ((editTextPassportNumber.text.toString().isNotEmpty() &&
                                    editTextPassportSeria.text.toString().isNotEmpty())
                        )
                        {
                            nextButton.isClickable = true
                            nextButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                            nextButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                        } else {
                            nextButton.isClickable = false
                            nextButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.disabledButtonColor))
                            nextButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabledButtonTextColor))
                        }
                    }

                    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                    }

                })
            }
        }
    }
}
