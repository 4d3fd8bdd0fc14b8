/*
 * Shows the user's saved cheques in a list under a collapsing app bar and lets them open or delete
 * each one. When the view is created it sets up the toolbar and back button, binds a recycler view
 * to a shared list, and loads the cheques from the view model. Row actions arrive as a position
 * through the BaseInterface overrides. Opening a row builds that cheque and navigates with its
 * HTML, and deleting one removes it from the list. Each request shows progress and only changes
 * the list or navigates when checkForError accepts the result.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentSavedPaymentsListBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.BuildChequeResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.SavedCheque
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.SavedChequeResponse
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class SavedChecksFragment : Hilt_SavedChecksFragment(), BaseInterface {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentSavedPaymentsListBinding

    private val viewModel : SavedChequesVM by viewModels()

    /**
     * The adapter holds this same list instance, so adding or removing items and then calling
     * notifyDataSetChanged updates the rows.
     */
    private var list = ArrayList<SavedCheque>()
    private var savedChequesAdapter : SavedChequesAdapter?  = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSavedPaymentsListBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The font is loaded from assets on each view creation and is applied to both the
        // collapsed and the expanded title.
        val typeFace = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )
        with(binding.appBar.collapsingToolbarLayout) {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(
            typeFace
        )
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(
            typeFace
        )
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.saved_cheques)
        binding.appBar.back.setOnClickListener { pop() }

        with(binding.recyclerView){
            // Replaced with a fresh empty list before the adapter receives it, so the fragment and
            // the adapter share this new instance.
            list = ArrayList()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            savedChequesAdapter = SavedChequesAdapter(this@SavedChecksFragment,list)
            adapter = savedChequesAdapter
        }
        // Because the list was just reset above, it is always empty here, so the cheques are
        // fetched on every view creation.
        if(list.size == 0)
            fetchSavedCheques()
    }

    private fun fetchSavedCheques(){
        showProgress()
        // The observer is tied to the view's lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.fetchSavedCheques().observe(viewLifecycleOwner){
            if(checkForError(it)){
                hideProgress()
                // This cast assumes that any result passing checkForError is a
                // SavedChequeResponse; any other type would throw ClassCastException.
                val response = it as SavedChequeResponse
                // The fetched cheques are appended to the list, not swapped in for it.
                list.addAll(response.bill_list)
                savedChequesAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun openMoreOptions(position: Int) {
        // The bottom sheet reports only the delete action back here
        SavedChequeOperationsBottomSheet(object : BaseInterface {
            override fun deleteSavedPayment() {
                deleteSavedCheque(position)
            }

        }).show(childFragmentManager,"")
    }

    private fun deleteSavedCheque(position: Int) {
        showProgress()
        // The position is the one captured when the sheet was opened. Removing that item shifts
        // the later ones down by one, so deleting index 1 of 3 moves the old index 2 to index 1.
        viewModel.deleteCheque(list[position].payment_id).observe(viewLifecycleOwner){
            if(checkForError(it)) {
                hideProgress()
                list.removeAt(position)
                savedChequesAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun openPage(position: Int) {
        showProgress()
        // The position indexes the shared list both here and inside the observer.
        viewModel.buildCheque(list[position].payment_id).observe(viewLifecycleOwner){
            Log.d("TAG", "openPage:$it ")
            if(checkForError(it)) {
                hideProgress()
                val response = it as BuildChequeResponse
                // The destination is passed the built HTML and the payment id under the keys
                // "html" and "payment_id".
                gotoWithTransition(R.id.chequeFragment, Bundle().apply {
                    putString("html",response.html)
                    putString("payment_id",list[position].payment_id)
                })
            }
        }
    }


}
