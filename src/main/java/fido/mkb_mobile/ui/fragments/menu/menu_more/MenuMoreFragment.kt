/*
 * Shows a two-page swiper, with services on page 0 and profile on page 1, under two card buttons
 * that act as tabs. A click on a card scrolls the pager to that card's page, and the page-change
 * listener then recolors both cards so the selected one is white with primary-colored text. The
 * adapter's page order, the click handler and the listener all rely on the same page indexes.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentMenuMoreBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.adapters.PagerAdapter

class MenuMoreFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMenuMoreBinding
    private lateinit var adapter: PagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.service.setOnClickListener(this)
        binding.profile.setOnClickListener(this)

        // The order of the addFragment calls fixes the page indexes. onClick and onPageSelected
        // assume ServicesFragment is page 0 and ProfileFragment is page 1, so reordering these
        // calls means changing both.
        adapter = PagerAdapter(childFragmentManager)
        adapter.addFragment(ServicesFragment())
        adapter.addFragment(ProfileFragment())
        // There are only two pages, so a limit of 2 keeps both page fragments around while either
        // one is shown.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = adapter

        // Only onPageSelected does any work. Nothing in this class sets the card colors before the
        // first page change.
        binding.pager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // For position 1 the two card styles are swapped. Any other position leaves the colors
            // as they were.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.service.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.servicesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    binding.profile.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    binding.profileText.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselectedTabTextColor))
                }

                if (position == 1) {
                    binding.service.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    binding.servicesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.unselectedTabTextColor))
                    binding.profile.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.profileText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * A null view or any other id matches no branch and does nothing. When the page actually
     * changes, the smooth scroll leads to onPageSelected, which recolors the cards.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.service -> binding.pager.setCurrentItem(0, true)
            R.id.profile -> binding.pager.setCurrentItem(1, true)
        }
    }
}
