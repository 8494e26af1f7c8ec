/*
 * Holds compile-time string constants, mostly Snake_Case labels, so callers can use one constant
 * name instead of repeating the literal; because each member is a const val, Kotlin inlines the
 * value at every use site, so changing a string only takes effect in code that is recompiled.
 */
package com.dratavan.app.usage

/**
 * The object holds only constants and no state, so reading EventsConstants.X needs no instance
 * setup and has no side effects.
 */
object EventsConstants {

    /**
     * This entry sits above the "new events" marker, apart from the group that follows.
     */
    const val NEW_EVENT_DIALED_NUMBER = "Dialed_Number"

    //new events
    const val NEW_EVENT_FIRST_APP_OPEN = "First_App_Open"

    /**
     * Names and values do not always match word for word: this name drops the "Lets_" prefix that
     * the value carries, and consumers only ever see the value.
     */
    const val NEW_EVENT_ACCESS_CONTACTS = "Lets_Access_Contacts"
    const val NEW_EVENT_VALUE = "Value"
    const val NEW_EVENT_IDENTIFIER = "Identifier"
    const val NEW_EVENT_ACCESS_AUDIO = "Lets_Access_Audio_Permission"
    const val NEW_EVENT_DIAL_PAD = "Dialpad"
    const val NEW_EVENT_CONTACTS = "Contacts"
    const val NEW_EVENT_RECENT = "Recents"
    const val NEW_EVENT_FAVORITES = "Favorites"
    const val NEW_EVENT_SETTINGS = "Settings"
    const val NEW_EVENT_MAKE_FIRST_CALL = "Lets_Make_Your_First_Phone_Call"
    const val NEW_EVENT_CHECK_RATES = "Check_Rates"
    const val NEW_EVENT_ENTER_YOUR_INFO_PAGE = "Enter_Your_Info_Page"
    /**
     * Unlike most values here, these two use spaces and a hyphen rather than underscores, so
     * anything that compares labels must use this exact text.
     */
    const val NEW_EVENT_IN_APP_SKIP = "In-App Skip"
    const val NEW_EVENT_IN_APP_PROCEED = "In-App Proceed"
    const val NEW_EVENT_CALL_RINGING = "Call_Ringing"
    const val NEW_EVENT_CALL_CONNECTED = "Call_Connected"
    const val NEW_EVENT_CALL_COMPLETED = "Call_Completed"

    const val NEW_EVENT_CALLING_PLANS = "Calling_Plans"
    const val NEW_EVENT_EXPIRED_PLANS = "Expired_Plans"
    const val NEW_EVENT_INVITE_FRIENDS = "Invite_Friends"
    /**
     * The three coupon outcomes (verified, already used, failed) each have their own value, so
     * they stay distinct wherever they are compared.
     */
    const val NEW_EVENT_COUPON_ADDED = "Coupon_Code_Verified_Successfully"
    const val NEW_EVENT_COUPON_ALREADY_USED = "Coupon_Code_Already_Used"
    const val NEW_EVENT_COUPON_UNSUCCESSFUL = "Coupon_Code_Verified_Unsuccessfully"
    const val NEW_EVENT_PAYMENT_SUCCESSFUL = "Payment_successful"
    /**
     * This value is the same string as NEW_EVENT_PURCHASE_UNSUCCESSFUL, so a failed payment and a
     * failed purchase cannot be told apart by value, while the two success constants
     * ("Payment_successful" and "Purchase_successful") do differ.
     */
    const val NEW_EVENT_PAYMENT_UNSUCCESSFUL = "Purchase_unsuccessful"

