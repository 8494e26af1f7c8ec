package com.dratavan.app.portsip.util;

/**
 * A presence contact: its SIP address and the subscription state.
 */
public class Contact {
    public String sipAddr;
    public String subRequestDescription;
    public String subDescription;
    public long subId;
    public SUBSCRIBE_STATE_FLAG state = SUBSCRIBE_STATE_FLAG.UNSETTLLED;

    public enum SUBSCRIBE_STATE_FLAG {
        ACCEPTED,
        REJECTED,
        UNSUBSCRIBE,
        UNSETTLLED,
    }

    public SUBSCRIBE_STATE_FLAG getState() {
        return state;
    }
}
