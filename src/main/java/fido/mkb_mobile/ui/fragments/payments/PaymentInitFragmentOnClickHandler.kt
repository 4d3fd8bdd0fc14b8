/*
 * Saves a payment template under the name the user entered. It shows progress, passes the stored
 * client id and the fragment's service, account and key values to the view model, and observes the
 * result on the view lifecycle. It moves to the success screen when the fragment's error check
 * passes.
 */
package fido.mkb_mobile.ui.fragments.payments

import android.util.Log

import androidx.core.os.bundleOf

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.utils.gotoWithTransition

import io.paperdb.Paper

class PaymentInitFragmentOnClickHandler(
    private val fragment: PaymentInitFragment,
    private val value: Any?
) : BaseInterface {
    override fun addTemplateName(name: String) {
        fragment.showProgress()
        // The last argument is "A" only when the fragment type is "mib"; any other type, including
        // null, gives "D".
        fragment.paymentViewModel.savePaymentTemplate(
            Paper.book().read("client_id"),
            fragment.paymentService!!.contract_id!!,
            fragment.paymentService!!.payment_detail_code!!,
            name,
            fragment.accountId,
            fragment.templateKeyValues,
            if (fragment.type == "mib") "A" else "D"
        )
            .observe(fragment.viewLifecycleOwner) {
                // Hiding progress and navigating both happen only when checkForError returns true.
                if (fragment.checkForError(it)) {
                    fragment.hideProgress()
                    Log.d("TAG", "addTemplateName: $value")

                    // Tells the success screen to use its "default" type, with the
                    // success-operation string as its header.
                    val bundle =
                        bundleOf(
                            "type" to "default",
                            "SUCCESS_HEADER" to fragment.getString(R.string.success_operation)
                        )

                    gotoWithTransition(
                        fragment,
                        R.id.successFragment, bundle
                    )
                }
            }
    }
}
