package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models

import java.io.Serializable

/**
 * is_readonly and is_allowed are text flags, not booleans, so checks must compare their string
 * values.
 */
data class DepositOperation (
    // идентификатор операции
    val oper_id: String,
    // наименование операции
    val name: String,
    // сумма
    val sum: String,
    // признак, допускается ли изменение суммы операции
    val is_readonly: String,
    // поясняющий текст с информацией о сумме вклада
    val oper_info: String,
    // признак доступности операции
    val is_allowed: String,
    // условие существования операции
    val operation_property: String
): Serializable
