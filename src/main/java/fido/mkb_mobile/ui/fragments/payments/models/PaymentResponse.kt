/*
 * Holds a payment reply: a result and message, a version string, and nullable lists of groups,
 * services, parameters, references and mobile URLs.
 */
package fido.mkb_mobile.ui.fragments.payments.models

/**
 * Every property is mutable and defaults to null, so callers must null-check each list before
 * reading it.
 */
data class PaymentResponse(
    var result: String?=null,
    var msg: String?=null,
    var service_groups: ArrayList<PaymentGroup>?=null,
    var service_list: ArrayList<PaymentService>?=null,
    var payment_details: ArrayList<PaymentParams>?=null,
    var references_list: ArrayList<PaymentReference>?=null,
    var curr_version: String?=null,
    var mobile_urls: ArrayList<MobileUrl>?=null
)
