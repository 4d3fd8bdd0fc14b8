/*
 * Declares no properties, so Gson reads none of its JSON fields.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.models.profil

class TemporaryRegistration
