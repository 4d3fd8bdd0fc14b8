/*
 * Lists the limits of one card and routes the user to create, edit or delete them. Both card
 * numbers arrive as fragment arguments, and limits load through LimitsViewModel once the view
 * exists. The fragment passes itself to the adapter and the dialogs, and one onClick dispatches
 * their clicks by view id. A row tap must come first: it stores limitId and creates the operations
 * dialog, which edit and delete then dismiss and reuse. Delete leads to a confirmation dialog
 * whose button sends the request and pops back on success.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.list

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentLimitListBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters.LimitListAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog.DeleteLimitDialog
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog.LimitListOperationsDialog
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitListResponse
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardDeleteDialog
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class LimitListFragment : Hilt_LimitListFragment(), View.OnClickListener, BaseInterface {


    private val viewModel: LimitsViewModel by viewModels()
    private lateinit var binding: FragmentLimitListBinding

    /**
     * Set only in the delete branch, so the buttonDelete branch assumes that branch already ran.
     */
    lateinit var deleteLimitDialog: DeleteLimitDialog
    /**
     * Created on a row tap; the edit and delete branches dismiss it and would throw if no row had
     * been tapped yet.
     */
    private lateinit var dialog: LimitListOperationsDialog

    private var adapter: LimitListAdapter? = null

    private var cardNumber: String = ""
    private var mainCardNumber: String = ""
    /**
     * Holds the tag of the last tapped row and is shared by the edit and delete branches.
     */
    var limitId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLimitListBinding.inflate(inflater, container, false)

        hideSoftKeyboard(this)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.list_limits)

        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_baseline_add_24)
        // Create mode forwards the raw argument values and adds no type or limitId keys, unlike
        // the edit branch.
        binding.appBar.ivAdditional.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("main_card_number", arguments?.getString("main_card_number"))
            bundle.putString("card_number", arguments?.getString("card_number"))
            goto(
                this,
                R.id.createLimitFragment,
                bundle
            )
        }

        binding.appBar.collapsingToolbarLayout.findViewById<ImageView>(R.id.back).setOnClickListener {
            pop(this)
        }

        val typeface = Typeface.createFromAsset(
            requireContext().resources.assets, "fonts/google_bold_2.ttf"
        )

        binding.appBar.collapsingToolbarLayout.collapsedTitleTypeface = typeface
        binding.appBar.collapsingToolbarLayout.expandedTitleTypeface = typeface

        // A missing key yields a null String, and toString turns it into the text "null" rather
        // than throwing; requireArguments throws only when there is no bundle at all.
        mainCardNumber = requireArguments().getString("main_card_number").toString()
        cardNumber = requireArguments().getString("card_number").toString()


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading waits until here because the observer is bound to viewLifecycleOwner, which
        // exists only once the view is created.
        getLimits()

    }


    private fun getLimits() {

        showProgress()

        viewModel.getCardLimits(cardNumber).observe(viewLifecycleOwner) { result ->
            hideProgress()

            // The result is cast to LimitListResponse only when checkForError returns true.
            if (checkForError(result)) {
                result as LimitListResponse
                binding.recyclerViewCards.setHasFixedSize(true)
                binding.recyclerViewCards.layoutManager = LinearLayoutManager(requireContext())
                // A new adapter is built on each emission, so a reload replaces the whole list.
                adapter = LimitListAdapter(requireContext(), this, result.limitInfos)

                // An empty limitInfos list shows the noLimits placeholder instead of leaving a
                // blank list.
                if (result.limitInfos.isEmpty()) binding.noLimits.visibility = View.VISIBLE
                else binding.noLimits.visibility = View.GONE

                binding.recyclerViewCards.adapter = adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is assumed non-null.
        when (v!!.id) {

            R.id.father -> {
                limitId = v.tag.toString()
                dialog = LimitListOperationsDialog(this)
                dialog.show(childFragmentManager, "TAG")
            }

            R.id.edit -> {
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("type", "edit")
                bundle.putString("limitId", limitId)
                bundle.putString("main_card_number", mainCardNumber)
                bundle.putString("card_number", cardNumber)
                goto(
                    this,
                    R.id.createLimitFragment, bundle
                )
            }

            R.id.delete -> {
                dialog.dismiss()
                deleteLimitDialog = DeleteLimitDialog(this)
                // The tag is taken from CardDeleteDialog, not from DeleteLimitDialog.
                deleteLimitDialog.show(childFragmentManager, CardDeleteDialog.TAG)
            }

            R.id.buttonDelete -> {

                deleteLimitDialog.dismiss()
                showProgress()

                // Deletion needs both card numbers and the limitId stored by the earlier row tap.
                viewModel.deleteCardLimit(mainCardNumber, cardNumber, limitId)
                    .observe(viewLifecycleOwner) { result ->

                        if (checkForError(result)) {
                            // Progress is hidden, the toast shown and the screen popped only when
                            // checkForError passes.
                            hideProgress()
                            Toast.makeText(
                                context,
                                getString(R.string.limit_successfully_deleted),
                                Toast.LENGTH_SHORT
                            ).show()
                            pop(this)
                        }
                    }

            }
        }
    }
}
