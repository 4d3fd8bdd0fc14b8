/*
 * Shows the banks that support transfers, split into a UZCARD tab and a HUMO tab, in a scrolling
 * list. When the view is created, it styles the collapsing toolbar, adds both tabs and attaches an
 * adapter. It then either asks the view model for the bank lists or reuses lists kept from an
 * earlier view. One response fills both lists, so switching tabs only calls setData, which builds
 * a new adapter from the selected tab's list.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentAvailableBanksBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.adapters.AvailableBanksAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.AvailableBank
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class AvailableBanksFragment : Hilt_AvailableBanksFragment() {
    private lateinit var binding: FragmentAvailableBanksBinding
    private val viewModel by viewModels<AvailableBanksVM>()
    /**
     * These lists are fields of the fragment, not of the view, so they outlive view recreation.
     * That lets onViewCreated skip the request when they already hold data.
     */
    private var uzcardList: ArrayList<AvailableBank> = ArrayList()
    private var humoList: ArrayList<AvailableBank> = ArrayList()
    /**
     * Holds the list that is currently on screen. It starts empty until data arrives.
     */
    private var list: ArrayList<AvailableBank> = ArrayList()
    private var availableBanksAdapter: AvailableBanksAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host attaches the returned root itself.
        binding = FragmentAvailableBanksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.available_banks)
        val typeface =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        binding.appBar.back.setOnClickListener {
            pop()
        }
        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        // Tab order matters: setData maps position 0 to UZCARD and any other position to HUMO.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("UZCARD"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("HUMO"))
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            availableBanksAdapter = AvailableBanksAdapter(list)
            adapter = availableBanksAdapter
        }
        // The listener is registered after the tabs are added, so TabLayout's automatic selection
        // of the first added tab does not trigger setData.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // Load the banks only when nothing has been loaded yet
        if (uzcardList.isEmpty() && humoList.isEmpty()) fetchAvailableBanks() else setData()
    }

    // Shows the UZCARD banks for the first tab and the HUMO banks otherwise
    private fun setData() {
        list = if (binding.tabLayout.selectedTabPosition == 0) uzcardList else humoList
        // A new adapter is built on every switch rather than updating the old one's data.
        availableBanksAdapter = AvailableBanksAdapter(list)
        binding.recyclerView.adapter = availableBanksAdapter
    }

    private fun fetchAvailableBanks() {
        showProgress()
        // Observing with viewLifecycleOwner ties the callback to the view, so it stops when the
        // view is destroyed.
        viewModel.fetAvailableBanks().observe(viewLifecycleOwner) {
            // The progress indicator is hidden and the lists are replaced only when checkForError
            // returns true.
            if (checkForError(it)) {
                hideProgress()
                it as AvailableBanksResponse
                uzcardList = it.bank_list
                humoList = it.humo_bank_list
                setData()
            }
        }
    }

}
