// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// A tiny SIP registrar and call peer over UDP on 127.0.0.1 (wire format: stubs/server/SIP.md).
// It carries no media; calls are rated only through v6/save/cdr.
package com.dratavan.stub.server;

import com.dratavan.stub.server.Store.User;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single reader thread takes each non-blank UDP datagram, parses it into a Msg with compact
 * header names expanded, and dispatches requests and responses under the server's lock; scheduled
 * answers and the public test methods take the same lock. REGISTER is challenged with a digest
 * nonce, checked against the user's SIP password in Store, and kept per login with an expiry. An
 * INVITE from a registered login is accepted only for a rated number when the balance is positive
 * or a plan covers it, and is then answered after answerDelayMillis. callUser, hangUp and answer
 * drive calls from the far side, and lastIncomingResult reports how the app answered
 * server-initiated calls.
 */
public final class SipServer implements AutoCloseable {
    /** A read-only view of one call. direction: "out" (the app called) or "in" (the server called the app). */
    public record CallInfo(String callId, String loginId, String number, String direction, String state, boolean onHold, String dtmf) {}

    static final String REALM = "dratavan";
    private static final Map<String, String> COMPACT = Map.of("i", "call-id", "f", "from", "t", "to", "v", "via",
            "m", "contact", "l", "content-length", "c", "content-type");

    private static final class Msg {
        String start, body = "";
        final List<String[]> headers = new ArrayList<>();

