/*
 * Shows the credit products of one credit group, chosen by index, and opens the credit creation
 * screen when a product is picked. The group index comes from the arguments in onCreate. The group
 * itself is read from the activity-scoped CreditViewModel in onViewCreated. Then init styles the
 * collapsing toolbar and setAdapter fills the list, and the adapter reports clicks back through
 * onItemClickType.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.CreditTypeDetailLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.adapters.CreditTypeDetailAdapter
import fido.mkb_mobile.ui.fragments.credit.interfaces.onAdapterItemClickListener
import fido.mkb_mobile.ui.fragments.credit.models.CreditGroupType
import fido.mkb_mobile.ui.fragments.credit.models.CreditProducts
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

class CreditTypeDetailFragment : BaseFragment(), onAdapterItemClickListener {
    private lateinit var viewModel: CreditViewModel
    private lateinit var binding: CreditTypeDetailLayoutBinding
    private lateinit var adapter: CreditTypeDetailAdapter
    private lateinit var creditGroupTypes: CreditGroupType
    /**
     * Index into viewModel.creditGroupTypes; stays 0 when no "position" argument is supplied.
     */
    private var position: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("position", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditTypeDetailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment reads the same group list that earlier screens
        // of that activity filled.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)
        // Requires the group list to be loaded already: a null value or a position outside the
        // list throws here.
        creditGroupTypes = viewModel.creditGroupTypes.value!![position]
        init()
        // Must run after creditGroupTypes is assigned, because the adapter is built from its
        // credit_products.
        setAdapter()
    }

    private fun init() {
        binding.apply {
            appBar.back.setOnClickListener {
                pop()
            }
            appBar.collapsingToolbarLayout.title = getString(R.string.online_credit_title)
            // The font is loaded from assets each time the view is created, and a missing asset
            // file throws.
            val typeface = Typeface.createFromAsset(
                requireContext().resources.assets,
                "fonts/google_bold_2.ttf"
            )
            binding.appBar.collapsingToolbarLayout.apply {
                setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
                setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
                setCollapsedTitleTypeface(typeface)
                setExpandedTitleTypeface(typeface)
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun setAdapter() {
        adapter = CreditTypeDetailAdapter(
            requireActivity(),
            creditGroupTypes.credit_products,
            this
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only delegates to the interface default; plain item clicks are not handled here.
     */
    override fun onItemClick(index: Any, position: Int) {
        super.onItemClick(index, position)
    }

    /**
     * The clicked item is cast to CreditProducts, so any other type throws ClassCastException. For
     * example, the third product in group 1 sends position 2 and parent_position 1, along with the
     * product's term_type.
     */
    override fun onItemClickType(any: Any, itemPosition: Int, type: String) {
        super.onItemClickType(any, itemPosition, type)
        val product = any as CreditProducts
        gotoWithTransition(
            R.id.creditCreateFragment,
            bundleOf(
                "type" to type,
                "position" to itemPosition,
                "parent_position" to position,
                "term_type" to product.term_type
            )
        )
    }

}
