/*
 * Lets the user rename a saved card and pick a new background from a swipeable set of card images.
 * The card's number, name, background and default flag arrive as fragment arguments, and the image
 * list is filled before the pager's adapter is built. On first resume, the pager jumps to the page
 * matching the stored background. The page index is tracked as the user swipes and is turned back
 * into a background name when Done sends the edit through the view model. The fragment then pops
 * itself once the response passes the error check.
 */
package fido.mkb_mobile.ui.fragments.my_cards.edit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentEditCardBinding
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.toPx
import fido.mkb_mobile.utils.anim.DepthPageTransformer

@AndroidEntryPoint
class EditCardFragment : Hilt_EditCardFragment(),BaseInterface, View.OnClickListener {
    private lateinit var binding : FragmentEditCardBinding
    private var cardsAdapter: EditCardAdapter? = null
    private val viewModel: AddCardViewModel by viewModels()
    private var selectedPosition = 0
    private val list: ArrayList<Int> = ArrayList()
    private var card_number = ""
    private var card_name = ""
    private var card_bg = ""
    private var is_default = ""
    private var pagerPositioned = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditCardBinding.inflate(inflater,container,false)
        // A missing argument makes getString return null, and toString then turns that into the
        // literal text "null" instead of failing.
        card_number = requireArguments().getString("c_number").toString()
        card_name = requireArguments().getString("c_name").toString()
        card_bg = requireArguments().getString("c_bg").toString()
        is_default = requireArguments().getString("is_default").toString()
        binding.etCardName.setText(card_name)
        // This must run before onViewCreated, because the adapter and the indicator's page size
        // both read this list.
        initData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is reset each time the view is recreated, so that onResume positions the pager once
        // more for the new view.
        pagerPositioned = false
        binding.appBar.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        cardsAdapter = EditCardAdapter( list)


        binding.viewPager.apply {
            adapter = cardsAdapter
            setPageTransformer(DepthPageTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                override fun onPageSelected(position: Int) {
                    // This is the page index later mapped to a background name when Done is
                    // pressed.
                    selectedPosition = position
                    binding.indicator.onPageSelected(position)
                }
            })
        }
        binding.indicator.apply {
            setSliderColor(ContextCompat.getColor(requireContext(), R.color.indicatorColor), ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            setSliderHeight(10.toPx())
            setSliderWidth(12.toPx(), 16.toPx())
            setSlideMode(4)
            setIndicatorStyle(4)
            // This is the adapter's item count, five with the images added in initData.
            setPageSize(binding.viewPager.adapter!!.itemCount)
            notifyDataChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!pagerPositioned) {
            // The background number is 1-based and pages are 0-based. For example, "card_3" gives
            // 3, which selects page 2. A name with no digits gives -1, which ViewPager2 clamps to
            // the first page.
            binding.viewPager.setCurrentItem(getImagePosition(card_bg)-1)
            pagerPositioned = true
        }
    }
    // Card background names end with their 1-based number, e.g. "card_3"
    private fun getImagePosition(name: String): Int {
        val regex = "[^0-9]"
        // Every non-digit is removed, so "card_12" becomes "12".
        val str = name.replace(regex.toRegex(), "")
        return if (str.isEmpty()) 0 else str.toInt()

    }
    private fun editCardRequest() {
        showProgress()
        card_name = binding.etCardName.editableText.toString()
        // This is the inverse of getImagePosition: page 2 gives "card_3". Page 0 gives "card_1",
        // the same as the general formula would.
        card_bg = getCardBackground(selectedPosition)
        // Observing with viewLifecycleOwner stops delivery once this view is destroyed.
        viewModel.editCardRequest(card_number,card_name,card_bg,is_default).observe(viewLifecycleOwner) {
            hideProgress()
            if (checkForError(it)) {
                   Bundle().putBoolean("isUpdate", true)
                pop(this)
        }
        }
    }

    private fun getCardBackground(selectedPage: Int): String {
        return if (selectedPage == 0)
            "card_1"
        else
            "card_${selectedPage + 1}"
    }

    private fun initData() {
        // The list order must match the numbered background names, since page index plus one forms
        // the name sent to the server.
        list.add(R.drawable.card_1)
        list.add(R.drawable.card_2)
        list.add(R.drawable.card_3)
        list.add(R.drawable.card_4)
        list.add(R.drawable.card_5)
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.back -> pop(this)
            R.id.done_button -> {
                // With an empty name the tap is ignored and no request is sent.
                if (binding.etCardName.editableText.toString().isNotEmpty()) editCardRequest()
            }
        }
    }
}
