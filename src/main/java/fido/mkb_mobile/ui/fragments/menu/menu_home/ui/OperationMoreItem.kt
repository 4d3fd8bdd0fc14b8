/*
 * Shows a settings screen with two three-column grids of MoreItemNew entries, each filled from a
 * list stored in Paper under its own key. onViewCreated sets up the back button and toolbar title,
 * then builds the upper grid (recItem with NewHomeBankOperationAdapter) and the lower grid (recTwo
 * with HomeBankOperationsAdapter). The fragment passes itself to both adapters as the
 * BaseInterface listener. Its two callback overrides hand the chosen item to both adapters, so
 * both adapters must be built before any callback arrives.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentOperationMoreItemBinding
import fido.mkb_mobile.ui.fragments.menu.menu_home.adapters.HomeBankOperationsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_home.adapters.NewHomeBankOperationAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

class OperationMoreItem : BaseFragment(), BaseInterface {

    private lateinit var homeBankOperationsAdapter: HomeBankOperationsAdapter
    private lateinit var newHomeBankOperationAdapter: NewHomeBankOperationAdapter


    private lateinit var binding: FragmentOperationMoreItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOperationMoreItemBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.back.setOnClickListener {
            pop()
        }

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.settings)

        // One bold font from assets serves both the collapsed and the expanded title.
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

        // This assigns both lateinit adapters; a callback arriving before this point would throw
        // UninitializedPropertyAccessException.
        firstItem()
        twoItem()
    }

    private fun twoItem() {
        // If the key has never been written, the read gives null and the lower grid starts empty.
        val listItem =
            Paper.book().read<ArrayList<MoreItemNew>>("home_list_item_save") ?: arrayListOf()
        binding.recTwo.layoutManager = GridLayoutManager(requireContext(), 3)
        homeBankOperationsAdapter = HomeBankOperationsAdapter(this, listItem, requireContext())
        binding.recTwo.adapter = homeBankOperationsAdapter

    }

    private fun firstItem() {
        binding.recItem.layoutManager = GridLayoutManager(requireContext(), 3)
        // There is no empty-list fallback here, so the value under this key must exist and be an
        // ArrayList.
        val listItem = Paper.book().read<Any>("home_list_item") as ArrayList<MoreItemNew>
        newHomeBankOperationAdapter = NewHomeBankOperationAdapter(this, listItem, requireContext())
        binding.recItem.adapter = newHomeBankOperationAdapter

    }

    override fun homeBankOperationItem(moreItemNew: MoreItemNew, listSize: Int) {
        super.homeBankOperationItem(moreItemNew, listSize)

        // A listSize of exactly 2 leaves both grids unchanged; any other size, such as 3, sends
        // the item to both adapters.
        if (listSize != 2) {
            newHomeBankOperationAdapter.operationItemFirst(moreItemNew)
            homeBankOperationsAdapter.addListItem(moreItemNew)
        }
    }

    override fun openBankOperationItem(item: MoreItemNew) {
        super.openBankOperationItem(item)
        // The item goes to the lower grid first and then to the upper one.
        homeBankOperationsAdapter.addlistItem(item)
        newHomeBankOperationAdapter.newAddList(item)
    }

}
