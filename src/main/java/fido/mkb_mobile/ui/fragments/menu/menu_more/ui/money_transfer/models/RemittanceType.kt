/*
 * Describes one remittance type with four nullable strings, all null by default, so a no-argument
 * constructor exists.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models

data class RemittanceType(
        var remittance_type_name: String? = null,
        var remittance_type_id: String? = null,
        var remittance_descript: String? = null,
        var remittance_image_name: String? = null
)
