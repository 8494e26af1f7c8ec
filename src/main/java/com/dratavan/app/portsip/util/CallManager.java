/*
 * Keeps one process-wide instance that holds two Session objects, built at start and reused for
 * its whole life. Callers look up a free, ringing or matching line rather than creating one, and a
 * reset clears the lines in place. regist and online are plain flags that callers set. Of the
 * audio methods, only setAudioDevice also passes the choice to the SDK.
 */
package com.dratavan.app.portsip.util;

import com.portsip.PortSipEnumDefine.AudioDevice;
import com.portsip.PortSipSdk;

import java.util.HashSet;
import java.util.Set;

/**
 * The call lines of the SIP service, the registration state and the audio devices.
 */
public class CallManager {
    public static final int MAX_LINES = 2;
    private static CallManager mInstance;

    private final Session[] sessions = new Session[MAX_LINES];
    public Session currentSession;
    public boolean regist;
    public boolean online;
    public AudioDevice currentAudioDevice = AudioDevice.NONE;
    public final Set<AudioDevice> audioDevices = new HashSet<>();

    private CallManager() {
        for (int i = 0; i < MAX_LINES; i++) {
            sessions[i] = new Session("line " + (i + 1));
        }
        currentSession = sessions[0];
    }

    /**
     * Synchronized so that two threads cannot each create an instance on first use.
     */
    public static synchronized CallManager Instance() {
        if (mInstance == null) {
            mInstance = new CallManager();
        }
        return mInstance;
    }

    public void setRegist(boolean regist) {
        this.regist = regist;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Returns null when both lines are INCOMING, TRYING or CONNECTED.
     */
    public Session findIdleSession() {
        for (Session session : sessions) {
            if (session.IsIdle()) {
                return session;
            }
        }
        return null;
    }

    public Session findIncomingCall() {
        for (Session session : sessions) {
            if (session.state == Session.CALL_STATE_FLAG.INCOMING) {
                return session;
            }
        }
        return null;
    }

    /**
     * A reset line holds -1, so a lookup of -1 returns the first reset line.
     */
    public Session findSessionBySessionID(long sessionID) {
        for (Session session : sessions) {
            if (session.sessionID == sessionID) {
                return session;
            }
        }
        return null;
    }

    public void hangupAllCalls(PortSipSdk sdk) {
        for (Session session : sessions) {
            // Only lines with an SDK session id above 0 are hung up. Every line is then reset,
            // whether it was busy or not.
            if (session.sessionID > 0) {
                sdk.hangUp(session.sessionID);
            }
        }
        resetAll();
    }

    public void resetAll() {
        for (Session session : sessions) {
            session.Reset();
        }
    }

    public void setAudioDevice(PortSipSdk sdk, AudioDevice device) {
        currentAudioDevice = device;
        sdk.setAudioDevice(device);
    }

    /**
     * Records the device list without calling the SDK. The set is cleared first, so devices
     * missing from the new set drop out.
     */
    public void setSelectalbeAudioDevice(AudioDevice current, Set<AudioDevice> devices) {
        currentAudioDevice = current;
        audioDevices.clear();
        audioDevices.addAll(devices);
    }
}