        static Msg parse(String text) {
            Msg m = new Msg();
            int cut = text.indexOf("\r\n\r\n"), skip = 4;
            if (cut < 0) { cut = text.indexOf("\n\n"); skip = 2; }
            String head = cut < 0 ? text : text.substring(0, cut);
            if (cut >= 0) m.body = text.substring(cut + skip);
            String[] lines = head.split("\r?\n");
            m.start = lines[0].trim();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c <= 0) continue;
                String name = lines[i].substring(0, c).trim().toLowerCase();
                m.headers.add(new String[] {COMPACT.getOrDefault(name, name), lines[i].substring(c + 1).trim()});
            }
            return m;
        }
        boolean response() { return start.startsWith("SIP/2.0"); }
        String method() { return start.split(" ")[0].toUpperCase(); }
        String uri() { String[] p = start.split(" "); return p.length > 1 ? p[1] : ""; }
        int status() { return Integer.parseInt(start.split(" ")[1]); }
        String h(String name) { for (String[] h : headers) if (h[0].equals(name)) return h[1]; return null; }
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String[] h : headers) if (h[0].equals(name)) out.add(h[1]);
            return out;
        }
        String cseqMethod() { String c = h("cseq"); return c == null ? "" : c.replaceAll("^\\d+\\s+", "").trim().toUpperCase(); }
    }

    private static final class Call {
        String id, login, number, direction, state = "ringing", localHdr, remoteHdr, peerUri, branch;
        InetSocketAddress peer; Msg invite; int cseq = 1; boolean hold;
        final StringBuilder dtmf = new StringBuilder(); ScheduledFuture<?> answer;
    }

    private record Reg(InetSocketAddress addr, String contact, long expiresAt) {}

    private final Store store;
    private final DatagramSocket sock;
    private final Thread reader;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-sip-timer"); t.setDaemon(true); return t;
    });
    private final Map<String, Reg> regs = new HashMap<>();
    private final Set<String> nonces = new HashSet<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, String> incoming = new HashMap<>();
    private long answerDelayMillis = 200;
    volatile boolean quiet;

    SipServer(Store store, InetAddress bind, int port) throws IOException {
        this.store = store;
        sock = new DatagramSocket(new InetSocketAddress(bind, port));
        reader = new Thread(this::loop, "stub-sip");
        reader.setDaemon(true);
        reader.start();
    }

    public int port() { return sock.getLocalPort(); }

    @Override public void close() { sock.close(); timer.shutdownNow(); }

    private void loop() {
        byte[] buf = new byte[65535];
        while (!sock.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                sock.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                if (text.isBlank()) continue; // keep-alive
                Msg m = Msg.parse(text);
                log("<- " + m.start + " from " + p.getSocketAddress());
                synchronized (this) {
                    if (m.response()) onResponse(m);
                    else onRequest(m, (InetSocketAddress) p.getSocketAddress());
                }
            } catch (Exception e) {
                if (!sock.isClosed()) System.err.println("[stub sip] " + e);
            }
        }
    }

    private void log(String s) { if (!quiet) System.out.println("[stub sip] " + s); }

    private void send(InetSocketAddress to, String msg) {
        try {
            byte[] b = msg.getBytes(StandardCharsets.UTF_8);
            sock.send(new DatagramPacket(b, b.length, to));
            log("-> " + msg.substring(0, msg.indexOf('\r')) + " to " + to);
        } catch (IOException e) {
            System.err.println("[stub sip] send failed: " + e);
        }
    }

    // ---- message building -----------------------------------------------------------------------

    private String response(Msg req, int code, String reason, String toTag, String body, String... extra) {
        StringBuilder b = new StringBuilder("SIP/2.0 ").append(code).append(' ').append(reason).append("\r\n");
        for (String v : req.all("via")) b.append("Via: ").append(v).append("\r\n");
        String to = req.h("to");
        if (toTag != null && code > 100 && to != null && !to.contains("tag=")) to += ";tag=" + toTag;
        b.append("From: ").append(req.h("from")).append("\r\nTo: ").append(to).append("\r\nCall-ID: ").append(req.h("call-id"))
                .append("\r\nCSeq: ").append(req.h("cseq")).append("\r\nServer: dratavan-stub\r\n");
        return finish(b, body, extra);
    }

    private String request(String method, Call c, int cseq, String branch, String body, String... extra) {
        StringBuilder b = new StringBuilder(method).append(' ').append(c.peerUri).append(" SIP/2.0\r\n")
                .append("Via: SIP/2.0/UDP 127.0.0.1:").append(port()).append(";branch=").append(branch).append(";rport\r\n")
                .append("Max-Forwards: 70\r\nFrom: ").append(c.localHdr).append("\r\nTo: ").append(c.remoteHdr)
                .append("\r\nCall-ID: ").append(c.id).append("\r\nCSeq: ").append(cseq).append(' ').append(method)
                .append("\r\nUser-Agent: dratavan-stub\r\n");
        return finish(b, body, extra);
    }

    private static String finish(StringBuilder b, String body, String... extra) {
        for (String e : extra) b.append(e).append("\r\n");
        String bd = body == null ? "" : body;
        // Any non-empty body is labelled application/sdp; this stub sends no other content type.
        if (!bd.isEmpty()) b.append("Content-Type: application/sdp\r\n");
        return b.append("Content-Length: ").append(bd.getBytes(StandardCharsets.UTF_8).length).append("\r\n\r\n").append(bd).toString();
    }

    private String sdp(String direction) {
        return "v=0\r\no=dratavan 1 1 IN IP4 127.0.0.1\r\ns=stub\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n"
                + "m=audio " + (port() + 2) + " RTP/AVP 0 8 18 101\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\n"
                + "a=rtpmap:18 G729/8000\r\na=rtpmap:101 telephone-event/8000\r\na=" + direction + "\r\n";
    }

    private static String userPart(String hdrOrUri) {
        Matcher m = Pattern.compile("sips?:([^@;>\\s]+)@").matcher(hdrOrUri == null ? "" : hdrOrUri);
        return m.find() ? m.group(1) : "";
    }

    private static String uriOf(String contact) {
        if (contact == null) return null;
        int a = contact.indexOf('<'), b = contact.indexOf('>');
        return a >= 0 && b > a ? contact.substring(a + 1, b) : contact.split(";")[0].trim();
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- requests from the client ---------------------------------------------------------------

    private void onRequest(Msg m, InetSocketAddress from) {
        Call c = calls.get(m.h("call-id"));
        switch (m.method()) {
            case "REGISTER" -> register(m, from);
            case "INVITE" -> {
                if (c == null) invite(m, from);
                else if ("active".equals(c.state)) {
                    c.hold = m.body.contains("a=sendonly") || m.body.contains("a=inactive");
                    send(from, response(m, 200, "OK", null, sdp(c.hold ? "recvonly" : "sendrecv")));
                } else send(from, response(m, 491, "Request Pending", null, null));
            }
            // ACK is dropped with no state change; an outgoing call already became active when its
            // 200 OK was sent.
            case "ACK" -> { }
            case "BYE" -> {
                if (c != null) c.state = "ended";
                send(from, response(m, 200, "OK", null, null));
            }
            case "CANCEL" -> {
                send(from, response(m, 200, "OK", null, null));
                if (c != null && "ringing".equals(c.state) && "out".equals(c.direction)) {
                    c.state = "cancelled";
                    if (c.answer != null) c.answer.cancel(false);
                    send(c.peer, response(c.invite, 487, "Request Terminated", c.branch, null));
                }
            }
            case "INFO" -> {
                Matcher d = Pattern.compile("(?i)signal\\s*=\\s*(\\S)").matcher(m.body);
                if (c != null && d.find()) c.dtmf.append(d.group(1));
                send(from, response(m, 200, "OK", null, null));
            }
            case "OPTIONS" -> send(from, response(m, 200, "OK", null, null));
            default -> send(from, response(m, 405, "Method Not Allowed", null, null,
                    "Allow: REGISTER, INVITE, ACK, BYE, CANCEL, INFO, OPTIONS"));
        }
    }

    private void register(Msg m, InetSocketAddress from) {
        String auth = m.h("authorization");
        Map<String, String> a = new HashMap<>();
        if (auth != null) {
            Matcher p = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]+))").matcher(auth.replaceFirst("(?i)^digest\\s+", ""));
            while (p.find()) a.put(p.group(1).toLowerCase(), p.group(2) != null ? p.group(2) : p.group(3));
        }
        if (auth == null || !nonces.contains(a.get("nonce"))) {
            String nonce = Store.hex(32);
            nonces.add(nonce);
            send(from, response(m, 401, "Unauthorized", Store.alnum(8), null,
                    "WWW-Authenticate: Digest realm=\"" + REALM + "\", nonce=\"" + nonce + "\", algorithm=MD5"));
            return;
        }
        String login = a.get("username");
        BigDecimal balance = null;
        String currency = null;
        synchronized (store) {
            User u = store.userByLogin(login);
            if (u != null) {
                String ha1 = md5(login + ":" + a.getOrDefault("realm", REALM) + ":" + u.sipPassword);
                String ha2 = md5("REGISTER:" + a.get("uri"));
                // The challenge offers no qop, so the expected response uses the plain digest form
                // without nc or cnonce.
                if (md5(ha1 + ":" + a.get("nonce") + ":" + ha2).equalsIgnoreCase(a.get("response"))) {
                    balance = u.balance; currency = u.currency;
                }
            }
        }
        if (balance == null) { send(from, response(m, 403, "Forbidden", Store.alnum(8), null)); return; }
        int expires = 3600;
        Matcher e = Pattern.compile("(?i)expires\\s*=\\s*(\\d+)").matcher(m.h("contact") == null ? "" : m.h("contact"));
        if (m.h("expires") != null) expires = Integer.parseInt(m.h("expires").trim());
        else if (e.find()) expires = Integer.parseInt(e.group(1));
        String contact = uriOf(m.h("contact"));
        if (contact == null || contact.equals("*")) contact = "sip:" + login + "@" + from.getHostString() + ":" + from.getPort();
        if (expires == 0) regs.remove(login);
        else regs.put(login, new Reg(from, contact, System.currentTimeMillis() + expires * 1000L));
        send(from, response(m, 200, "OK", Store.alnum(8), null, "Contact: <" + contact + ">;expires=" + expires,
                "Expires: " + expires, "PortaBilling-Info: balance:" + Store.fmt2(balance) + " " + currency));
    }

    private Reg reg(String login) {
        Reg r = regs.get(login);
        if (r != null && r.expiresAt < System.currentTimeMillis()) { regs.remove(login); r = null; }
        return r;
    }

    private void invite(Msg m, InetSocketAddress from) {
        String login = userPart(m.h("from"));
        String tag = Store.alnum(10);
        if (reg(login) == null) { send(from, response(m, 403, "Forbidden", tag, null)); return; }
        String number = Catalog.digits(userPart(m.uri()));
        Catalog.Rate rate = null;
        boolean allowed = false;
        synchronized (store) {
            User u = store.userByLogin(login);
            if (u == null) { send(from, response(m, 403, "Forbidden", tag, null)); return; }
            if (!number.isEmpty()) rate = store.cat.rate(number);
            if (rate != null) allowed = u.balance.signum() > 0 || store.covering(u, rate) != null;
        }
        if (rate == null) { send(from, response(m, 404, "Not Found", tag, null)); return; }
        if (!allowed) { send(from, response(m, 402, "Payment Required", tag, null)); return; }
        Call c = new Call();
        c.id = m.h("call-id"); c.login = login; c.number = number; c.direction = "out"; c.peer = from; c.invite = m;
        c.branch = tag; // our To-tag
        c.localHdr = m.h("to") + ";tag=" + tag; c.remoteHdr = m.h("from");
        c.peerUri = uriOf(m.h("contact")) == null ? "sip:" + login + "@" + from.getHostString() + ":" + from.getPort() : uriOf(m.h("contact"));
        calls.put(c.id, c);
        send(from, response(m, 100, "Trying", null, null));
        send(from, response(m, 180, "Ringing", tag, null));
        if (answerDelayMillis >= 0) c.answer = timer.schedule(() -> answer(c), answerDelayMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized boolean answer(Call c) {
        if (!"ringing".equals(c.state) || !"out".equals(c.direction)) return false;
        c.state = "active";
        send(c.peer, response(c.invite, 200, "OK", c.branch, sdp("sendrecv"), "Contact: <sip:" + c.number + "@127.0.0.1:" + port() + ">"));
        return true;
    }

    // ---- responses from the client (to the server's INVITE/BYE/CANCEL) --------------------------

    private void onResponse(Msg m) {
        Call c = calls.get(m.h("call-id"));
        if (c == null || !"in".equals(c.direction) || !m.cseqMethod().equals("INVITE")) return;
        int code = m.status();
        if (code < 200) { if (code >= 180 && "ringing".equals(c.state)) incoming.put(c.login, "ringing"); return; }
        c.remoteHdr = m.h("to");
        if (code < 300) {
            String contact = uriOf(m.h("contact"));
            if (contact != null) c.peerUri = contact;
            boolean wasRinging = "ringing".equals(c.state);
            send(c.peer, request("ACK", c, 1, "z9hG4bK" + Store.alnum(10), null));
            if (wasRinging) { c.state = "active"; incoming.put(c.login, "accepted"); }
        } else {
            send(c.peer, request("ACK", c, 1, c.branch, null));
            if (!"cancelled".equals(c.state)) {
                c.state = "rejected";
                incoming.put(c.login, code == 486 ? "busy" : code == 603 ? "declined" : code == 487 ? "cancelled" : "rejected:" + code);
            }
        }
    }

    // ---- test-facing ----------------------------------------------------------------------------

    /** Sends an INVITE from fromNumber to the login's registered contact; returns the Call-ID. */
    public synchronized String callUser(String loginId, String fromNumber) {
        Reg r = reg(loginId);
        if (r == null) throw new IllegalStateException(loginId + " is not registered");
        Call c = new Call();
        c.id = Store.alnum(20) + "@127.0.0.1"; c.login = loginId; c.number = Catalog.digits(fromNumber); c.direction = "in";
        c.peer = r.addr(); c.peerUri = r.contact(); c.branch = "z9hG4bK" + Store.alnum(10);
        c.localHdr = "<sip:" + c.number + "@127.0.0.1>;tag=" + Store.alnum(10);
        c.remoteHdr = "<sip:" + loginId + "@127.0.0.1>";
        calls.put(c.id, c);
        incoming.put(loginId, "calling");
        send(c.peer, request("INVITE", c, 1, c.branch, sdp("sendrecv"), "Contact: <sip:" + c.number + "@127.0.0.1:" + port() + ">"));
        return c.id;
    }

    /** calling | ringing | accepted | busy | declined | cancelled | rejected:<code>, or null. */
    public synchronized String lastIncomingResult(String loginId) { return incoming.get(loginId); }

    /**
     * Ends the login's newest live call from the far side: BYE when answered, CANCEL for an unanswered
     * incoming call, 603 Decline for an unanswered outgoing call. False when there is none.
     */
    public synchronized boolean hangUp(String loginId) {
        Call c = live(loginId);
        if (c == null) return false;
        if ("active".equals(c.state)) send(c.peer, request("BYE", c, ++c.cseq, "z9hG4bK" + Store.alnum(10), null));
        else if ("in".equals(c.direction)) {
            send(c.peer, request("CANCEL", c, 1, c.branch, null));
            incoming.put(loginId, "cancelled");
            c.state = "cancelled";
            return true;
        } else {
            if (c.answer != null) c.answer.cancel(false);
            send(c.peer, response(c.invite, 603, "Decline", c.branch, null));
        }
        c.state = "ended";
        return true;
    }

    /** Answers the login's ringing outgoing call now (useful with setAnswerDelayMillis(-1)). */
    public synchronized boolean answer(String loginId) {
        Call c = live(loginId);
        return c != null && answer(c);
    }

    /** Delay before an outgoing call is answered with 200 OK; negative = never (stays ringing). Default 200 ms. */
    public synchronized void setAnswerDelayMillis(long ms) { answerDelayMillis = ms; }

    public synchronized boolean isRegistered(String loginId) { return reg(loginId) != null; }

    /** The UDP source address of the login's last REGISTER, or null. */
    public synchronized InetSocketAddress registeredAddress(String loginId) { Reg r = reg(loginId); return r == null ? null : r.addr(); }

    public synchronized List<CallInfo> calls() {
        List<CallInfo> out = new ArrayList<>();
        for (Call c : calls.values()) out.add(new CallInfo(c.id, c.login, c.number, c.direction, c.state, c.hold, c.dtmf.toString()));
        return out;
    }

    private Call live(String loginId) {
        Call found = null;
        for (Call c : calls.values())
            if (c.login.equals(loginId) && ("ringing".equals(c.state) || "active".equals(c.state))) found = c;
        return found;
    }
}
