/*
 * Each line keeps its name for life, and Reset clears everything else. The constructor calls
 * Reset, so a new line starts CLOSED with sessionID -1 and counts as idle.
 */
package com.dratavan.app.portsip.util;

/**
 * One call line: its SDK session id, the far end and where the call stands.
 */
public class Session {
    public long sessionID;
    public String remote;
    public String displayName;
    public String lineName;
    public boolean hasVideo;
    public boolean bScreenShare;
    public CALL_STATE_FLAG state;
    /**
     * Private with a getter and setter, unlike the other fields; Reset clears it too.
     */
    private boolean bEarlyMedia;

    public enum CALL_STATE_FLAG {
        INCOMING,
        TRYING,
        CONNECTED,
        FAILED,
        CLOSED,
    }

    public Session(String lineName) {
        this.lineName = lineName;
        Reset();
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public boolean getBEarlyMedia() {
        return bEarlyMedia;
    }

    public void setBEarlyMedia(boolean bEarlyMedia) {
        this.bEarlyMedia = bEarlyMedia;
    }

    public boolean IsIdle() {
        // FAILED counts as free as well as CLOSED, so a line whose call failed can be reused
        // without a Reset. INCOMING, TRYING and CONNECTED are busy.
        return state == CALL_STATE_FLAG.FAILED || state == CALL_STATE_FLAG.CLOSED;
    }

    public void Reset() {
        // -1 marks a line with no SDK session; hangupAllCalls only hangs up ids above 0.
        sessionID = -1;
        remote = null;
        displayName = null;
        hasVideo = false;
        bScreenShare = false;
        bEarlyMedia = false;
        state = CALL_STATE_FLAG.CLOSED;
    }
}
