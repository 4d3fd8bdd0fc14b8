/*
 * Hosts a two-page credit screen: a ViewPager with a credit-types page at index 0 and a my-credits
 * page at index 1, plus two card buttons that act as tabs. When the view is created, it requests
 * credit types from an activity-scoped view model. Only when that reply carries result "0" does it
 * request the user's credit list. Both results are posted into view model fields rather than shown
 * here. Toolbar icons open the calculator and search screens, and a "my_loan" argument selects
 * page 1 on resume.
 */
package fido.mkb_mobile.ui.fragments.credit

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.CreditMainLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.adapters.CreditPagerAdapter
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditTypesFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.MyCreditFragment
import fido.mkb_mobile.ui.fragments.credit.models.CreditTypesResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class CreditMainFragment : Hilt_CreditMainFragment(), BaseInterface {
    private lateinit var binding: CreditMainLayoutBinding
    private lateinit var viewModel: CreditViewModel
    private lateinit var adapter: CreditPagerAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditMainLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so other fragments of the same activity see
        // the same instance. It must be assigned before init(), because init() ends by starting
        // the credit-type request through it.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)
        init()
        viewpagerAdapter()
    }

    private fun init(){
        binding.appBar.back.setOnClickListener {
            pop(this)
        }

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.online_credit_title)
        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.collapsedTitleTypeface = typeface
        binding.appBar.collapsingToolbarLayout.expandedTitleTypeface = typeface
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)

        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_calculator)
        binding.appBar.ivAdditional2.setImageResource(R.drawable.ic_search_credit)

        binding.credits.setOnClickListener {
            binding.pager.setCurrentItem(0,true)
        }

        binding.myCredits.setOnClickListener {
            binding.pager.setCurrentItem(1,true)
        }

        binding.appBar.ivAdditional.setOnClickListener {
            gotoWithTransition(this,R.id.creditCalculatorFragment)
        }

        binding.appBar.ivAdditional2.setOnClickListener {
            gotoWithTransition(this,R.id.creditFindFragment)
        }
        getCreditType()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first. With "my_loan" set to true, the pager
        // jumps back to page 1 (without animation) each time the fragment returns. A missing key
        // reads as false.
        if (arguments!=null){
            val argument = requireArguments().getBoolean("my_loan")
            if (argument) { binding.pager.currentItem = 1 }
        }
    }

    override fun onDestroyView() {
        // This is called before super so that a progress indicator left up by a request still in
        // flight is cleared together with the view.
        hideProgress()
        super.onDestroyView()
    }

    private fun viewpagerAdapter(){
        adapter = CreditPagerAdapter(childFragmentManager)
        // The order of addFragment calls fixes the page indices. The tab click handlers and
        // onPageSelected rely on index 0 being the credit-types page and index 1 being the
        // my-credits page.
        adapter.addFragment(CreditTypesFragment())
        adapter.addFragment(MyCreditFragment())
        // With a limit of 2, both pages stay alive while the user swipes between them, so neither
        // page is rebuilt.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swaps the two tab styles. The selected card gets a colorPrimary background with
            // unselectedTabTextColor text, and the other card gets a white background with
            // colorPrimary text. Positions other than 0 and 1 change nothing.
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    binding.credits.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                    binding.creditsText.setTextColor(ContextCompat.getColor(requireContext(),R.color.unselectedTabTextColor))
                    binding.myCredits.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
                    binding.myCreditsText.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                }else if (position == 1){
                    binding.credits.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
                    binding.creditsText.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                    binding.myCredits.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                    binding.myCreditsText.setTextColor(ContextCompat.getColor(requireContext(),R.color.unselectedTabTextColor))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun getMyMobileCredit() {
        showProgress()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback never touches a stale binding.
        viewModel.getMobileCreditList().observe(viewLifecycleOwner, Observer {
            if (checkForError(it)) {
                hideProgress()
                val response: MobileCreditListResponse = it as MobileCreditListResponse
                viewModel.mobileCreditResponse.postValue(response)
            } else {
                hideProgress()
                // On error, a substitute response is posted instead of nothing: result "1", a
                // message and three empty lists. Whatever reads mobileCreditResponse therefore
                // still receives a value.
                viewModel.mobileCreditResponse.postValue(MobileCreditListResponse("1","xato",ArrayList(),ArrayList(),ArrayList()))
            }
        })
    }

    private fun getCreditType(){
        showProgress()
        viewModel.getMobileCreditTypes().observe(viewLifecycleOwner, Observer {
            if (checkForError(it)) {
                hideProgress()
                val response: CreditTypesResponse = it as CreditTypesResponse
                // A result of "0" is treated as success. Only then are the group types posted and
                // the user's credit list requested, so the two requests run one after the other.
                // Any other result shows response.msg and posts nothing.
                if (response.result == "0") {
                    viewModel.creditGroupTypes.postValue(response.credit_group_types)
                    getMyMobileCredit()
                } else {
                    errorMessage(response.msg)
                }
            }else{
                // On error, an empty list is posted so readers of creditGroupTypes get a value.
                // This branch makes no hideProgress call.
                viewModel.creditGroupTypes.postValue(ArrayList())
            }
        })
    }
}
