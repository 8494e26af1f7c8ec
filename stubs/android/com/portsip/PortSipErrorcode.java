// Stand-in for the error codes of the PortSIP VoIP SDK, which no registry here serves. The values are the
// ones PortSipService compares with; the others are this stand-in's own.
package com.portsip;

public final class PortSipErrorcode {
    public static final int ECoreErrorNone = 0;
    public static final int ECoreWrongLicenseKey = -60086;
    public static final int ECoreTrialVersionLicenseKey = -60087;
    public static final int ECoreNotInitialized = -60001;
    public static final int ECoreUserNotSet = -60002;
    public static final int ECoreSessionNotFound = -60003;

    private PortSipErrorcode() {
    }
}
