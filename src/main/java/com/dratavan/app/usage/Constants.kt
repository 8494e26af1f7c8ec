/*
 * Holds the shared string and number keys the app's components use to talk to each other:
 * broadcast intent actions, extra names, message-type and message-value strings for SIP and call
 * state, preference-style keys and regex patterns. Everything is a compile-time constant except
 * three var fields, which act as process-wide mutable state any caller can read or change. Senders
 * and receivers must use the same constant for a broadcast or extra to match, since Android
 * compares action and extra names as exact strings.
 */
package com.dratavan.app.usage

object Constants {

    const val GOTO_CALLING_SC = "openCallingScreen"

    const val FLOW_TEXT_WATCHER = "FLOW_TEXT_WATCHER>>>"
    const val FLOW_TRANSACTION_FRAG = "FLOW_TRANSACTION>>>"
    const val CONNECTING_ISSUE = "TagConnecting>>1>"
    const val CONNECTING_ISSUE_2 = "TagConnecting>>2>"
    const val CONNECTING_ISSUE_3 = "TagConnecting>>3>"
    const val CONNECTING_ISSUE_4 = "PORTSIP_INIT_TEST>>>"
    /**
     * Group 1 captures the digits after the marker, so matching "COMMENT=42" yields "42"; the
     * marker must appear in exactly this uppercase form unless the pattern is compiled
     * case-insensitive.
     */
    const val PATTERN_FOR_HISTORY = "COMMENT=(\\d+)"
    const val CHECK_UPDATE = "CHECK_UPDATE>>>"
    const val STORAGE_PERMISSION_CODE = 560
 //Stun Server
    const val UserStunServer = ""
    /**
     * Mutable and shared across the process; it holds 0 until some caller assigns a port.
     */
    var userStunPort = 0

    /**
     * Several SIP and call status values are equal strings, such as the connecting, connected and
     * disconnected pairs, so a receiver can tell them apart only by the message type or action
     * sent with them; the two failed values differ only by a trailing period.
     */
    const val MESSAGE_TYPE_SIP_STATUS = "SipStatus"
    const val MESSAGE_TYPE_CALL_STATUS_TIMER = "CallTimerStatus"
    const val MESSAGE_TYPE_CALL_STATUS_NULL = "NULL.."
    const val MESSAGE_TYPE_SIP_CONNECTING= "Connecting…"
    const val MESSAGE_TYPE_SIP_CONNECTED = "Connected."
    const val MESSAGE_TYPE_SIP_DISCONNECTED = "Disconnected."
    const val MESSAGE_TYPE_SIP_FAILED = "Failed."
    const val MESSAGE_TYPE_SIP_SERVICE_RESET= "ServiceReset.."
    const val MESSAGE_TYPE_SIP_SERVICE_DISCONNECTED = "ServiceDisconnected.."
    const val MESSAGE_TYPE_SIP_SERVICE_DISCONNECTING= "ServiceDisconnecting.."

    const val MESSAGE_TYPE_CALL_STATUS_TRYING = "Trying.."
    const val MESSAGE_TYPE_CALL_STATUS_CONNECTING = "Connecting…"
    const val MESSAGE_TYPE_CALL_STATUS_CONNECTED= "Connected."
    const val MESSAGE_TYPE_CALL_STATUS_DISCONNECTED = "Disconnected."
    const val MESSAGE_TYPE_CALL_STATUS_PROGRESS = "Progressing…"

    const val MESSAGE_TYPE_CALL_STATUS_SERVER_REFER_ACCEPTED = "ServerReferAccepted"
    const val MESSAGE_TYPE_CALL_STATUS_RINGING = "Ringing…"
    const val MESSAGE_TYPE_CALL_STATUS_DIAL = "Dialing"
    const val MESSAGE_TYPE_CALL_STATUS_CALLING = "Calling…"

