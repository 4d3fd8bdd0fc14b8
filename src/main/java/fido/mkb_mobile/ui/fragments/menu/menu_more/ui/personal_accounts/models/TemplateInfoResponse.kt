/*
 * Holds a template-info reply: the result and msg strings plus a list of payment-detail key-value
 * pairs.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models

import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue

data class TemplateInfoResponse(val result: String, val msg: String, val payment_details: ArrayList<TemplateKeyValue>)
