// Stand-in for the engine class of the PortSIP VoIP SDK, which no registry here serves. Written from this
// project's callers. It speaks plain SIP text over UDP (RFC 3261, digest auth) to the SIP part of the replacement
// backend (stubs/server, SIP.md), whatever transport is asked for, and raises the OnPortSIPEvent callbacks on the
// main looper. It carries no media: the audio, video, codec, conference and presence members only store values or
// do nothing. The licence check stays: setLicenseKey refuses every key with ECoreWrongLicenseKey.
package com.portsip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortSipSdk {
    private static final String DTMF = "0123456789*#ABCD";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledThreadPoolExecutor io = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "sip-io");
        t.setDaemon(true);
        return t;
    });
    private final Map<Long, Call> calls = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final List<Integer> audioCodecs = new ArrayList<>();
    private final List<String[]> extraHeaders = new ArrayList<>();
    private final String tag = rand();
    private volatile OnPortSIPEvent listener;
    private volatile DatagramSocket socket;
    private String agent = "";
    private String user, authName, password, domain, server, localHost, regCallId;
    private int serverPort, regCseq, regExpires = 90, sentExpires;
    private boolean authTried;
    private InetAddress serverAddress;
    private ScheduledFuture<?> refresh;

    {
        io.setKeepAliveTime(30, TimeUnit.SECONDS);
        io.allowCoreThreadTimeOut(true);
    }

    private static final class Call {
        final long id;
        final String callId, tag = rand();
        final boolean incoming;
        String local, remote, target, inviteBranch;
        Msg invite;
        InetAddress peer;
        int peerPort, cseq, inviteCseq;
        volatile boolean answered;

        Call(long id, String callId, boolean incoming) {
            this.id = id;
            this.callId = callId;
            this.incoming = incoming;
        }
    }

    /**
     * Does nothing here and needs no call first. In the SDK, this sets up the call manager that
     * initialize depends on.
     */
    public void CreateCallManager(Context context) { }

    public void DeleteCallManager() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) s.close();
        calls.clear();
        io.execute(this::cancelRefresh);
    }

    public void setOnPortSIPEvent(OnPortSIPEvent listener) {
        this.listener = listener;
    }

    /**
     * Only localSipPort and agent are used. The log, TLS and DNS arguments are ignored, whereas
     * the SDK uses them for its log file, TLS setup and name resolution. If the requested port
     * cannot be bound, a system-chosen port is taken instead.
     */
    public int initialize(int transType, String localIp, int localSipPort, int logLevel, String logPath, int maxLogLines,
            String agent, int audioDeviceLayer, int videoDeviceLayer, String tlsCertificatesRootPath,
            String tlsCipherList, boolean verifyTlsCertificate, String dnsServers) {
        if (socket != null) socket.close();
        this.agent = agent == null ? "" : agent;
        try {
            DatagramSocket s;
            try {
                s = new DatagramSocket(localSipPort > 0 && localSipPort < 65536 ? localSipPort : 0);
            } catch (IOException e) {
                s = new DatagramSocket(0);
            }
            socket = s;
            DatagramSocket bound = s;
            Thread t = new Thread(() -> receive(bound), "sip-receive");
            t.setDaemon(true);
            t.start();
            return PortSipErrorcode.ECoreErrorNone;
        } catch (IOException e) {
            return PortSipErrorcode.ECoreNotInitialized;
        }
    }

    public int setLicenseKey(String key) {
        return PortSipErrorcode.ECoreWrongLicenseKey;
    }

    /**
     * The id is ignored, so no instance id reaches the Contact header. The SDK puts it there as
     * the outbound instance id of RFC 5626.
     */
    public int setInstanceId(String instanceId) {
        return 0;
    }

    public int addSipMessageHeader(long sessionId, String methodName, int msgType, String headerName, String headerValue) {
        synchronized (extraHeaders) {
            extraHeaders.removeIf(h -> h[0].equalsIgnoreCase(methodName) && h[1].equalsIgnoreCase(headerName));
            extraHeaders.add(new String[] {methodName, headerName, headerValue});
        }
        return 0;
    }

    /**
     * displayName and the STUN and outbound servers are ignored. REGISTER and call requests go
     * straight to sipServer:sipServerPort, whereas the SDK routes them through the outbound server
     * when one is given.
     */
    public int setUser(String userName, String displayName, String authName, String password, String userDomain,
            String sipServer, int sipServerPort, String stunServer, int stunServerPort, String outboundServer,
            int outboundServerPort) {
        if (socket == null) return PortSipErrorcode.ECoreNotInitialized;
        if (empty(userName) || empty(sipServer)) return PortSipErrorcode.ECoreUserNotSet;
        io.execute(() -> {
            user = userName;
            this.authName = empty(authName) ? userName : authName;
            this.password = password == null ? "" : password;
            domain = empty(userDomain) ? sipServer : userDomain;
            server = sipServer;
            serverPort = sipServerPort;
            serverAddress = null;
            localHost = null;
            regCallId = rand() + "@dratavan";
        });
        return 0;
    }

    public void removeUser() {
        io.execute(() -> {
            cancelRefresh();
            user = null;
        });
    }

    /**
     * retryTimes is ignored, so a failed registration is reported once and not retried.
     */
    public int registerServer(int expires, int retryTimes) {
        if (socket == null) return PortSipErrorcode.ECoreNotInitialized;
        io.execute(() -> {
            regExpires = expires > 0 ? expires : 90;
            register(regExpires, null);
        });
        return 0;
    }

    public int refreshRegistration(int expires) {
        if (socket == null) return PortSipErrorcode.ECoreNotInitialized;
        io.execute(() -> {
            if (expires > 0) regExpires = expires;
            register(regExpires, null);
        });
        return 0;
    }

    public int unRegisterServer() {
        if (socket == null) return PortSipErrorcode.ECoreNotInitialized;
        io.execute(() -> {
            cancelRefresh();
            register(0, null);
        });
        return 0;
    }

    /**
     * sendSdp and videoCall are ignored. The INVITE always carries an audio-only SDP offer,
     * whereas the SDK can send an INVITE without SDP when sendSdp is false, or offer video.
     */
    public long call(String callee, boolean sendSdp, boolean videoCall) {
        if (socket == null || empty(callee)) return PortSipErrorcode.ECoreNotInitialized;
        Call c = new Call(nextId.getAndIncrement(), rand() + "@dratavan", false);
        calls.put(c.id, c);
        io.execute(() -> {
            if (user == null) {
                calls.remove(c.id);
                post(l -> l.onInviteFailure(c.id, "No user", 0, ""));
                return;
            }
            c.target = callee.startsWith("sip:") ? callee : "sip:" + callee + "@" + domain;
            c.local = "<sip:" + user + "@" + domain + ">;tag=" + c.tag;
            c.remote = "<" + c.target + ">";
            sendInvite(c, "sendrecv");
        });
        return c.id;
    }

    /**
     * videoCall is ignored; the 200 OK always carries the same audio-only SDP.
     */
    public int answerCall(long sessionId, boolean videoCall) {
        Call c = calls.get(sessionId);
        if (c == null || !c.incoming || c.answered) return PortSipErrorcode.ECoreSessionNotFound;
        c.answered = true;
        io.execute(() -> {
            reply(c.invite, 200, "OK", c.tag, contact() + "\r\nContent-Type: application/sdp", sdp("sendrecv"), c.peer, c.peerPort);
            post(l -> l.onInviteConnected(c.id));
        });
        return 0;
    }

    public int rejectCall(long sessionId, int code) {
        Call c = calls.remove(sessionId);
        if (c == null || !c.incoming) return PortSipErrorcode.ECoreSessionNotFound;
        String reason = code == 486 ? "Busy Here" : code == 603 ? "Decline" : "Rejected";
        io.execute(() -> reply(c.invite, code, reason, c.tag, null, null, c.peer, c.peerPort));
        return 0;
    }

    public int hangUp(long sessionId) {
        Call c = calls.remove(sessionId);
        if (c == null) return PortSipErrorcode.ECoreSessionNotFound;
        io.execute(() -> {
            if (c.incoming && !c.answered) reply(c.invite, 603, "Decline", c.tag, null, null, c.peer, c.peerPort);
            else if (c.target != null) send(request("BYE", c.target, c.callId, ++c.cseq, c.local, c.remote, null, null));
        });
        return 0;
    }

    public int hold(long sessionId) {
        return reInvite(sessionId, "sendonly");
    }

    public int unHold(long sessionId) {
        return reInvite(sessionId, "sendrecv");
    }

    /**
     * dtmfMethod and playDtmfTone are ignored. Every digit goes as a SIP INFO with an
     * application/dtmf-relay body, whereas the SDK can also send RFC 2833 events in the media
     * stream. A code outside 0..15 returns ECoreSessionNotFound rather than a parameter error.
     */
    public int sendDtmf(long sessionId, int dtmfMethod, int code, int dtmfDuration, boolean playDtmfTone) {
        Call c = calls.get(sessionId);
        if (c == null || !c.answered) return PortSipErrorcode.ECoreSessionNotFound;
        if (code < 0 || code >= DTMF.length()) return PortSipErrorcode.ECoreSessionNotFound;
        String body = "Signal=" + DTMF.charAt(code) + "\r\nDuration=" + dtmfDuration + "\r\n";
        io.execute(() -> send(request("INFO", c.target, c.callId, ++c.cseq, c.local, c.remote,
                "Content-Type: application/dtmf-relay", body)));
        return 0;
    }

    public boolean isAudioCodecEmpty() {
        synchronized (audioCodecs) {
            return audioCodecs.isEmpty();
        }
    }

    public void clearAudioCodec() {
        synchronized (audioCodecs) {
            audioCodecs.clear();
        }
    }

    public int addAudioCodec(int codecType) {
        synchronized (audioCodecs) {
            audioCodecs.add(codecType);
        }
        return 0;
    }

    // Media, video, conference and presence: nothing to do without media.
    public int muteSession(long sessionId, boolean muteIncomingAudio, boolean muteOutgoingAudio,
            boolean muteIncomingVideo, boolean muteOutgoingVideo) {
        // Returns success for any session still held in calls, but nothing is muted, since no
        // media exists.
        return calls.containsKey(sessionId) ? 0 : PortSipErrorcode.ECoreSessionNotFound;
    }

    public int setAudioDevice(PortSipEnumDefine.AudioDevice device) { return 0; }
    public void enableAudioManager(boolean enable) { }
    public int setVideoDeviceId(int deviceId) { return 0; }
    public int sendVideo(long sessionId, boolean send) { return 0; }
    public int setSrtpPolicy(int srtpPolicy) { return 0; }
    public void enable3GppTags(boolean enable) { }
    public void clearVideoCodec() { }
    public void enableAEC(boolean enable) { }
    public void enableAGC(boolean enable) { }
    public void enableCNG(boolean enable) { }
    public void enableVAD(boolean enable) { }
    public void enableANS(boolean enable) { }
    public void enableReliableProvisional(boolean enable) { }
    /**
     * Returns success without joining anything, because no conference exists in this stub.
     */
    public int joinToConference(long sessionId) { return 0; }
    public void destroyConference() { }
    /**
     * Both presence calls return success without sending any SIP response to the subscriber.
     */
    public int presenceAcceptSubscribe(long subscribeId) { return 0; }
    public int presenceRejectSubscribe(long subscribeId) { return 0; }

    // ---- protocol, on the io thread --------------------------------------------------------------

    private int reInvite(long sessionId, String direction) {
        Call c = calls.get(sessionId);
        if (c == null || !c.answered) return PortSipErrorcode.ECoreSessionNotFound;
        io.execute(() -> sendInvite(c, direction));
        return 0;
    }

    private void register(int expires, String authorization) {
        if (user == null) return;
        sentExpires = expires;
        authTried = authorization != null;
        String aor = "<sip:" + user + "@" + domain + ">";
        send(request("REGISTER", "sip:" + domain, regCallId, ++regCseq, aor + ";tag=" + tag, aor,
                "Expires: " + expires + (authorization == null ? "" : "\r\nAuthorization: " + authorization), null));
    }

    private void sendInvite(Call c, String direction) {
        c.inviteCseq = ++c.cseq;
        c.inviteBranch = branch();
        send(request("INVITE", c.target, c.callId, c.inviteCseq, c.local, c.remote, "Content-Type: application/sdp",
                sdp(direction), c.inviteBranch));
    }

    private void receive(DatagramSocket s) {
        byte[] buf = new byte[65535];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
            } catch (IOException e) {
                return;
            }
            String raw = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
            InetAddress from = p.getAddress();
            int port = p.getPort();
            if (raw.trim().isEmpty()) continue;
            try {
                io.execute(() -> handle(Msg.parse(raw), raw, from, port));
            } catch (RuntimeException e) {
                return;
            }
        }
    }

    private void handle(Msg m, String raw, InetAddress from, int port) {
        Call c = null;
        for (Call x : calls.values()) if (x.callId.equals(m.get("Call-ID"))) c = x;
        if (m.isResponse()) {
            if (m.get("Call-ID").equals(regCallId)) onRegisterResponse(m, raw);
            else if (c != null) onCallResponse(c, m, raw);
            return;
        }
        String method = m.start.split(" ")[0];
        if (method.equals("INVITE") && c == null) {
            onIncoming(m, raw, from, port);
        } else if (method.equals("INVITE")) {
            reply(m, 200, "OK", c.tag, contact() + "\r\nContent-Type: application/sdp", sdp("sendrecv"), from, port);
        } else if (method.equals("BYE") || method.equals("CANCEL")) {
            reply(m, c == null ? 481 : 200, c == null ? "Call/Transaction Does Not Exist" : "OK", null, null, null, from, port);
            if (c == null) return;
            if (method.equals("CANCEL") && c.incoming && !c.answered) {
                reply(c.invite, 487, "Request Terminated", c.tag, null, null, c.peer, c.peerPort);
            }
            long id = c.id;
            calls.remove(id);
            post(l -> l.onInviteClosed(id, raw));
        } else if (!method.equals("ACK")) {
            reply(m, 200, "OK", null, null, null, from, port);
        }
    }

    private void onRegisterResponse(Msg m, String raw) {
        int code = m.code();
        if (code < 200) return;
        String challenge = m.get("WWW-Authenticate");
        if ((code == 401 || code == 407) && !challenge.isEmpty() && !authTried) {
            String uri = "sip:" + domain;
            String realm = param(challenge, "realm"), nonce = param(challenge, "nonce");
            String ha1 = md5(authName + ":" + realm + ":" + password), ha2 = md5("REGISTER:" + uri);
            register(sentExpires, "Digest username=\"" + authName + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                    + "\", uri=\"" + uri + "\", response=\"" + md5(ha1 + ":" + nonce + ":" + ha2) + "\", algorithm=MD5");
            return;
        }
        if (sentExpires == 0) return;
        String reason = m.reason();
        if (code < 300) {
            int expires = regExpires;
            String header = m.get("Expires");
            if (!header.isEmpty()) {
                try {
                    expires = Math.max(10, Integer.parseInt(header.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
            cancelRefresh();
            refresh = io.schedule(() -> register(regExpires, null), expires * 4L / 5, TimeUnit.SECONDS);
            post(l -> l.onRegisterSuccess(reason, code, raw));
        } else {
            post(l -> l.onRegisterFailure(reason, code, raw));
        }
    }

    private void onCallResponse(Call c, Msg m, String raw) {
        int code = m.code();
        if (!m.get("CSeq").replaceAll("\\s+", " ").equals(c.inviteCseq + " INVITE")) return;
        String to = m.get("To");
        if (!c.answered && to.contains("tag=")) c.remote = to;
        if (code >= 200) {
            send(request("ACK", c.target, c.callId, c.inviteCseq, c.local, to, null, null,
                    code < 300 ? branch() : c.inviteBranch));
        }
        if (c.answered) return; // a hold/unhold re-INVITE
        long id = c.id;
        String reason = m.reason();
        if (code == 100) {
            post(l -> l.onInviteTrying(id));
        } else if (code == 183) {
            boolean early = !m.body.isEmpty();
            post(l -> l.onInviteSessionProgress(id, "PCMA", "", early, true, false, raw));
        } else if (code < 200) {
            post(l -> l.onInviteRinging(id, reason, code, raw));
        } else if (code < 300) {
            c.answered = true;
            String caller = "sip:" + user + "@" + domain;
            post(l -> {
                l.onInviteAnswered(id, "", caller, "", c.target, "PCMA", "", true, false, raw);
                l.onInviteConnected(id);
            });
        } else {
            calls.remove(id);
            post(l -> l.onInviteFailure(id, reason, code, raw));
        }
    }

    private void onIncoming(Msg m, String raw, InetAddress from, int port) {
        Call c = new Call(nextId.getAndIncrement(), m.get("Call-ID"), true);
        c.invite = m;
        c.peer = from;
        c.peerPort = port;
        String fromHeader = m.get("From"), toHeader = m.get("To");
        c.local = toHeader + ";tag=" + c.tag;
        c.remote = fromHeader;
        c.target = uri(m.get("Contact").isEmpty() ? fromHeader : m.get("Contact"));
        calls.put(c.id, c);
        reply(m, 180, "Ringing", c.tag, null, null, from, port);
        post(l -> l.onInviteIncoming(c.id, displayName(fromHeader), uri(fromHeader), displayName(toHeader), uri(toHeader),
                "PCMA", "", true, false, raw));
    }

    // ---- messages --------------------------------------------------------------------------------

    private String request(String method, String uri, String callId, int cseq, String from, String to, String extra,
            String body) {
        return request(method, uri, callId, cseq, from, to, extra, body, branch());
    }

    private String request(String method, String uri, String callId, int cseq, String from, String to, String extra,
            String body, String branch) {
        StringBuilder b = new StringBuilder(method).append(' ').append(uri).append(" SIP/2.0\r\n")
                .append("Via: SIP/2.0/UDP ").append(localHost()).append(':').append(localPort()).append(";branch=")
                .append(branch).append(";rport\r\nMax-Forwards: 70\r\nFrom: ").append(from).append("\r\nTo: ").append(to)
                .append("\r\nCall-ID: ").append(callId).append("\r\nCSeq: ").append(cseq).append(' ').append(method)
                .append("\r\n").append(contact()).append("\r\nUser-Agent: ").append(agent).append("\r\n");
        synchronized (extraHeaders) {
            for (String[] h : extraHeaders) {
                if (h[0].equalsIgnoreCase("ALL") || h[0].equalsIgnoreCase(method)) b.append(h[1]).append(": ").append(h[2]).append("\r\n");
            }
        }
        if (extra != null) b.append(extra).append("\r\n");
        return finish(b, body);
    }

    private void reply(Msg req, int code, String reason, String toTag, String extra, String body, InetAddress to, int port) {
        StringBuilder b = new StringBuilder("SIP/2.0 ").append(code).append(' ').append(reason).append("\r\n");
        for (String via : req.all("Via")) b.append("Via: ").append(via).append("\r\n");
        String toHeader = req.get("To");
        if (toTag != null && !toHeader.contains("tag=")) toHeader += ";tag=" + toTag;
        b.append("From: ").append(req.get("From")).append("\r\nTo: ").append(toHeader).append("\r\nCall-ID: ")
                .append(req.get("Call-ID")).append("\r\nCSeq: ").append(req.get("CSeq")).append("\r\n");
        if (extra != null) b.append(extra).append("\r\n");
        send(finish(b, body), to, port);
    }

    private static String finish(StringBuilder b, String body) {
        String text = body == null ? "" : body;
        return b.append("Content-Length: ").append(text.getBytes(StandardCharsets.UTF_8).length).append("\r\n\r\n")
                .append(text).toString();
    }

    private String sdp(String direction) {
        StringBuilder formats = new StringBuilder();
        synchronized (audioCodecs) {
            for (int codec : audioCodecs) formats.append(' ').append(codec);
        }
        return "v=0\r\no=- 1 1 IN IP4 " + localHost() + "\r\ns=-\r\nc=IN IP4 " + localHost() + "\r\nt=0 0\r\nm=audio "
                + (localPort() + 2) + " RTP/AVP" + formats + "\r\na=" + direction + "\r\n";
    }

    private String contact() {
        return "Contact: <sip:" + user + "@" + localHost() + ":" + localPort() + ">";
    }

    private void send(String text) {
        try {
            if (serverAddress == null) serverAddress = InetAddress.getByName(server);
        } catch (IOException e) {
            return;
        }
        send(text, serverAddress, serverPort);
    }

    private void send(String text, InetAddress to, int port) {
        DatagramSocket s = socket;
        if (s == null || to == null) return;
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        try {
            s.send(new DatagramPacket(bytes, bytes.length, to, port));
        } catch (IOException ignored) {
            // UDP: a lost packet shows as a missing answer.
        }
    }

    private String localHost() {
        if (localHost == null && server != null) {
            try (DatagramSocket probe = new DatagramSocket()) {
                probe.connect(InetAddress.getByName(server), serverPort);
                localHost = probe.getLocalAddress().getHostAddress();
            } catch (IOException e) {
                return "127.0.0.1";
            }
        }
        return localHost == null ? "127.0.0.1" : localHost;
    }

    private int localPort() {
        DatagramSocket s = socket;
        return s == null ? 0 : s.getLocalPort();
    }

    private void cancelRefresh() {
        if (refresh != null) refresh.cancel(false);
        refresh = null;
    }

    private void post(Consumer<OnPortSIPEvent> event) {
        main.post(() -> {
            OnPortSIPEvent l = listener;
            if (l != null) event.accept(l);
        });
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile(name + "\\s*=\\s*\"?([^\",]*)\"?").matcher(header);
        return m.find() ? m.group(1) : "";
    }

    private static String uri(String header) {
        int a = header.indexOf('<'), b = header.indexOf('>');
        return a >= 0 && b > a ? header.substring(a + 1, b) : header.split(";")[0].trim();
    }

    private static String displayName(String header) {
        int a = header.indexOf('<');
        return a > 0 ? header.substring(0, a).replace("\"", "").trim() : "";
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String branch() {
        return "z9hG4bK" + rand();
    }

    private static String rand() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A parsed SIP message: start line, headers in order, body. */
    private static final class Msg {
        String start, body = "";
        final List<String[]> headers = new ArrayList<>();

        static Msg parse(String text) {
            Msg m = new Msg();
            int cut = text.indexOf("\r\n\r\n");
            if (cut >= 0) m.body = text.substring(cut + 4);
            String[] lines = (cut >= 0 ? text.substring(0, cut) : text).split("\r?\n");
            m.start = lines[0].trim();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) m.headers.add(new String[] {lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim()});
            }
            return m;
        }

        boolean isResponse() {
            return start.startsWith("SIP/2.0");
        }

        int code() {
            return Integer.parseInt(start.split(" ")[1]);
        }

        String reason() {
            String[] parts = start.split(" ", 3);
            return parts.length > 2 ? parts[2] : "";
        }

        String get(String name) {
            for (String[] h : headers) if (h[0].equalsIgnoreCase(name)) return h[1];
            return "";
        }

        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String[] h : headers) if (h[0].equalsIgnoreCase(name)) out.add(h[1]);
            return out;
        }
    }
}
