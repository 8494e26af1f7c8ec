// Stand-in for the enum holder of the PortSIP VoIP SDK, which no registry here serves.
// Written from this project's callers: only the audio devices they name.
package com.portsip;

public final class PortSipEnumDefine {
    private PortSipEnumDefine() {
    }

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }
}
