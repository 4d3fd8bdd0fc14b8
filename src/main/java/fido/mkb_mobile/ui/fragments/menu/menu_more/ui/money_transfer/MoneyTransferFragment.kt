/*
 * Shows the money transfers menu screen: it inflates its view binding, styles the collapsing app
 * bar title and sends taps on three views through one shared click handler. The back button pops
 * this fragment, while the receive-money row and the transfers list each open their own
 * destination with a transition.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentMoneyTransferBinding
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

class MoneyTransferFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMoneyTransferBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoneyTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself listens to all three views, so onClick below tells them apart by
        // view id.
        binding.appBar.back.setOnClickListener(this)
        binding.layoutReceiveMoney.setOnClickListener(this)
        binding.transferList.setOnClickListener(this)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.money_transfers)

        // One typeface loaded from the app's assets is applied to both the expanded and collapsed
        // title states, so the font stays the same as the toolbar collapses.
        val face = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            setCollapsedTitleTypeface(face)
            setExpandedTitleTypeface(face)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other id, or a null view, matches no branch, and the click is ignored.
            R.id.back -> pop(this)
            R.id.layout_receive_money -> gotoWithTransition(this,R.id.receiveMoneyTransferFragment)
            R.id.transfer_list -> gotoWithTransition(this,R.id.moneyTransfersListFragment)
        }
    }
}