    /**
     * NEW_EVENT_MY_PACKAGES and NEW_EVENT_ACTIVE_PLANS both hold "Active_Plans", so either
     * constant produces the same label.
     */
    const val NEW_EVENT_MY_PACKAGES = "Active_Plans"
    const val NEW_EVENT_CONTACT_US = "Contact_Us"
    const val NEW_EVENT_EARN_BONUS = "Earn_Bonus"
    const val NEW_EVENT_GET_REWARDS = "Get_Rewards"
    const val NEW_EVENT_SEND_MONEY = "Send_Money"
    const val NEW_EVENT_SEND_TOP_UP = "Send_Top_Up"
    const val NEW_EVENT_CLAIM_REWARD = "Claim_Reward"
    const val NEW_EVENT_TRANSACTION_HISTORY = "Transaction_History"
    const val NEW_EVENT_CHANGE_NUMBER = "Change_Number"
    const val NEW_EVENT_LOGOUT = "Logout"
    const val NEW_EVENT_RESUBSCRIBE = "Re_Subscribe"
    const val NEW_EVENT_TRANSFER_BALANCE_SUCCESSFUL = "Transfer_to_balance_successful"
    const val NEW_EVENT_TRANSFER_BALANCE_UNSUCCESSFUL = "Transfer_to_balance_unsuccessful"
    const val NEW_EVENT_UPDATE_PROFILE = "Update_Profile"
    const val NEW_EVENT_PICTURE_UPDATED = "Picture_Updated"
    const val NEW_EVENT_PROFILE_UPDATED = "Profile_Updated"
    const val NEW_EVENT_PAY_WITH_CARD = "Pay_with_Card"
    const val NEW_EVENT_PAY_WITH_PAYPAL = "Pay_with_Paypal"
    const val NEW_EVENT_ENTER_NUMBER_MANUALLY = "Enter_Number_Manually"
    const val NEW_EVENT_HIDE_MY_NUMBER = "Hide_My_Number"
    const val NEW_EVENT_SHOW_MY_NUMBER = "Show_My_Number"
    const val NEW_EVENT_TUTORIAL_SURE = "Tutorial_Sure"
    const val NEW_EVENT_TUTORIAL_LATER = "Tutorial_Later"
    /**
     * The Contact_Us variants carry the page they come from as a prefix, and the casing of the
     * ending is not uniform ("Contact_us" here, "Contact_Us" below), which matters to any
     * case-sensitive comparison.
     */
    const val NEW_EVENT_LIMITED_REACHED_CONTACT_US = "Limited_Reached_Contact_us"
    const val NEW_EVENT_ENTER_YOUR_INFO_CONTACT_US = "Enter_Your_Info_Contact_us"
    const val NEW_EVENT_NUMBER_INVALID_CONTACT_US = "Number_Invalid_Contact_Us"
    const val NEW_EVENT_VERIFICATION_PAGE_CONTACT_US = "Verification_Page_Contact_Us"
    const val NEW_EVENT_SEND_CODE_PAGE_CONTACT_US = "Send_Code_Page_Contact_Us"
    const val NEW_EVENT_VERIFICATION_PAGE = "Verification_Page"
    const val NEW_EVENT_SEND_CODE_PAGE = "Send_Code_Page"
    const val NEW_EVENT_SEND_CODE = "Send_Code"
    const val NEW_EVENT_VERIFIED_SUCCESSFUL = "Verified_Successful"
    const val NEW_EVENT_VERIFIED_UN_SUCCESSFUL = "Verified_Unsuccessful"
    const val NEW_EVENT_ERROR_EVENT = "Error_Report"
    const val NEW_EVENT_PACKAGE_ADD_MORE_CREDIT = "Package_Add_More_Credit"
    const val NEW_EVENT_PACKAGE_SELECT_OTHER_PAYMENT = "Package_Select_Other_Payment_Method"
    const val NEW_EVENT_PACKAGE_PAY_WITH_WALLET = "Pay_With_Wallet"

    const val NEW_EVENT_GLOBAL_UNLIMITED = "Global_unlimited_plan"
    const val NEW_EVENT_ACTIVE_PLANS = "Active_Plans"
    const val NEW_EVENT_RATE_SCREEN_PLAN = "Rates_Screen_Plan"


