/*
 * Shows a credit result screen in one of two modes chosen by the "type" argument. onCreate reads
 * the arguments into fields, onCreateView inflates the binding, and onViewCreated styles the
 * collapsing app bar, gets the activity-scoped CreditViewModel and then calls setup. In "graph"
 * mode setup fetches the schedule for loan_id and has the view model build a table. Otherwise it
 * passes the list parsed from the "data" JSON to buildCalculatedResult.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.CreditCalculatedLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditGraphResponse
import fido.mkb_mobile.ui.fragments.credit.models.OperationsCredit
import fido.mkb_mobile.utils.pop

class CreditCalculatedFragment : BaseFragment() {

    private lateinit var binding: CreditCalculatedLayoutBinding
    private lateinit var viewModel: CreditViewModel
    /**
     * Mode read from the arguments; only "graph" and "calculator" fill the other fields.
     */
    private var type = ""
    private var loan_id = ""
    private var result: ArrayList<OperationsCredit> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getString("type", "")
            if(type == "graph") {
                loan_id = getString("loan_id", "")
            } else if(type == "calculator") {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // OperationsCredit items rather than plain maps.
                val type = object : TypeToken<ArrayList<OperationsCredit>?>() {}.type
                result = Gson().fromJson(arguments?.getString("data", ""), type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CreditCalculatedLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares one CreditViewModel instance with other
        // fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]
        binding.apply {
            appBar.apply {
                back.setOnClickListener {
                    pop(this@CreditCalculatedFragment)
                }
                collapsingToolbarLayout.apply {
                    setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
                    setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
                }
                appBar.collapsingToolbarLayout.title = getString(R.string.calculation_results)
            }
            val poppinsBold: Typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
            appBar.collapsingToolbarLayout.apply {
                setCollapsedTitleTypeface(poppinsBold)
                setExpandedTitleTypeface(poppinsBold)
            }
        }
        // Runs last because it needs both binding and viewModel to be initialised.
        setup()
    }

    private fun setup() {
        // Any type other than "graph", including an empty one, takes the calculator branch and
        // uses result.
        if(type == "graph") {
            showProgress()
            // Observing with viewLifecycleOwner stops updates once this fragment's view is
            // destroyed.
            viewModel.getMobileCreditGraph(loan_id).observe(viewLifecycleOwner) {
                if(checkForError(it)) {
                    hideProgress()
                    it as MobileCreditGraphResponse
                    // A result of "0" lets the graph be drawn; any other code shows the response's
                    // msg instead.
                    when (it.result) {
                        "0" -> {
                            viewModel.buildTable(it.graphs, binding, requireActivity())
                        }
                        else -> {
                            errorMessage(it.msg)
                        }
                    }
                }
            }
        } else {
            viewModel.buildCalculatedResult(result, binding, requireActivity())
        }
    }
}
