package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import java.io.Serializable

/**
 * Java serialization writes deposit_types too, so the list and every DepositType in it must be
 * serializable.
 */
class DepositGroupType : Serializable {
    // Наименование категории/группы остатков счетов
    var name: String? = null
    // Признак раскрытого списка остатков
    var is_open: Boolean = false
    // Идентификатор валюты
    var currency: String? = null
    // Текстовое наименование валюты
    var currency_name: String? = null
    // Идентификатор группы остатков
    var deposit_group_type: String? = null
    // Информация о категории
    var type_info: String? = null
    var keeping_time_type: String? = null
    // Списки остатков
    var deposit_types: List<DepositType>? = null
}
