/*
 * Shows a bottom sheet that lists the cards stored by Paper under "client_account" and filters
 * them by the "currency" argument. The chosen card goes back to the caller's BaseInterface. The
 * sheet passes itself to ChooseCardAdapter as a BaseInterface, and its chosenCard override
 * forwards the account and then dismisses. The arguments must be set before onViewCreated runs,
 * because requireArguments throws when they are missing.
 */
package fido.mkb_mobile.ui.fragments.choose_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.BottomSheetChooseCardBinding
import io.paperdb.Paper

class ChooseCardBottomSheet(
    private val baseInterface: BaseInterface
) : BottomSheetDialogFragment(), BaseInterface {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: BottomSheetChooseCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChooseCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardList = Paper.book().read<AccountResponse>("client_account").card_list

        val currency = requireArguments().getString("currency")

        val filteredList = ArrayList<Account>()

        // Any value not matched below, including a missing (null) argument, leaves filteredList
        // empty, so the sheet shows no cards.
        when (currency) {
            "ALL" -> {
                // For "ALL", every card is kept except those whose card_type is "KL".
                for (account in cardList) {
                    if (account.card_type != "KL") {
                        filteredList.add(account)
                    }
                }
            }
            "GL", "SV", "TET" -> {
                // Here the argument is matched against card_type rather than a currency, so "SV"
                // keeps only cards whose card_type is "SV", "KL" cards included if that ever
                // matched.
                for (account in cardList) {
                    if (account.card_type == currency) {
                        filteredList.add(account)
                    }
                }
            }
            "UZS" -> {
                for (account in cardList) {
                    // The "UZS" and "USD" cases filter by currency_char and, like "ALL", drop "KL"
                    // cards.
                    if (account.currency_char == "UZS" && account.card_type != "KL") {
                        filteredList.add(account)
                    }
                }
            }
            "USD" -> {
                for (account in cardList) {
                    if (account.currency_char == "USD" && account.card_type != "KL") {
                        filteredList.add(account)
                    }
                }
            }
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this sheet rather than baseInterface, so a pick passes through
        // chosenCard below, which also closes the sheet.
        binding.recyclerView.adapter = ChooseCardAdapter(this, filteredList)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun chosenCard(account: Account) {
        baseInterface.chosenCard(account)
        dismiss()
    }
}
