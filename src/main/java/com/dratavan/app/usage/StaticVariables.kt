/*
 * Collects compile-time constants under one object so every caller spells each key the same way;
 * all are Strings except one Int. The dial pad reads KEYPAD_TONE as a boolean preference key.
 * Lookups use each constant's value, not its name, and several values differ from their names.
 */
package com.dratavan.app.usage

object StaticVariables {
    /**
     * The value does not match the constant's name. Renaming the constant changes nothing that is
     * stored, but editing the string changes which entry a lookup reaches.
     */
    const val IS_FIRST_TIME = "IsUserLoggedIn"
    const val IS_FIRST_TIME_BALANCE_CHECKED = "IsFirstTimeBalanceChecked"
    /**
     * Referenced by this spelling wherever it is used, so a rename has to reach every caller.
     */
    const val VIOP_TOKEN = "VoipToken"
    const val USER_ID = "UserId"
    const val USER_REFER_CODE = "ReferCodeUrlPart"
    const val IS_COME_FROM_WEBVIEW = "isComeFromWebView"
    const val DELETED_MSISDN = "DeletedMsisdn"

    const val SUCCESSFUL_CALLS_COUNT = "SuccessfulCallsCount"
    const val IS_ASKED_FOR_REVIEW = "IsAppAskedForReview"
    const val IS_NOTIFICATION_FIRST_TIME = "IsNotificationFirstTime"
    const val UNIQUE_ID = "UniqueID"
    const val USER_LOGIN_ID = "UserLoginId"
    const val USER_PASSWORD = "UserPassword"
    /**
     * Here too the stored string is longer and different from the constant's name.
     */
    const val SAVED_TIME = "TimePassedInVerificationScreen"
    const val TIMING_FINISH = "TimingFinished"
    const val SC_ADD_FAV_CONTACT = "ShowCaseAddToFav"
    const val SC_ADD_MONEY = "ShowCaseAddMoney"
    const val SC_ADD_COUPON = "ShowCaseAddCoupon"
    const val SC_CHANGE_COUNTRY = "ShowCaseChangeCountry"
    const val SC_EDIT_CONTACT = "ShowCaseEditContact"
    const val SC_SEARCH_COUNTRY_RATE = "ShowCaseCountryRate"
    const val SC_SEARCH_CONTACT = "ShowCaseSearchContact"
    const val SERVER_ADDRESS = "ServerAddress"
    const val SERVER_PORT = "ServerPort"
    const val EVENT_NAME_VIEWED_CONTENT = "AppScreen"
    const val TRANSPORT = "Transport"
    const val REWARDS_NOTIFICATION = "RewardsNotification"
    const val LAST_CALL_TIME = "LastCallTime"
    /**
     * Values are compared exactly and mixed case varies between neighbours, so the lower-case
     * first letter here is part of the key.
     */
    const val LAST_PAUSED_TIME = "lastPausedTime"
    const val IS_LOGGED_OUT = "IsUserLoggedOut"
    /**
     * This string differs from the one in IS_LOGGED_OUT, so the two constants name separate
     * entries.
     */
    const val IS_LOGGED_OUT_NEW = "IsUserLoggedOutNew"
    const val IS_TUTORIAL_TRUE = "isTrue"
    const val IS_OK_BUTTON_PRESSED = "okBtn"
    const val IS_USER_COME_FROM_CONTACT = "isUserComeFromContact"
    const val APP_DESTROYED = "appDestroyed"
    const val SETTING_CALL = "SettingsCall"
    const val COUNTRY_NAME = "CountryName"
    const val COUNTRY_NAME_ISO = "CountryNameCode"
    const val COUNTRY_NUMBER_CODE = "CountryNumberCode"
    const val UPDATED_AT = "UpdatedAt"
    const val CREATED_AT = "CreatedAt"
    const val DEEP_LINK = "DeepLink"
    const val AUTO_TOP_UP = "AutoTopUp"
    const val IS_USER_EMAIL_VERIFIED = "IsUserEmailVerified"
    const val USER_PROFILE_COMPLETED = "UserProfileCompleted"
    const val APP_REFERRED_FROM = "AppReferredFrom"