    const val NEW_EVENT_COUNTRY_PLAN = "Country_Plan"
    /**
     * This value contains "&" and a lowercase word, unlike its neighbours, so any consumer that
     * restricts characters must accept it as written.
     */
    const val NEW_EVENT_RATES_AND_PACKAGES = "Rates_&_plans"
    const val NEW_EVENT_SUBSCRIBE = "Subscribe"
    const val NEW_EVENT_DELETE_MY_ACCOUNT = "Delete_My_Account"
    const val NEW_EVENT_PURCHASE_SUCCESS = "Purchase_successful"
    const val NEW_EVENT_PURCHASE_UNSUCCESSFUL = "Purchase_unsuccessful"
    const val NEW_EVENT_PLAN_AUTO_RENEW = "Plan_Auto_Renew"
    const val NEW_EVENT_GET_THE_PACKAGE = "Get_the_Package"
    const val NEW_EVENT_GET_STARTED = "Get_Started"
    const val NEW_EVENT_GET_STARTED_SCREEN = "Get_Started_Screen"

    /**
     * These two values are short field-style names rather than screen or action labels.
     */
    const val NEW_EVENT_PROPERTY_COUNTRY_NAME = "Country_Name"
    const val NEW_EVENT_PROPERTY_PACKAGE_NAME = "Package_Name"
    const val NEW_EVENT_PROFILE_BANNER = "Profile_Banner"
    const val NEW_EVENT_COUNTRY_NOT_AVAILABLE_ERROR = "Country_Not_Available"


    const val NEW_EVENT_IP_ADDRESS_FAILED = "IP_Address_Failed"
    const val NEW_EVENT_LIMIT_EXCEEDED = "Limit_Exceeded"
    const val NEW_EVENT_NUMBER_INVALID = "Number_Invalid"
    const val NEW_EVENT_ADD_NEW_CONTACT = "Add_New_Contact"

    /**
     * These two values use lowercase snake case and CamelCase, not the Snake_Case form of the
     * event labels.
     */
    const val NOTIFICATION_STATUS = "notification_status"
    const val NEW_EVENT_FIRST_TIME_OPEN_EVENT_SENT = "FirstTimeEventSentOrNot"

    const val NEW_EVENT_RESENT_EMAIL_ADDRESS = "Resend_Link"
    const val NEW_EVENT_SEND_CODE_BY_SMS = "Send_Code_By_SMS"
    const val NEW_EVENT_SEND_CODE_BY_WHATSAPP = "Send_Code_By_Whatsapp"
    const val NEW_EVENT_RESEND_CODE = "Resend_Code"

    const val NEW_EVENT_USER_INFORMATION_ADDED = "User_Information_Added"
    /**
     * The value here is "Enter_Your_Info_Proceed", which pairs with the "Enter_Your_Info_Page"
     * label rather than echoing this constant's name.
     */
    const val NEW_EVENT_USER_INFORMATION_ADDED_UPDATED = "Enter_Your_Info_Proceed"
    const val NEW_EVENT_ADD_COUPON_CODE = "Add_Coupon_Code"
    const val NEW_EVENT_ADD_CREDIT = "Add_Credit"
    const val NEW_EVENT_AUTO_TOP_UP = "Auto_Top_Up"
    const val NEW_EVENT_ADD_TO_CART = "Add_To_Cart"
    const val NEW_EVENT_ADD_FAVORITES = "Add_Favorites"
    /**
     * Enabling and disabling auto-renew have separate labels, so the two actions stay distinct
     * from each other and from NEW_EVENT_PLAN_AUTO_RENEW.
     */
    const val NEW_EVENT_AUTO_RENEW_ENABLE = "Auto_Renew_Enable"
    const val NEW_EVENT_AUTO_RENEW_DISABLE = "Auto_Renew_Disable"

}
