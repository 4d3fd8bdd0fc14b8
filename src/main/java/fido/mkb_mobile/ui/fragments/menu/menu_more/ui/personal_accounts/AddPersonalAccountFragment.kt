/*
 * Shows a list of payment services for adding a personal account, and opens the payment-start
 * screen for the one the user picks. When the view is created, the fragment styles the collapsing
 * app bar and reads service groups from the local database on the IO dispatcher. It keeps the
 * services of the "UTILITIES" group in list and hands them to a PaymentListAdapter on the UI
 * thread. The adapter gets this fragment as its BaseInterface, and openPayment packs the chosen
 * service into a bundle for navigation.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentAddPersonalAccountBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.fragments.payments.adapters.PaymentListAdapter
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AddPersonalAccountFragment : Hilt_AddPersonalAccountFragment(),BaseInterface {
    /**
     * Set in onCreateView, so reading it before that point throws.
     */
    lateinit var binding: FragmentAddPersonalAccountBinding
    lateinit var mobileDBHelper: MobileDBHelper
    /**
     * Stays empty if no group has the code "UTILITIES", which leaves the recycler view with no
     * rows.
     */
    var list = ArrayList<PaymentService>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPersonalAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener { pop() }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.personal_accounts)

        // The same bold asset font is applied to both the collapsed and expanded toolbar titles.
        val typeface = Typeface.createFromAsset(
            resources.assets,
            "fonts/google_bold_2." + "ttf"
        )
        binding.apply {
            appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            appBar.collapsingToolbarLayout.collapsedTitleTypeface = typeface
            appBar.collapsingToolbarLayout.expandedTitleTypeface = typeface
        }
        mobileDBHelper = MobileDBHelper(requireContext())
        // runBlocking holds the calling thread until the database read and the posting of the
        // adapter setup have both finished.
        runBlocking {
            withContext(Dispatchers.IO) {
                val groupList = mobileDBHelper.groupList
                // Only the utility services are listed as personal accounts
                for (i in groupList) {
                    // Later matches overwrite earlier ones, so the last "UTILITIES" group wins.
                    if (i.group_code == "UTILITIES") {
                        // Throws if the matching group has a null service_list.
                        list = i.service_list!!
                    }
                }
                // This block runs on the IO dispatcher, so view changes are posted to the main
                // thread.
                requireActivity().runOnUiThread {
                    binding.apply {
                        recyclerView.setHasFixedSize(true)
                        recyclerView.layoutManager =
                            LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        recyclerView.adapter =
                            PaymentListAdapter(requireContext(),
                                list,
                                this@AddPersonalAccountFragment
                            )
                    }
                }
            }
        }

    }

    override fun openPayment(paymentService: PaymentService) {
        val bundle = Bundle()
        bundle.putSerializable("paymentService", paymentService)
        // The "mib" operation value goes to paymentInitFragment along with the serialized service.
        bundle.putString("operation", "mib")
        gotoWithTransition(R.id.paymentInitFragment, bundle)
    }


}