    const val IS_FROM_WELCOME = "isFromWelcome"
    const val USER_BALANCE = "LastSavedUserBalance"
    const val LAST_DIALED_NUMBER = "LastDialedNumber"
    const val LAST_APPLICATION_USE_TIME = "LastApplicationUseTime"
    const val FIRST_TIME_REWARD = "firstTimeReward"
    const val IS_WELCOME_OFFER_SHOWN = "IsWelcomeOfferShown"
    const val SHOW_WELCOME_OFFER="showWelcomeOffer"
    const val NOTIFICATION_STREAK_DAY = "NotificationStreakDay"
    const val PREVIOUS_API_DAY = "previousApiDay"
    const val REFER_ID = "ReferId"
    const val IS_FROM_WELCOME_OFFER = "isFromWelcomeOffer"
    /**
     * Uses snake case, unlike most values here; a lookup must match it exactly.
     */
    const val CLEAR_ALL_NOTIFICATIONS = "clear_all_notification"
    const val DEVICE_TOKEN = "DeviceTokenUpdated"
    const val LANGUAGE = "AppLanguage"
    /**
     * The only Int in the object, so it cannot be passed where a String key is expected.
     */
    const val PUSH_NOTIFICATION_PROFILE_ID = 0
    const val EXTERNAL_ID = "externalID"
    const val DEVICE_TOKEN_IN_CUSTOMER_IO = "deviceTokenInCustomerIO"
    const val TRANSACTION_ID = "transactionId"
    const val OPERATOR_LOGO = "operatorLogo"
    const val OPERATOR_NAME = "operatorName"
    const val PRODUCT_NAME = "productName"
    const val PAYMENT_INTENT = "paymentIntent"
    const val SENDER_MSISDN = "senderMsisdn"
    const val RECEIVER_MSISDN = "receiverMsisdn"
    const val IS_AUTO_TOP_UP_ENABLED = "IsAutoTopUpEnabled"
    const val IS_USER_LOGGED_OUT_ALREADY = "IsUserLoggedOutAlready"
    const val MSISDN = "MSISDN"

    //ActivityStatus tracking
    const val ACTIVITY_STATUS = "ActivityStatus"

    const val NO_OF_TIMES_TOKEN_SENT = "NoOfTimesTokenSent"
    const val IS_TEMP_DEVICE_TOKEN_SENT = "TempDeviceToken"
    const val PERMISSION_DENIED_CONTACT = "ContactPermissionDenied"
    const val PERMISSION_DENIED_NOTIFICATION = "NotificationPermissionDenied"
    const val PERMISSION_DENIED_READ_MEDIA = "ReadMediaPermissionDenied"
    const val PERMISSION_DENIED_MICROPHONE = "MicrophonePermissionDenied"
    const val NAME = "Name"
    const val SHORT_LINK = "ShortLink"
    const val USER_EMAIL = "UserEmail"
    const val CURRENCY = "Currency"
    const val AUTH_TOKEN = "AuthToken"
    const val USER_LAST_NAME = "UserLastName"
    const val USER_FIRST_NAME = "UserFirstName"
    const val USER_DP = "ProfilePicture"
    /**
     * KeyboardViewDialPad reads this with a default of true, so a missing entry means keypad tones
     * are on.
     */
    const val KEYPAD_TONE = "KeypadTone"
    const val VISIBLE_NUMBER = "NumberVisible"
    const val IN_APP_NOTIFICATION_CLOSED = "notificationClosed"

    const val NEXT_DAY_ALARM_TIME_AND_DATE = "nextDayAlarm"

    /**
     * Kotlin inlines const val values at each use site, so code compiled against an old value
     * keeps it until it is rebuilt.
     */
    const val NOTIFICATION_READ = "notificationRead"
}
