/*
 * Lists the client's saved payment templates of type "A" or "L" and, when one is tapped, turns it
 * into a prepared payment shown in a dialog. Loading reads the client id from Paper storage, asks
 * the view model for saved payments, filters them and rebuilds the adapter. A tap starts a chain
 * of calls: template info, then payment parameters from the local database for the row's detail
 * code. Those parameters are overlaid with the template's values, flattened to key-value pairs and
 * sent to preparePayment. `paymentParamsArrayList` is shared along that chain, so checkForValues
 * must run before getPaymentKeyValuesList.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.CollapsingToolbarLayout

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentPersonalAccountBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeMenuSavedPaymentResponse
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.adapters.PersonalAccountAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models.TemplateInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

@AndroidEntryPoint
class PersonalAccountFragment : Hilt_PersonalAccountFragment(), BaseInterface {

    private lateinit var binding: FragmentPersonalAccountBinding
    private val viewModel: PersonalAccountViewModel by viewModels()
    /**
     * Filtered templates that openPage indexes by adapter position, so it must be the same
     * instance the current adapter was given.
     */
    private var list = ArrayList<HomeSavedPayment>()
    private lateinit var personalAccountAdapter: PersonalAccountAdapter
    private lateinit var mobileDBHelper: MobileDBHelper
    /**
     * Written by getPaymentDetails and checkForValues, then read by getPaymentKeyValuesList within
     * the same tap.
     */
    private var paymentParamsArrayList: ArrayList<PaymentParams> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener {
            pop(this)
        }
        binding.appBar.ivAdditional.setOnClickListener {
            gotoWithTransition(this, R.id.addPersonalAccountFragment)
        }
        val collapsingToolbarLayout: CollapsingToolbarLayout = binding.appBar.collapsingToolbarLayout
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)

        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_baseline_add_24)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.personal_accounts)
        val bold = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(bold)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(bold)

        // Attaches an adapter over the still-empty list so the RecyclerView has one before the
        // request returns; fetchPersonalAccounts replaces it.
        personalAccountAdapter =
            PersonalAccountAdapter(requireContext(), this, list)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = personalAccountAdapter

        // Created here so it exists before any row tap reaches getPaymentDetails.
        mobileDBHelper = MobileDBHelper(requireContext())

        fetchPersonalAccounts()
    }

    private fun fetchPersonalAccounts() {
        showProgress()
        val client_id: String = Paper.book().read("client_id")
        viewModel.fetchPersonalAccounts(client_id).observe(viewLifecycleOwner, {
            if (checkForError(it)) {
                hideProgress()
                val listResponse: HomeMenuSavedPaymentResponse = it as HomeMenuSavedPaymentResponse

                // Only templates of type "A" or "L" are shown as personal accounts
                list = ArrayList()
                for (userService: HomeSavedPayment in listResponse.list) {
                    if (userService.template_type == "A" || userService.template_type == "L")
                        list.add(userService)
                }
                // Shows the empty-state text when no template has type "A" or "L", including when
                // the response list is empty.
                binding.textEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // A fresh adapter over the new list keeps `list` and the adapter pointing at the
                // same data, so positions passed to openPage stay valid.
                personalAccountAdapter =
                    PersonalAccountAdapter(requireContext(), this, list)
                binding.recyclerView.adapter = personalAccountAdapter
            }
        })
    }

    override fun openPage(position: Int) {
        // In this fragment, hideProgress is only called in the success branch of the final
        // preparePayment request.
        showProgress()
        viewModel.fetchTemplateInfo(list[position].temp_id.toString()).observe(viewLifecycleOwner, { o ->
            if (checkForError(o)) {
                val templateInfoResponse = o as TemplateInfoResponse

                // Contract id and detail code come from the tapped row, while the field values
                // come from the fetched template.
                getPaymentDetails(
                    list[position].contract_id,
                    list[position].detail_code,
                    templateInfoResponse.payment_details
                )
            }
        })
    }

    /**
     * Turns each parameter into one KeyValue carrying its code, current value and level position;
     * for example, parameters with codes A and B give two entries in that order.
     */
    private fun getPaymentKeyValuesList(): ArrayList<KeyValue> {
        val keyValues = ArrayList<KeyValue>()
        paymentParamsArrayList.size.let { size ->
            if (size == 0) return keyValues
        }
        for (key in paymentParamsArrayList) {
            keyValues.add(
                KeyValue().apply {
                    this.key = key.code
                    this.value = key.def_value
                    this.level_position = key.level_position
                }
            )
        }
        return keyValues
    }

    private fun getPaymentDetails(
        contractId: Int,
        paymentDetailCode: String,
        templateKeyParams: ArrayList<TemplateKeyValue>
    ) {
        // Loads the parameter definitions for this detail code from the local database;
        // checkForValues then replaces this list with one holding the same objects.
        paymentParamsArrayList = mobileDBHelper.getPaymentDetails(paymentDetailCode)
        checkForValues(paymentParamsArrayList, templateKeyParams)
        val paymentKeyValuesList = getPaymentKeyValuesList()

        viewModel.preparePayment(contractId, paymentDetailCode, paymentKeyValuesList)
            .observe(viewLifecycleOwner, {
                if (checkForError(it)) {
                    hideProgress()

                    val paymentResponse: PreparePaymentResponse = it as PreparePaymentResponse
                    // The dialog receives the prepared service details serialized under the "list"
                    // key.
                    val dialog = PersonalAccountDialog(this)
                    val bundle = Bundle()
                    bundle.putSerializable("list", paymentResponse.service_details)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "")
                }
            })
    }

    // Copies the template's saved values onto the matching payment parameters
    private fun checkForValues(inputParams: List<PaymentParams>, templateKeyParams: ArrayList<TemplateKeyValue>) {
        // Reassigning is safe because `inputParams` still refers to the old list. The result holds
        // every input parameter in its original order, and parameters with no matching template
        // code keep their database default. For example, with database codes A and B and template
        // B=5, only B's value becomes 5, and the list stays [A, B].
        paymentParamsArrayList = ArrayList()
        for (paymentParam in inputParams) {
            // If several template entries share a code, the last one wins because each match
            // overwrites the same parameter.
            for (key: TemplateKeyValue in templateKeyParams) {
                if (paymentParam.code == key.code) {
                    // Updates the parameter object in place, and throws if a matching template
                    // entry has a null value.
                    paymentParam.def_value = key.value!!
                    paymentParam.level_position = key.level_position
                    paymentParam.code = key.code!!
                }
            }
            paymentParamsArrayList.add(paymentParam)
        }

    }
}
