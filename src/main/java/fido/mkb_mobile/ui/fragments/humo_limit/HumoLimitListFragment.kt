/*
 * Shows the limits of one card. It reads an Account from the fragment arguments, sets up the
 * collapsing app bar, asks the view model for limits by the account's card number and passes each
 * result to checkForError. Tapping the app bar's extra icon opens the add-limit screen with the
 * same account. onCreateView must run first, because it sets the binding and account that every
 * later step uses.
 */
package fido.mkb_mobile.ui.fragments.humo_limit

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentHumoListLimitBinding
import fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class HumoLimitListFragment : Hilt_HumoLimitListFragment() {
    private val humoLimitViewModel: HumoLimitViewModel by viewModels()
    private lateinit var binding: FragmentHumoListLimitBinding
    /**
     * Set only from the "account" argument. Reading it when no arguments were given throws,
     * because it was never assigned.
     */
    private lateinit var account: Account

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHumoListLimitBinding.inflate(inflater, container, false)

        arguments?.let {
            // The cast throws if the bundle has no Account under "account", so callers must pass
            // one.
            account = it.getSerializable("account") as Account
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBar()
        getLimitHumoList()
        onClickAddLimit()
    }

    private fun onClickAddLimit() {
        binding.appBar.ivAdditional.setOnClickListener {
            gotoWithTransition(
                this,
                R.id.addHumoLimitFragment,
                bundleOf("account" to account)
            )
        }
    }

    private fun getLimitHumoList() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view subscribes again.
        humoLimitViewModel.getHumoLimitsList(account.card_number).observe(viewLifecycleOwner) {
            checkForError(it)
        }
    }

    private fun setAppBar() {
        binding.appBar.back.setOnClickListener { pop(this) }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.settings)

        // The font is loaded from assets on every setAppBar call and used for both the collapsed
        // and the expanded title.
        val fontBold =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(fontBold)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(fontBold)
        // This replaces the settings title set above, so the limit string is the one that shows.
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.limit)
        // Gives the extra icon its add image, and onClickAddLimit makes that icon open the
        // add-limit screen.
        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_baseline_add_24)
    }
}
