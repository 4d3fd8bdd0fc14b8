/*
 * Shows an operation history passed in as a JSON string under the "data" argument. onCreate
 * decodes that string with Gson into the list field. onViewCreated then sets the collapsing
 * toolbar's title and bold font. It hands the list, the binding and the activity to
 * CreditViewModel.buildOperationHistory, which fills the layout. Because list is lateinit,
 * onCreate must have found arguments before onViewCreated runs.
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
import fido.mkb_mobile.databinding.CreditOperationHistoryLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.CreditOperationsHistory
import fido.mkb_mobile.utils.pop

class CreditOperationHistoryFragment : BaseFragment() {
    private lateinit var viewModel : CreditViewModel
    private lateinit var binding : CreditOperationHistoryLayoutBinding
    private lateinit var list : ArrayList<CreditOperationsHistory>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the list is never assigned, and reading it in onViewCreated throws
        // UninitializedPropertyAccessException.
        arguments?.let {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds CreditOperationsHistory objects instead of generic maps.
            val type = object : TypeToken<ArrayList<CreditOperationsHistory>>() {}.type
            list =  Gson().fromJson(it.getString("data"), type)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CreditOperationHistoryLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)

        binding.appBar.back.setOnClickListener {
            pop()
        }

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.calculation_results)
        // The same font is applied to the collapsed and expanded titles, so the title keeps one
        // font as the toolbar collapses.
        val typeface =
                Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)

        // Filling the views is left to the view model, which receives the binding and the activity
        // directly.
        viewModel.buildOperationHistory(list , binding , requireActivity())
    }
}
