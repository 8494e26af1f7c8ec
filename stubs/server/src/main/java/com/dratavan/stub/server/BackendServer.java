// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// One process on 127.0.0.1: the HTTP API under /api/, the billing stand-in under /stub/, and a UDP SIP
// registrar (SipServer); on a port of its own, with TLS, the stand-in for Branch's link API (BranchServer).
// State is in memory behind one lock (the Store's monitor).
package com.dratavan.stub.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** One code "sent" by the SMS/WhatsApp stand-in. */
    public record Otp(String msisdn, String platform, String code, String text, Instant sentAt) {}

    static final int PUBLIC = 0, AUTH = 1, LENIENT = 2;
    private record Route(int access, Http.Handler handler) {}

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final SipServer sip;
    private final Billing billing;
    private final BranchServer branch;
    private final Map<String, Route> routes = new HashMap<>();
    private volatile boolean quiet;

    private BackendServer(int httpPort, int sipPort) throws IOException {
        // Every listener is bound to the loopback address, so nothing outside this machine can
        // reach the server.
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        store = new Store(new Catalog());
        billing = new Billing(store);
        sip = new SipServer(store, loopback, sipPort);
        store.sipPort = sip.port();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        branch = new BranchServer(loopback, pool);
        http.createContext("/", this::handle);
        AccountApi.register(this);
        PlanApi.register(this);
        WalletApi.register(this, billing);
        http.start();
    }

    /** Starts the server on 127.0.0.1; 0 picks a free port. */
    public static BackendServer start(int httpPort, int sipPort) {
        try { return new BackendServer(httpPort, sipPort); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) throws InterruptedException {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : env("STUB_HTTP_PORT", "8080"));
        int sipPort = Integer.parseInt(args.length > 1 ? args[1] : env("STUB_SIP_PORT", "5060"));
        BackendServer s = start(httpPort, sipPort);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("backend stub: HTTP port " + s.httpPort() + " (" + s.baseUrl() + "), SIP port " + s.sipPort() + " (udp), Branch stand-in " + s.branch().url());
        Thread.currentThread().join();
    }

    private static String env(String k, String d) { String v = System.getenv(k); return v == null || v.isEmpty() ? d : v; }

    void route(String method, String path, int access, Http.Handler h) { routes.put(method + " " + path, new Route(access, h)); }

    void log(String s) { if (!quiet) System.out.println("[stub] " + s); }

    // ---- HTTP dispatch --------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Http.Res res;
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) res = api(ex, path.substring(5).replaceAll("/+$", ""), body);
            else if (path.startsWith("/stub/")) {
                String host = ex.getRequestHeaders().getFirst("Host");
                res = billing.web(ex.getRequestMethod(), path, host == null ? "127.0.0.1:" + httpPort() : host);
            } else if (path.startsWith("/storage/")) {
                Store.Blob b;
                synchronized (store) { b = store.blobs.get(path); }
                res = b == null ? Http.Res.json(404, Http.obj("code", 404, "message", "not found")) : new Http.Res(200, b.type, b.data);
            } else if (path.startsWith("/static/")) res = new Http.Res(200, "image/png", PNG);
            else res = Http.Res.json(404, Http.obj("code", 404, "message", "not found"));
        } catch (Exception e) {
            e.printStackTrace();
            res = Http.Res.json(500, Http.obj("code", 5000, "message", String.valueOf(e)));
        }
        log(ex.getRequestMethod() + " " + path + " -> " + res.status);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(res.body); }
    }

    private Http.Res api(HttpExchange ex, String rel, byte[] body) {
        Route route = routes.get(ex.getRequestMethod() + " " + rel);
        if (route == null) {
            boolean other = routes.containsKey("GET " + rel) || routes.containsKey("POST " + rel);
            return Http.Res.json(other ? 405 : 404, Http.obj("code", other ? 405 : 404, "message", "no route " + rel));
        }
        Http.Req req = new Http.Req(ex.getRequestMethod(), rel, ex.getRequestHeaders(), ex.getRequestURI().getRawQuery());
        try { req.parseBody(body); } catch (RuntimeException e) { return Http.Res.json(400, Http.obj("code", 400, "message", "bad body")); }
        synchronized (store) {
            req.user = store.userByToken(token(ex.getRequestHeaders().getFirst("Authorization")));
            if (route.access == AUTH && req.user == null)
                return Http.Res.json(401, Http.obj("code", 401, "message", "Unauthenticated"));
            try {
                Object out = route.handler.handle(req);
                return out instanceof Http.Res ? (Http.Res) out : Http.Res.json(200, (JsonElement) out);
            } catch (Http.ApiError e) {
                return Http.Res.json(e.code == 401 ? 401 : 200, Http.obj("code", e.code, "message", e.getMessage()));
            }
        }
    }

    /** "Bearer <t>" with any case and spacing; a bare token is accepted too. */
    static String token(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "bearer", 0, 6)) t = t.substring(6).trim();
        return t.isEmpty() ? null : t;
    }

    // ---- lifecycle ------------------------------------------------------------------------------

    public int httpPort() { return http.getAddress().getPort(); }
    public int sipPort() { return sip.port(); }
    /** The Retrofit base URL: http://127.0.0.1:port/api/ */
    public String baseUrl() { return rootUrl() + "/api/"; }
    public String rootUrl() { return "http://127.0.0.1:" + httpPort(); }
    public void quiet(boolean quiet) { this.quiet = quiet; sip.quiet = quiet; }

    public void stop() {
        http.stop(0);
        branch.stop();
        pool.shutdownNow();
        sip.close();
    }

    // ---- test-facing accessors ------------------------------------------------------------------

    public Billing billing() { return billing; }
    public SipServer sip() { return sip; }
    public BranchServer branch() { return branch; }

    /** Every code the SMS/WhatsApp stand-in has sent, oldest first. */
    public List<Otp> outbox() { synchronized (store) { return new ArrayList<>(store.outbox); } }

    /** The newest code sent to this number (any format: "+44 7700…", "447700…"), or null. */
    public String lastOtp(String msisdn) {
        String d = Catalog.digits(msisdn);
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--)
                if (Catalog.digits(store.outbox.get(i).msisdn()).equals(d)) return store.outbox.get(i).code();
        }
        return null;
    }

    /** Adds an in-app notification for the user; returns its id. */
    public int pushNotification(String msisdn, String title, String body, String target) {
        synchronized (store) { return store.notify(store.mustUser(msisdn), title, body, target).id; }
    }

    /** Credits the wallet (history "001 - Credit"). */
    public void credit(String msisdn, String amount) {
        synchronized (store) { store.credit(store.mustUser(msisdn), new BigDecimal(amount), "001 - Credit", "Credit added by test"); }
    }

    /** Wallet balance with 2 decimals. */
    public String balance(String msisdn) { synchronized (store) { return Store.fmt2(store.mustUser(msisdn).balance); } }

    public String loginId(String msisdn) { synchronized (store) { return store.mustUser(msisdn).login; } }
    public String sipPassword(String msisdn) { synchronized (store) { return store.mustUser(msisdn).sipPassword; } }
    public String authToken(String msisdn) { synchronized (store) { return store.mustUser(msisdn).token; } }

    /** Marks the user's email verified (the email-link stand-in). */
    public void confirmEmail(String msisdn) { synchronized (store) { store.mustUser(msisdn).emailVerified = true; } }

    /** Moves the server clock forward (plan expiry/renewal, OTP expiry, streaks). */
    public void advanceClock(Duration d) { synchronized (store) { store.clockOffset = store.clockOffset.plus(d); } }

    /** Events posted to v6/event/create, oldest first. */
    public List<Map<String, String>> events() { synchronized (store) { return new ArrayList<>(store.events); } }
}
