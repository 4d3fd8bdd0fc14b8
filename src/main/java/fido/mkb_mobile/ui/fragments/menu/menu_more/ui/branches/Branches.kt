/*
 * Holds one branch record as Gson decodes it from JSON, with each @SerializedName giving that
 * field's key; Serializable lets a record be passed along whole.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Branches : Serializable {

    @SerializedName("filial_id")
    var filialId: Int = 0

    @SerializedName("filial_code")
    var filialCode: String? = null

    @SerializedName("filial_name")
    var filialName: String? = null

    @SerializedName("filial_type")
    var filialType: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("admission_days")
    var admissionDays: String? = null

    @SerializedName("working_time")
    var workingTime: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("transport")
    var transport: String? = null

    @SerializedName("helpline")
    var helpline: String? = null

    var email: String? = null

    var webPage: String? = null

    @SerializedName("x_coordinate")
    var xCoordinate: String? = null

    @SerializedName("y_coordinate")
    var yCoordinate: String? = null

    var distance: String? = null

}