    const val MESSAGE_TYPE_CALL_STATUS_FAILED= "Failed"
    const val MESSAGE_TYPE_CALL_STATUS_BUSY= "CallBusy"
    const val MESSAGE_TYPE_CALL_STATUS_RECONNECTING= "Reconnecting…"
    const val MESSAGE_TYPE_CALL_STATUS_RECONNECTED = "Reconnected..."
    const val MESSAGE_TYPE_CALL_STATUS_SPEAKER_ON = "SpeakerOn"
    const val MESSAGE_TYPE_CALL_STATUS_SPEAKER_OFF = "SpeakerOff"
    const val MESSAGE_TYPE_CALL_STATUS_MUTED = "Muted"
    const val MESSAGE_TYPE_CALL_STATUS_UN_MUTED = "UnMuted"
    const val MESSAGE_TYPE_CALL_STATUS_UN_HELD = "UnHeld"
    const val MESSAGE_TYPE_CALL_STATUS_HELD = "Held"
    const val MESSAGE_TYPE_CALL_STATUS_INCOMING = "IncomingCall"
    const val MESSAGE_TYPE_CALL_STATUS = "MessageTypeCallStatus"
    const val MESSAGE_TYPE_CALL_DURATION = "DurationOfCall"
    const val MESSAGE_VALUE = "MESSAGE_VALUE"
    const val MESSAGE_VALUE_DETAIL = "MessageValueDetail"
    const val MESSAGE_VALUE_DETAIL_2 = "MessageValueDetails2"
    const val MESSAGE_TYPE_LIB_STARTED = "MessageTypeLibStarted"

    const val MESSAGE_TYPE_BALANCE = "MessageTypeBalance"
    const val MESSAGE_TYPE_SERVICE_RELEASE = "MessageTypeServiceRelease"

    const val MESSAGE_TYPE_SIP_REGISTER = "MessageTypeSipRegister"
    const val MESSAGE_TYPE_SIP_UNREGISTER = "MessageTypeSipUnRegister"
    const val MESSAGE_TYPE_SIP_REFRESH_REGISTER_WITHOUT_DELAY = "MessageTypeSipRefreshRegisterWithoutDelay"
    const val MESSAGE_TYPE_SIP_REFRESH_REGISTER = "MessageTypeSipRefreshRegister"

    const val MESSAGE_TYPE_SIP_REFRESH_REGISTER_FOR_CALL = "MessageTypeSipRefreshRegisterForCall"

    /**
     * Both start at 1 and live as long as the process, shared by every reader of this object.
     */
    var userVerified = 1
    var userRegisterStatus = 1
    const val MESSAGE_TYPE_CALL_ACCEPT = "MessageTypeCallAccept"
    const val MESSAGE_TYPE_CALL_REJECT = "MessageTypeCallReject"
    const val MESSAGE_TYPE_CALL_HOLD = "MessageTypeCallHold"
    const val MESSAGE_TYPE_CALL_MUTE = "MessageTypeCallMute"
    const val MESSAGE_TYPE_CALL_UN_HOLD = "MessageTypeCallUnHold"
    const val MESSAGE_TYPE_CALL_UN_MUTE = "MessageTypeCallUnMute"
    const val MESSAGE_TYPE_CALL_END = "EndCall"
    const val MESSAGE_TYPE_CALL_MAKE = "MakeCall"
    const val MESSAGE_TYPE_PERMISSION = "MessageTypePermission"
    const val MESSAGE_TYPE_CALL_ON_SPEAKER = "MessageTypeCallOnSpeaker"
    const val MESSAGE_TYPE_CALL_OFF_SPEAKER = "MessageTypeCallOffSpeaker"
    const val MESSAGE_TYPE_CALL_DTMF = "MessageTypeCallDTMF"
    const val MESSAGE_TYPE_CALL_DTMF_ASTERISM = "ASTERISM"
    const val MESSAGE_TYPE_CALL_DTMF_HASH = "HASH"
    const val MESSAGE_TYPE_CALL_DTMF_NUMBERS = "Numbers"
    const val MESSAGE_TYPE_TURN_ON_BLUETOOTH = "TurnOnBluetooth"
    const val MESSAGE_TYPE_TURN_OFF_BLUETOOTH = "TurnOffBluetooth"


