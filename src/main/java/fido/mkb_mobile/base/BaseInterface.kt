/*
 * Collects callbacks for language, PIN and fingerprint settings, card actions, payments, saved
 * payments, templates, transfers, limits, branches and deposits. Every member has an empty default
 * body, so an implementer overrides only the events it handles, and any call it leaves alone does
 * nothing. BaseFragment.showMessageWithListener hands an implementation on to the host
 * BaseActivity together with the message it shows.
 */
package fido.mkb_mobile.base

import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimit
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.Branches
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoring
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import java.util.ArrayList

interface BaseInterface {

    fun changeLanguage(lang: String) {}

    fun resetPin() {}

    fun changeFingerprintState(state: Boolean) {}

    fun deleteSession() {}

    fun clearCache() {}

    fun scanCardCamera() {}

    fun scanCardNfc() {}

    fun makeMainCard() {}

    fun onclickQrCode(qr_code: String) {}

    fun makeNfcCardDefault() {}

    fun removeNfcCard() {}

    fun blockCard(reason: String) {}

    fun unblockCard() {}

    fun renameCard(str: String) {}

    /**
     * Unlike the other members its name starts with a capital letter, so overrides and calls must
     * spell it ActivateCard exactly.
     */
    fun ActivateCard(positon: Account) {}

    fun deleteCard() {}

    fun editCardBackground(str: String, pos: Int) {}

    fun selectMoneyTransferType(position: Int) {}

    fun makeNfcPayment() {}

    /**
     * serviceList is java.util.ArrayList, the class Kotlin's ArrayList aliases on the JVM, so
     * callers must pass that concrete type rather than any List.
     */
    fun getPaymentService(groupCode: String, serviceList: ArrayList<PaymentService>) {}

    fun onSwipeRemoveItem(position: Int) {}

    fun addSavedCheckName(name: String) {}

    fun addTemplateName(name: String) {}

    fun editSavedPayment() {}

    fun deleteSavedPayment() {}

    fun deleteAccount() {}

    fun getLimitType(humoLimit: HumoLimit) {}

    fun selectLimitParam(idLimit: String) {}

    fun openPayment(paymentService: PaymentService) {}

    fun openDeposit(position: Int) {}

    fun openBranchItem(branchItem: Branches) {}

    fun openBankOperationItem(item: MoreItemNew) {}

    fun openSavedPaymentPage(item: HomeSavedPayment) {}

    fun homeBankOperationItem(moreItemNew: MoreItemNew, listSize: Int) {}

    fun openServicesItem(position: Int) {}

    fun openTransferList(p2History: P2PHistory) {}

    fun openPage(position: Int) {}

    fun openAddTemplate() {}

    fun openTemplate(position: Int) {}

    fun editTemplate(position: Int) {}

    fun savedPaymentOperation(position: Int) {}

    fun openDeleteHistory(position: Int) {}

    fun deleteCheck(position: Int) {}

    fun chosenCard(account: Account) {}

    fun openMoreOptions(position: Int) {}

    fun newInterfaceCheck(str: String) {}

    fun openLocaleMonitoring(item: LocalMonitoring) {}

    /**
     * Because it defaults to a no-op, an implementer that needs back handling through this
     * interface must override it explicitly.
     */
    fun onBackPressedInterface() {}

    fun newTransfer() {}

    fun saveFavourites(position: Int) {}

    fun calculateDeposit(position: Int) {}

    fun nfcCardOperations(position: Int) {}

    fun setToEditText(allServiceLists: AllServiceLists, tag: String) {}

    fun bottomChooseSelected(position: Int) {}

    fun depositPercentageSelected(position: Int) {}

    fun depositOperationSelected(position: Int) {}

}
