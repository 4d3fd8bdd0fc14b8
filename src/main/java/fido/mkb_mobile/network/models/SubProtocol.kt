/*
 * Operation codes for the subprotocol, each sent as its numeric id in text form. The id given to
 * each constant is turned into a String once, and toString returns it, so building a request from
 * a constant yields its number. The constants are not listed in numeric order, and some numbers
 * are skipped.
 */
package fido.mkb_mobile.network.models

enum class SubProtocol(id: Int) {
    GET_PURSE_LIST(200),
    SAVE_PURSE(201),
    RENAME_PURSE(202),
    PURSE_SET_STATE(203),
    Get_Full_Info_By_Passport(204),
    Get_Account_Report_Request_List(205),
    Add_Account_Report_Request(206),
    Get_Account_List(207),
    Add_credit_by_loan_UID(221),
    Get_local_monitoring(222),
    UNBLOCK_CARD(208),
    GETNPSLIST(209),
    GETNPSDETAILS(210),
    RESET_PIN(220),
    INVITE_CLIENT(227),
    GET_HUMO_INFO(230),
    CONNECT_SMS_NOTIFICATION_TO_CARD(232),
    SAVE_NPS_OPER(243),

    Detete_From_P2p_His(253),
    CREDIT_SMS_CONFIRM(254),
    nfc_Transporter_Request(255),
    Get_Bank_Transfer_List(256),
    Get_Bank_Trans_Infos(258),
    Get_User_Devices(264),
    Start_Delete_User_Device(265),
    Finish_Delete_User_Device(266),
    Save_Cheque(267),
    Delete_Cheque(268),
    Get_Saved_Cheques_List(269),
    Build_Check_By_Contract_Id(270),
    Start_Delete_Account(271),
    Finish_Delete_Account(272),

    Added_Card_Activate_Sms(291),
    Added_Card_Activate_Action(292),

    Add_Card_Test_New(294),


    identification_profil(300),
    get_document_info(301),
    Finish_Registration_Test(293),
    Get_Humo_Card_Limits_Ref_Data(248),
    Get_Humo_Limits_By_Subj_Value(249),
    Get_Humo_Limits_Balance(250),
    Set_humo_limit(245),
    Edit_humo_limit(247),
    Qrcheckinfo(304),
    Get_humo_limit(246)
    ;

    private var id: String = ""

    init {
        // The constructor id is not a property, so it is copied here as text; for example
        // SAVE_PURSE(201) stores "201".
        this.id = id.toString()
    }

    /**
     * Returns the numeric code rather than the constant name, so RENAME_PURSE prints "202".
     */
    override fun toString(): String {
        return id
    }
}