    /* connect keys */
    const val STUN_HOST = "stun host"
    /**
     * These keys contain spaces that are part of the key itself; any map or store keyed by them
     * compares the whole string, spaces included.
     */
    const val STUN_PORT = "stun port"
    const val SRTP = "srtp type"
    const val TRANS = "trans type"


    const val LAST_UPDATE_CHECK_TIME = "lastUpdateCheckTime"
    const val COUNTRY_PREFIX_KEY = "countryPrefix"

    const val USER_AUTHNAME = "user authname"
    const val INSTANCE_ID = "instanceid"
    const val USER_DISPALYNAME = "user dispalay"
    const val USER_DOMAIN = "user domain"
    /**
     * Group 1 captures the digits right before " -": in "12345 - Home" it yields "12345", and
     * find() on "1 -2" also matches, since only a space and a hyphen must follow the digits.
     */
    const val PATTERN_FOR_CLD = "(\\d+) -"

    /**
     * This group of actions carries the app's package prefix, unlike the actions further down, so
     * the two groups cannot collide.
     */
    const val ACTION_TYPE_PERMISSION = "com.dratavan.app.ACTION_TYPE_PERMISSION_STATUS"
    const val ACTION_TYPE_SERVICE = "com.dratavan.app.ACTION_TYPE_SERVICE"
    const val ACTION_TYPE_CALL = "com.dratavan.app.ACTION_TYPE_CALL"
    const val ACTION_TYPE_SIP = "com.dratavan.app.ACTION_TYPE_SIP"
    const val ACTION_TYPE_SIP_STATUS = "com.dratavan.app.ACTION_TYPE_SIP_STATUS"
    const val ACTION_TYPE_SIP_SERVICE_STATUS = "com.dratavan.app.ACTION_TYPE_SIP_SERVICE_STATUS"
    const val ACTION_TYPE_CONNECTION = "com.dratavan.app.CONNECTION_STATUS_ACTION"
    const val ACTION_TYPE_BALANCE = "com.dratavan.app.ACTION_TYPE_BALANCE"
    const val ACTION_TYPE_LIBSTATUS = "com.dratavan.app.LIB_STATUS"
    const val ACTION_TYPE_QUERY_SIP = "com.dratavan.app.ACTION_TYPE_QUERY_SIP"
    const val ACTION_TYPE_CALL_STATUS = "com.dratavan.app.CALL_STATUS_ACTION"


    /**
     * A receiver registered for one of these must filter on the identical string;
     * sendBroadcastToPortSipTest in AppUtils sends intents carrying only such an action and no
     * extras.
     */
    const val REGISTER_CHANGE_ACTION = "PortSip.AndroidSample.Test.RegisterStatusChagnge"
    const val PRESENCE_CHANGE_ACTION = "PortSip.AndroidSample.Test.PRESENCEStatusChagnge"
    const val CALL_CHANGE_ACTION = "PortSip.AndroidSample.Test.CallStatusChagnge"
    const val ACTION_SIP_REGIEST = "PortSip.AndroidSample.Test.REGIEST"
    const val ACTION_SIP_UNREGIEST = "PortSip.AndroidSample.Test.UNREGIE    ST"
    const val ACTION_SIP_REINIT = "PortSip.AndroidSample.Test.TrnsType"

    const val ACTION_SIP_AUDIODEVICE = "PortSip.AndroidSample.Test.AudioDeviceUpdate"

    /**
     * Extras are looked up by exact key, so the sending and reading sides must both use these
     * constants.
     */
    const val EXTRA_REGISTER_STATE = "RegisterStatus"
    const val EXTRA_CALL_STATUS = "CALL_STATUS"
    const val EXTRA_CALL_DESCRIPTION = "Description"
    const val EXTRA_CALL_SEESIONID = "SessionID"
    const val PERMISSION_NAME = "PermissionName"

    const val NOTIFY_CALL_ID = 200

    const val EXTRA_PUSHTOKEN = "token"
    const val ACTION_PUSH_TOKEN = "PortSip.AndroidSample.Test.PushToken"
    const val ACTION_PUSH_MESSAGE = "PortSip.AndroidSample.Test.PushMessageIncoming"
}
