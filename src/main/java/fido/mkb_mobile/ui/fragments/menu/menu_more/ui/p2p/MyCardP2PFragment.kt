/*
 * Lets the user pick a source card and a destination card from two carousels, both built from the
 * stored client account, then enter an amount and move on to payment confirmation. Scrolling
 * either carousel writes the card number at the settled position into cardFrom or cardTo. The
 * transfer button needs both numbers and a non-empty amount. It then fetches the fee percent
 * through P2PViewModel and passes the computed total and the card data on in a navigation bundle.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.MyCardP2pFragmentBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.CardHolderInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.mycardfrom.AdapterFromCarouselListener

import dagger.hilt.android.AndroidEntryPoint
import io.paperdb.Paper

import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

@AndroidEntryPoint
class MyCardP2PFragment : Hilt_MyCardP2PFragment(), View.OnClickListener {

    private lateinit var binding: MyCardP2pFragmentBinding

    private val viewModel: P2PViewModel by viewModels()

    private lateinit var account:AccountResponse
    /**
     * Both stay empty until the matching carousel reports a scroll state change, so a transfer
     * click before any scroll does nothing.
     */
    private var cardFrom = ""
    private var cardTo = ""
    private lateinit var adapterCarousel: AdapterFromCarouselListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyCardP2pFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The unchecked cast throws if the stored value is null or not an AccountResponse; every
        // later step reads card_list from this object.
        account = Paper.book().read("client_account") as AccountResponse


        binding.apply {
            appBar.collapsingToolbarLayout.title = getString(R.string.transfers)
            val myTypeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
            val colappse = appBar.collapsingToolbarLayout

            colappse.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            colappse.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)

            transferButton.setOnClickListener(this@MyCardP2PFragment)
        }
        cardFrom()
        cardTo()
        SummItem()
    }

    private fun cardFrom(){
        binding.carouselFrom.registerLifecycle(lifecycle)
        binding.carouselFrom.setCarouselListener(AdapterFromCarouselListener(requireContext(), account.card_list))

        val list = mutableListOf<CarouselItem>()

        // One blank item per card keeps carousel positions equal to card_list indices, which the
        // scroll listener relies on; the items carry no data of their own.
        for (card in account.card_list) {
            list.add(
                CarouselItem()
            )
        }
        binding.carouselFrom.setData(list)

        binding.carouselFrom.setOnScrollListener(object : CarouselOnScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem) {
                // Maps the settled position back to a card number; an empty card_list gives no
                // items and so no callback.
                cardFrom = account.card_list.get(position).card_number
            }
        })
    }

    private fun cardTo(){
        binding.carouselTo.registerLifecycle(lifecycle)

        val cardList = account.card_list.reversed()
        // Uses card_list in its stored order, as the source carousel does, so the same position
        // means the same card in both carousels.
        adapterCarousel = AdapterFromCarouselListener(requireContext(), account.card_list)
        binding.carouselTo.setCarouselListener(adapterCarousel)

        val list = mutableListOf<CarouselItem>()

        for (card in account.card_list) {
            list.add(
                CarouselItem()
            )
        }

        binding.carouselTo.setData(list)

        binding.carouselTo.setOnScrollListener(object : CarouselOnScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem) {
                cardTo = account.card_list.get(position).card_number
            }
        })
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if this is called with a null view.
        when(v!!.id){
            R.id.transfer_button -> {
                if (cardFrom != "" && cardTo != "" && binding.etAmount.text!!.length > 0){
                    // The observer is tied to viewLifecycleOwner. confirm runs only when
                    // checkForError accepts the response, which is then read as
                    // CardHolderInfoResponse for its percent.
                    viewModel.getCardHolderInfo(cardTo, cardFrom).observe(viewLifecycleOwner){ response ->
                        hideProgress()
                        if (checkForError(response)) confirm((response as CardHolderInfoResponse).percent)
                    }
                }

            }
        }
    }

    /** Goes on to the confirm screen with the same bundle as P2PFragment's transfer button. */
    private fun confirm(percent: String) {
        val amount = binding.etAmount.text.toString().replace(" ", "")
        val number = amount.replace(",", ".").toDouble()
        // With percent "1,5" the total is 1000.5 * 1.5 / 100 + 1000.5 = 1015.5075, shown to two
        // decimals. The first list holds labelled display rows with formatted card numbers, and
        // the second holds the raw request fields.
        gotoWithTransition(this, R.id.confirmPaymentFragment, bundleOf(
            "key_value_list" to arrayListOf(
                KeyValue(key_string = getString(R.string.amount), value = binding.etAmount.text.toString()),
                KeyValue(key_string = getString(R.string.total_amount),
                    value = Format.formatAmount(String.format("%.2f", number * percent.replace(",", ".").toDouble() / 100 + number))),
                KeyValue(key_string = "Карта начисления", value = Format.formatCardNumber(cardFrom)),
                KeyValue(key_string = "Карта зачисления", value = Format.formatCardNumber(cardTo))
            ),
            "card_to_card" to arrayListOf(
                KeyValue(key = "CARD_NUMBER", value = cardFrom),
                KeyValue(key = "CARD_RECEIVER", value = cardTo),
                KeyValue(key = "AMOUNT", value = amount)
            ),
            "operation" to "p2p", "from_card_number" to cardFrom, "to_card_number" to cardTo, "amount" to amount
        ))
    }

    private fun SummItem(){
    }
}
