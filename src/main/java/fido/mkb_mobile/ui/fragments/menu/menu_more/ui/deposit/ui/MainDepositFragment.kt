/*
 * Builds the deposits screen: a two-page ViewPager2 of all deposits and the client's own deposits,
 * switched by two buttons or by swiping, with a calculator shortcut in the app bar. After the view
 * is created it gets the activity-scoped DepositViewModel, sets up the app bar and pager, then
 * loads deposit group types and the client's deposits. Results are posted into the view model's
 * LiveData. Deposits are fetched page by page until a page comes back with fewer than 15 items.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentMainDepositBinding
import fido.mkb_mobile.ui.ViewPagerAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositCategoriesResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDeposit
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDepositListResult
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

@AndroidEntryPoint
class MainDepositFragment : Hilt_MainDepositFragment(), View.OnClickListener {
    private lateinit var binding: FragmentMainDepositBinding
    private lateinit var pageAdapter: ViewPagerAdapter

    /**
     * Collects every page of the client's deposits across the chained fetchMyDeposits calls.
     */
    private lateinit var list: ArrayList<MyDeposit>
    /**
     * Zero-based page index sent to fetchMyDepositList; it goes up after each full page and is
     * reset to 0 once the last page arrives.
     */
    private var page = 0
    private lateinit var viewModel: DepositViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so any other fragment of this activity that asks for
        // DepositViewModel gets this same instance and its LiveData.
        viewModel = ViewModelProvider(requireActivity())[DepositViewModel::class.java]
        list = ArrayList()
        init()
    }

    private fun init() {
        binding.appBar.back.setOnClickListener(this)
        binding.allDepositsButton.setOnClickListener(this)
        binding.myDepositsButton.setOnClickListener(this)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.deposits)
        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_calculator)
        binding.appBar.ivAdditional.setOnClickListener { gotoWithTransition(R.id.depositManualCalculatorFragment) }
        val font = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            setCollapsedTitleTypeface(font)
            setExpandedTitleTypeface(font)
        }
        // On a fresh view neither button is selected, so the "all deposits" button is clicked in
        // code and routed through onClick.
        if (binding.allDepositsButton.isSelected || binding.myDepositsButton.isSelected) {
            //DO NOTHING
        } else {
            binding.allDepositsButton.performClick()
        }
        var fragmentsList = ArrayList<BaseFragment>()

        fragmentsList.add(AllDepositsFragment())
        fragmentsList.add(MyDepositsFragment())
        pageAdapter = ViewPagerAdapter(requireActivity(), fragmentsList)
        binding.viewPager.adapter = pageAdapter
        // Keeps both buttons and their labels in step with the current page, so swiping updates
        // the selection the same way a button click does.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.allDepositsButton.isSelected = true
                    binding.allDepositsText.isSelected = true
                    binding.myDepositsButton.isSelected = false
                    binding.myDepositsText.isSelected = false

                } else {
                    binding.allDepositsButton.isSelected = false
                    binding.allDepositsText.isSelected = false
                    binding.myDepositsButton.isSelected = true
                    binding.myDepositsText.isSelected = true
                }
            }
        })
        fetchDepositTypes()
    }


    private fun fetchDepositTypes() {
        // showProgress is called once here, while hideProgress runs after each successful deposits
        // page.
        showProgress()

        fetchMyDeposits()
        // The !! throws if no client_id is stored in Paper.
        val clientId = Paper.book().read<String>("client_id")
        viewModel.fetchDepositTypes(clientId!!).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                val response = it as DepositCategoriesResult
                viewModel.depositGroupTypeList.postValue(response.deposit_group_types)
            }
        }
    }

    private fun fetchMyDeposits() {
        val clientId = Paper.book().read<String>("client_id")
        viewModel.fetchMyDepositList(clientId!!, page).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                val response = it as MyDepositListResult
                // Each page is posted on its own as soon as it arrives; the full accumulated list
                // replaces it after the last page.
                viewModel.myDeposits.postValue(response.deposits)
                // A page of exactly 15 items is taken to mean more may follow. For example, pages
                // of 15, 15 and 7 items make three requests (pages 0, 1 and 2), leaving 37 items
                // in list before it is posted.
                if (response.deposits!!.size == 15) {
                    page++
                    list.addAll(response.deposits!!)
                    Log.d("TAG", "fetchMyDeposits:__ " + list.size)
                    // Recursion chains the next request only after the current one has returned,
                    // so pages are appended in order.
                    fetchMyDeposits()
                } else {
                    list.addAll(response.deposits!!)
                    Log.d("TAG", "fetchMyDeposits:____ " + list.size)
                    viewModel.myDeposits.postValue(list)
                    // Resetting the index lets a later fetch start again from the first page.
                    page = 0
                }

            }
        }
    }

    override fun onClick(p0: View?) {
        // The back button finishes this fragment through pop(); the two tab buttons just move the
        // pager, and onPageSelected then updates the selection states.
        when (p0?.id) {
            com.otaliastudios.cameraview.R.id.back ->
                pop()
            R.id.all_deposits_button -> {
                binding.viewPager.currentItem = 0
            }
            R.id.my_deposits_button -> {
                binding.viewPager.currentItem = 1
            }
        }
    }
}
