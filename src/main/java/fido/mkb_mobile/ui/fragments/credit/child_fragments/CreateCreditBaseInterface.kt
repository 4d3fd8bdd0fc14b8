/*
 * Implements BaseInterface by overriding each of its callbacks with a call to super that passes
 * the same arguments. A super call on an interface member compiles only when BaseInterface gives
 * that member a body. Each instance therefore behaves exactly like those bodies would. The class
 * holds no fields, so instances share no state and need no call order. Its internal constructor
 * limits creation to the same module.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimit
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.Branches
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoring
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService

// Keeps the interface's default behaviour for every callback.
class CreateCreditBaseInterface internal constructor() : BaseInterface {
    /**
     * The card string goes on unchecked, and an empty string reaches the default body as is.
     */
    override fun blockCard(s: String) {
        super.blockCard(s)
    }

    override fun clearCache() {
        super.clearCache()
    }

    override fun changeLanguage(s: String) {
        super.changeLanguage(s)
    }

    override fun onBackPressedInterface() {
        super.onBackPressedInterface()
    }

    override fun resetPin() {
        super.resetPin()
    }

    /**
     * Account is a non-null type, so a null passed from Java fails at entry before super runs.
     */
    override fun chosenCard(account: Account) {
        super.chosenCard(account)
    }

    override fun unblockCard() {
        super.unblockCard()
    }

    override fun renameCard(nameCard: String) {
        super.renameCard(nameCard)
    }

    override fun newInterfaceCheck(s: String) {
        super.newInterfaceCheck(s)
    }

    override fun deleteCard() {
        super.deleteCard()
    }

    /**
     * The upper-case name must match the interface's spelling, or this would not compile as an
     * override.
     */
    override fun ActivateCard(account: Account) {
        super.ActivateCard(account)
    }

    override fun newTransfer() {
        super.newTransfer()
    }

    override fun scanCardCamera() {
        super.scanCardCamera()
    }

    /**
     * The QR text is neither parsed nor validated here.
     */
    override fun onclickQrCode(qrCode: String) {
        super.onclickQrCode(qrCode)
    }

    override fun scanCardNfc() {
        super.scanCardNfc()
    }

    override fun openTransferList(history: P2PHistory) {
        super.openTransferList(history)
    }

    /**
     * The item and position are passed on unchanged.
     */
    override fun homeBankOperationItem(item: MoreItemNew, position: Int) {
        super.homeBankOperationItem(item, position)
    }

    override fun openBankOperationItem(item: MoreItemNew) {
        super.openBankOperationItem(item)
    }

    override fun openBranchItem(item: Branches) {
        super.openBranchItem(item)
    }

    /**
     * The position is not bounds-checked, so any Int, including a negative one, reaches the
     * default body.
     */
    override fun selectMoneyTransferType(position: Int) {
        super.selectMoneyTransferType(position)
    }

    override fun openMoreOptions(position: Int) {
        super.openMoreOptions(position)
    }

    override fun openTemplate(position: Int) {
        super.openTemplate(position)
    }

    override fun editTemplate(position: Int) {
        super.editTemplate(position)
    }

    /**
     * This callback returns Unit and only hands the HumoLimit on, so it gives the caller no limit
     * type.
     */
    override fun getLimitType(limit: HumoLimit) {
        super.getLimitType(limit)
    }

    override fun selectLimitParam(text: String) {
        super.selectLimitParam(text)
    }

    override fun openAddTemplate() {
        super.openAddTemplate()
    }

    override fun bottomChooseSelected(position: Int) {
        super.bottomChooseSelected(position)
    }

    override fun saveFavourites(position: Int) {
        super.saveFavourites(position)
    }

    override fun openSavedPaymentPage(item: HomeSavedPayment) {
        super.openSavedPaymentPage(item)
    }

    override fun editSavedPayment() {
        super.editSavedPayment()
    }

    override fun addSavedCheckName(text: String) {
        super.addSavedCheckName(text)
    }

    override fun addTemplateName(text: String) {
        super.addTemplateName(text)
    }

    override fun deleteSavedPayment() {
        super.deleteSavedPayment()
    }

    /**
     * Both the text and the service list are passed on as received. This class
     * neither copies nor filters them.
     */
    override fun getPaymentService(text: String, listServices: java.util.ArrayList<PaymentService>) {
        super.getPaymentService(text, listServices)
    }

    /**
     * Here the position is a String, unlike the Int positions elsewhere, and it is forwarded
     * without conversion.
     */
    override fun setToEditText(service: AllServiceLists, position: String) {
        super.setToEditText(service, position)
    }

    /**
     * With no arguments and no fields, nothing is deleted in this class; any effect comes from the
     * default body.
     */
    override fun deleteAccount() {
        super.deleteAccount()
    }

    override fun openPage(position: Int) {
        super.openPage(position)
    }

    override fun openPayment(item: PaymentService) {
        super.openPayment(item)
    }

    override fun savedPaymentOperation(position: Int) {
        super.savedPaymentOperation(position)
    }

    override fun deleteSession() {
        super.deleteSession()
    }

    /**
     * True and false take the same path, and the flag is not stored here.
     */
    override fun changeFingerprintState(fingerprintState: Boolean) {
        super.changeFingerprintState(fingerprintState)
    }

    override fun nfcCardOperations(position: Int) {
        super.nfcCardOperations(position)
    }

    override fun deleteCheck(position: Int) {
        super.deleteCheck(position)
    }

    override fun makeMainCard() {
        super.makeMainCard()
    }

    override fun makeNfcCardDefault() {
        super.makeNfcCardDefault()
    }

    override fun removeNfcCard() {
        super.removeNfcCard()
    }

    override fun makeNfcPayment() {
        super.makeNfcPayment()
    }

    /**
     * The position is forwarded as given, with no history lookup in this class.
     */
    override fun openDeleteHistory(position: Int) {
        super.openDeleteHistory(position)
    }

    /**
     * The path and the position go to the default body as received.
     */
    override fun editCardBackground(path: String, position: Int) {
        super.editCardBackground(path, position)
    }

    override fun onSwipeRemoveItem(position: Int) {
        super.onSwipeRemoveItem(position)
    }

    /**
     * The LocalMonitoring object is handed on by reference, not copied.
     */
    override fun openLocaleMonitoring(monitoring: LocalMonitoring) {
        super.openLocaleMonitoring(monitoring)
    }

    override fun openServicesItem(position: Int) {
        super.openServicesItem(position)
    }

    override fun openDeposit(position: Int) {
        super.openDeposit(position)
    }

    override fun depositOperationSelected(position: Int) {
        super.depositOperationSelected(position)
    }

    override fun depositPercentageSelected(position: Int) {
        super.depositPercentageSelected(position)
    }

    /**
     * Like the other deposit callbacks, this only forwards the position, and no calculation is
     * done in this class.
     */
    override fun calculateDeposit(position: Int) {
        super.calculateDeposit(position)
    }
}
