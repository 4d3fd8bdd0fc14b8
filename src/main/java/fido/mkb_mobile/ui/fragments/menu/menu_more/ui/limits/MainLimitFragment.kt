/*
 * Shows the user's cards of type "SV" in a swipeable pager and, for the selected card, a list of
 * its linked child cards. initCards reads the cards from local storage during onCreateView, so the
 * list is filled before onViewCreated asks for the first card's limit status. Each page change
 * stores the page index in pos, empties the child list and requests that card's status. A status
 * of 1 leads to getChildCards, which fills the list. Both observers check pos so that late replies
 * for a page the user has left are dropped, and tapping a child row opens the limit list screen.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentLimitsBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters.ChildCardsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters.LimitCardsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.CardListLimitResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitStatus
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

@AndroidEntryPoint
class MainLimitFragment : Hilt_MainLimitFragment(), View.OnClickListener, BaseInterface {
    private lateinit var binding: FragmentLimitsBinding

    private val viewModel: LimitsViewModel by viewModels()

    private var userAccount: AccountResponse? = null
    private var allCards: ArrayList<Account> = ArrayList()
    private var uzcardCards: ArrayList<Account> = ArrayList()
    private lateinit var adapterLimit: LimitCardsAdapter
    private var adapter: ChildCardsAdapter? = null
    /**
     * Index of the selected pager page, used as an index into uzcardCards; it starts at 0, the
     * first page, which updateLimitStatus handles.
     */
    private var pos=0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLimitsBinding.inflate(inflater, container, false)
        hideSoftKeyboard()
        initCards()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.limits)

        val typeface = Typeface.createFromAsset(
            requireContext().resources.assets, "fonts/google_bold_2.ttf"
        )
        binding.appBar.collapsingToolbarLayout.also { collapsing ->
            collapsing.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            collapsing.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)

        binding.appBar.collapsingToolbarLayout.findViewById<ImageView>(R.id.back)
            .setOnClickListener {
                pop()
            }
        initClicks()
      updateLimitStatus()
    }
    /**
     * Loads the child cards for the first card when the screen opens; with no "SV" cards, nothing
     * is requested and no progress is shown. The reply is ignored once pos has moved off 0, so a
     * user who swiped away first sees only the result of the page-change request.
     */
    private fun updateLimitStatus(){
      if (uzcardCards.isNotEmpty()) {
        showProgress()
        viewModel.getCardLimitStatus(uzcardCards[0].card_number.toString()).observe(viewLifecycleOwner) {
          if (pos != 0) return@observe
          if (checkForError(it)){
            hideProgress()
            it.let { r->
              if ((it as LimitStatus).status == 1){

                // Only status 1 leads to the child-card request; for any other status, the
                // progress indicator has already been hidden above and the list stays empty.
                getChildCards(uzcardCards[0].card_number)
              }
            }
          }
          else hideProgress()
        }
       }
    }
    /**
     * Requests the child cards linked to cardNumber and shows them in the recycler view, setting a
     * new layout manager and adapter each time. A reply is dropped when cardNumber no longer
     * matches the card at pos: if the list for page 1 arrives after the user moved to page 2, it
     * never overwrites page 2's list.
     */
    fun getChildCards(cardNumber:String){
        viewModel.getCardListByMainCard(cardNumber).observe(viewLifecycleOwner) {
            if (uzcardCards[pos].card_number != cardNumber) return@observe
            if (checkForError(it)) {
                it?.let { p->
                        val response: CardListLimitResponse = p as CardListLimitResponse
                        binding.recyclerViewCards.setHasFixedSize(true)
                        binding.recyclerViewCards.layoutManager =
                            LinearLayoutManager(requireContext())

                        adapter = ChildCardsAdapter(
                            requireContext(),
                            this,
                            response.card_list
                        )
                     binding.recyclerViewCards.adapter = adapter
                     adapter?.notifyDataSetChanged()
                    hideProgress()
                }


            }
        }
    }

    private fun initClicks() {
        binding.cardsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pos = position

                showProgress()
                // Swapping in an empty adapter at once keeps the previous card's child rows from
                // showing under the newly selected card while its request runs.
                adapter = ChildCardsAdapter(
                    requireContext(),
                    this@MainLimitFragment,
                    java.util.ArrayList<String>()
                )
                binding.recyclerViewCards.adapter = adapter
                adapter?.notifyDataSetChanged()
                viewModel.getCardLimitStatus(uzcardCards[position].card_number.toString())
                    .observe(viewLifecycleOwner) {
                        // position is fixed for each listener call, so after quick swipes from
                        // page 0 to 1 to 2, the status reply for page 1 arrives while pos is 2 and
                        // is ignored.
                        if (position != pos) return@observe
                        if (checkForError(it)) {
                            it.let { r->
                                if ((it as LimitStatus).status == 1) {

                                    getChildCards(uzcardCards[position].card_number.toString())
                                } else{hideProgress()}
                            }

                        }
                    }
            }
        })
    }
    private fun initCards() {

        // Requires an AccountResponse stored in Paper under "client_account" before this
        // fragment's view is created.
        allCards =
            (Paper.book().read<Any?>("client_account")!! as AccountResponse).card_list
        // Clearing first keeps a repeated view creation from adding the same cards twice.
        uzcardCards.clear()
        // keep only UzCard ("SV") cards
        allCards.forEach {
            if (it.card_type == "SV") {
                uzcardCards.add(it)
            }
        }

        // The code treats a page position as an index into uzcardCards, so the pager adapter is
        // given exactly that list.
        adapterLimit = LimitCardsAdapter(requireContext(), this)
        adapterLimit.cards = uzcardCards
        binding.cardsViewPager.adapter = adapterLimit
        val ci: DotsIndicator = binding.indicator
        ci.setViewPager(binding.cardsViewPager)

    }

    override fun onClick(v: View?) {
        when(v!!.id){
            // The tapped view's tag is read as a String and sent as card_number, together with the
            // number of the card at pos as main_card_number, to the limit list screen.
            R.id.ly1->{
                val bundle = Bundle()
                val card= v.tag as String
                bundle.putString("main_card_number",uzcardCards[pos].card_number)
                bundle.putString("card_number",card)
                goto(R.id.limitListFragment, bundle)
            }
            else->{}
        }
    }
}
