package fido.mkb_mobile.ui.fragments.credit.models

/**
 * Pairs a purpose_id with its name; being a data class, it compares by both values.
 */
data class LoanPurposes(
    var purpose_id: String,
    var name: String,
)
