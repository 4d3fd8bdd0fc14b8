/*
 * Builds a manual deposit calculator screen that collects a term count, a term unit, an interest
 * rate and an amount, then shows the server's calculation on a result screen. onViewCreated wires
 * one click listener for three views and builds the three-unit term list. Tapping the unit field
 * opens BottomSheetCodeAndName with that list, and its setToEditText callback stores the chosen
 * code in termType and shows the unit's name. Tapping calculate checks that all four fields are
 * filled, calls showProgress and then calculateRequest, which observes the view model's result and
 * navigates on success. termType is the only state kept across recreation, through the saved state
 * bundle under "termType".
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentDepositManualCalculatorBinding
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.ui.BottomSheetCodeAndName
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimit
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.Branches
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoring
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.util.ArrayList

/**Этот фрагмент нужен для ручного рассчёта депозита*/
@AndroidEntryPoint
class DepositManualCalculatorFragment : Hilt_DepositManualCalculatorFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so any access before that, such as from a click arriving earlier,
     * throws because the property is lateinit.
     */
    private lateinit var binding: FragmentDepositManualCalculatorBinding
    private val viewModel: DepositViewModel by viewModels()
    /**
     * Holds the code of the chosen unit ("D", "M" or "Y") and is empty until one is picked;
     * calculateRequest appends it directly after the term count.
     */
    private var termType = ""
    /**
     * Rebuilt in every onViewCreated and handed to the bottom sheet as its list of choices; each
     * item pairs a one-letter code sent to the server with a localized name for display.
     */
    private lateinit var termList: ArrayList<AllServiceLists>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentDepositManualCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the unit code, so the field's visible unit and the code sent in the request
        // stay matched after recreation; without it the request would carry the term count with no
        // unit suffix.
        savedInstanceState?.getString("termType")?.let { termType = it }

        // All three clickable views share this fragment as listener, and onClick tells them apart
        // by view id.
        binding.appBar.back.setOnClickListener(this)
        binding.calculateButton.setOnClickListener(this)
        binding.editTextType.setOnClickListener(this)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.calculate_deposit)
        // The same bold asset font is used for both the collapsed and expanded toolbar title, so
        // the title does not change typeface while the app bar collapses.
        val typeface = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )
        binding.appBar.collapsingToolbarLayout.collapsedTitleTypeface = typeface
        binding.appBar.collapsingToolbarLayout.expandedTitleTypeface = typeface

        // Units are added in the order day, month, year, which is the order the bottom sheet
        // receives them.
        termList = ArrayList()
        AllServiceLists().also {
            it.code = "D"
            it.name = getString(R.string.day)
            termList.add(it)
        }

        AllServiceLists().also {
            it.code = "M"
            it.name = getString(R.string.month)
            termList.add(it)
        }

        AllServiceLists().also {
            it.code = "Y"
            it.name = getString(R.string.year)
            termList.add(it)
        }
    }

    /**
     * Saves only termType; the other inputs are not written to this bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("termType", termType)
    }

    /**
     * Stops at the first empty field and returns false without showing any message. Only emptiness
     * is checked, so a field holding just spaces passes; for example, an amount of "1 000" passes
     * here and is stripped of spaces later.
     */
    private fun checkForEmptyInputs(): Boolean {
        if (binding.editTextType.text.toString().isEmpty()) return false
        if (binding.editTextDate.text.toString().isEmpty()) return false
        if (binding.editTextPercentage.text.toString().isEmpty()) return false
        if (binding.editTextAmount.text.toString().isEmpty()) return false
        return true
    }

    private fun calculateRequest() {
        // Reads client_id from Paper's default book as a non-null String, so it expects that value
        // to have been stored before this screen is used.
        val clientId: String = Paper.book().read("client_id")
        // Joins the typed count and the unit code, for example "12" with "M" gives "12M", or "90"
        // with "D" gives "90D".
        val date = "${binding.editTextDate.text}$termType"
        val percentage = binding.editTextPercentage.text.toString()
        // Only spaces are removed, so "10 000" becomes "10000"; the percentage is sent exactly as
        // typed.
        val amount = binding.editTextAmount.text.toString().replace(" ", "")
        // Observed with viewLifecycleOwner, so results arriving after the view is destroyed are
        // not delivered to this callback.
        viewModel.calculateManualDeposit(
            clientId,
            date,
            percentage,
            amount
        ).observe(viewLifecycleOwner) {
            // When checkForError returns false, handling stops here and the screen does not
            // navigate.
            if (!checkForError(it)) return@observe
            // The response's msg is passed on as HTML for the result screen to display.
            val deposit = it as BaseResponse
            val bundle = Bundle()
            bundle.putString("operation","deposit")
            bundle.putString("html", deposit.msg)
            // The bundle carries "deposit" under "operation" together with the response's "html".
            gotoWithTransition(this, R.id.calculationResultFragment, bundle)
        }
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.back -> pop(this)
            R.id.editTextType -> {
                // Of the interface methods overridden here, only setToEditText does work; every
                // other override just calls the interface's own implementation.
                val bottom = BottomSheetCodeAndName(object : BaseInterface {
                    override fun bottomChooseSelected(position: Int) {
                        super.bottomChooseSelected(position)
                    }

                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        // The !! throws if the chosen item has no code; every item in termList is
                        // given one in onViewCreated.
                        this@DepositManualCalculatorFragment.termType = allServiceLists.code!!
                        // Shows the localized name in the field, which is also the text
                        // checkForEmptyInputs looks at, so a chosen unit counts as a filled field.
                        binding.editTextType.setText(allServiceLists.name)
                    }

                    override fun onSwipeRemoveItem(position: Int) {
                        super.onSwipeRemoveItem(position)
                    }

                    override fun changeLanguage(language: String) {
                        super.changeLanguage(language)
                    }

                    override fun changeFingerprintState(enabled: Boolean) {
                        super.changeFingerprintState(enabled)
                    }

                    override fun scanCardCamera() {
                        super.scanCardCamera()
                    }

                    override fun scanCardNfc() {
                        super.scanCardNfc()
                    }

                    override fun addSavedCheckName(name: String) {
                        super.addSavedCheckName(name)
                    }

                    override fun addTemplateName(name: String) {
                        super.addTemplateName(name)
                    }

                    override fun deleteCard() {
                        super.deleteCard()
                    }

                    override fun chosenCard(account: Account) {
                        super.chosenCard(account)
                    }

                    override fun selectMoneyTransferType(position: Int) {
                        super.selectMoneyTransferType(position)
                    }

                    override fun nfcCardOperations(position: Int) {
                        super.nfcCardOperations(position)
                    }

                    override fun resetPin() {
                        super.resetPin()
                    }

                    override fun deleteSession() {
                        super.deleteSession()
                    }

                    override fun saveFavourites(position: Int) {
                        super.saveFavourites(position)
                    }

                    override fun selectLimitParam(value: String) {
                        super.selectLimitParam(value)
                    }

                    override fun getLimitType(limit: HumoLimit) {
                        super.getLimitType(limit)
                    }

                    override fun newInterfaceCheck(value: String) {
                        super.newInterfaceCheck(value)
                    }

                    override fun deleteAccount() {
                        super.deleteAccount()
                    }

                    override fun onclickQrCode(value: String) {
                        super.onclickQrCode(value)
                    }

                    override fun removeNfcCard() {
                        super.removeNfcCard()
                    }

                    override fun homeBankOperationItem(item: MoreItemNew, position: Int) {
                        super.homeBankOperationItem(item, position)
                    }

                    override fun deleteSavedPayment() {
                        super.deleteSavedPayment()
                    }

                    override fun ActivateCard(account: Account) {
                        super.ActivateCard(account)
                    }

                    override fun renameCard(name: String) {
                        super.renameCard(name)
                    }

                    override fun getPaymentService(
                        value: String,
                        list: ArrayList<PaymentService>
                    ) {
                        super.getPaymentService(value, list)
                    }

                    override fun calculateDeposit(position: Int) {
                        super.calculateDeposit(position)
                    }

                    override fun openLocaleMonitoring(monitoring: LocalMonitoring) {
                        super.openLocaleMonitoring(monitoring)
                    }

                    override fun onBackPressedInterface() {
                        super.onBackPressedInterface()
                    }

                    override fun editTemplate(position: Int) {
                        super.editTemplate(position)
                    }

                    override fun deleteCheck(position: Int) {
                        super.deleteCheck(position)
                    }

                    override fun openTransferList(history: P2PHistory) {
                        super.openTransferList(history)
                    }

                    override fun savedPaymentOperation(position: Int) {
                        super.savedPaymentOperation(position)
                    }

                    override fun editCardBackground(value: String, background: Int) {
                        super.editCardBackground(value, background)
                    }

                    override fun editSavedPayment() {
                        super.editSavedPayment()
                    }

                    override fun openBranchItem(branch: Branches) {
                        super.openBranchItem(branch)
                    }

                    override fun clearCache() {
                        super.clearCache()
                    }

                    override fun openSavedPaymentPage(payment: HomeSavedPayment) {
                        super.openSavedPaymentPage(payment)
                    }

                    override fun depositPercentageSelected(position: Int) {
                        super.depositPercentageSelected(position)
                    }

                    override fun openServicesItem(position: Int) {
                        super.openServicesItem(position)
                    }

                    override fun makeMainCard() {
                        super.makeMainCard()
                    }

                    override fun newTransfer() {
                        super.newTransfer()
                    }

                    override fun depositOperationSelected(position: Int) {
                        super.depositOperationSelected(position)
                    }

                    override fun blockCard(value: String) {
                        super.blockCard(value)
                    }

                    override fun openPayment(service: PaymentService) {
                        super.openPayment(service)
                    }

                    override fun makeNfcPayment() {
                        super.makeNfcPayment()
                    }

                    override fun openDeleteHistory(position: Int) {
                        super.openDeleteHistory(position)
                    }

                    override fun openBankOperationItem(item: MoreItemNew) {
                        super.openBankOperationItem(item)
                    }

                    override fun openTemplate(position: Int) {
                        super.openTemplate(position)
                    }

                    override fun makeNfcCardDefault() {
                        super.makeNfcCardDefault()
                    }

                    override fun openAddTemplate() {
                        super.openAddTemplate()
                    }

                    override fun openMoreOptions(position: Int) {
                        super.openMoreOptions(position)
                    }

                    override fun openPage(position: Int) {
                        super.openPage(position)
                    }

                    override fun unblockCard() {
                        super.unblockCard()
                    }

                    override fun openDeposit(position: Int) {
                        super.openDeposit(position)
                    }

                })
                // The term list is passed under "list" as a Serializable, which needs ArrayList
                // and its items to be serializable.
                val bundle = Bundle()
                bundle.putSerializable("list", termList)
                bottom.arguments = bundle
                // Shown through childFragmentManager, which ties the sheet to this fragment rather
                // than to the activity.
                bottom.show(childFragmentManager, bottom.tag)
            }
            // The empty check runs before showProgress, so a blank field neither shows progress
            // nor sends a request.
            R.id.calculate_button -> {
                if (!checkForEmptyInputs()) return
                showProgress()
                calculateRequest()
            }
        }
    }
}
