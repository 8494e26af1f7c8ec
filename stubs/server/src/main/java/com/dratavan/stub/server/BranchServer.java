// Stand-in replacement for Branch's API (the link and attribution service that the app's Branch SDK,
// io.branch.sdk.android:library 5.2.0, calls), used for runs and tests (not Branch's server); written from what
// that SDK sends and reads. The SDK takes only an https:// base URL (Branch.setAPIUrl, joined with "v1/url" and
// the like), so it listens with TLS on its own port of 127.0.0.1, with a certificate for 127.0.0.1 made at start
// (trust() trusts it). Only its part that the app uses:
// - POST v1/url: the link data the app sends ("data": the link's parameters, referID among them); answers
//   {"url": <this server>/l/<id>}, a link that keeps that data.
// - GET l/<id>: a click on the link, as a browser makes it; remembered for the machine (address) that clicked.
// - POST v1/install, v1/open: the session that initSession opens; answered with the data of the link last
//   clicked on the same machine, once, as Branch matches a click to the install ("+clicked_branch_link": true),
//   or with no link data. Other paths (events, close) answer 404, which the SDK only logs.
package com.dratavan.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BranchServer {
    private static final char[] PASS = "stub-branch".toCharArray();

    private final HttpsServer https;
    private final KeyStore keys;
    private final Map<String, JsonObject> links = new HashMap<>();
    private final Map<InetAddress, String> clicks = new HashMap<>();

    BranchServer(InetAddress host, Executor pool) throws IOException {
        try {
            keys = certificate();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASS);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(host, 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (GeneralSecurityException | InterruptedException e) { throw new IOException(e); }
        https.setExecutor(pool);
        https.createContext("/", this::handle);
        https.start();
    }

    /** A key pair and a self-signed certificate for 127.0.0.1, made by the JDK's keytool. */
    private static KeyStore certificate() throws IOException, GeneralSecurityException, InterruptedException {
        Path file = Files.createTempDirectory("stub-branch").resolve("keys.p12");
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", new String(PASS),
                "-alias", "stub", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "30")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) { ks.load(in, PASS); }
        Files.delete(file);
        Files.delete(file.getParent());
        return ks;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] in = ex.getRequestBody().readAllBytes();
        JsonObject body = in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        InetAddress machine = ex.getRemoteAddress().getAddress();
        Http.Res res;
        synchronized (this) {
            if (path.equals("v1/url")) {
                res = Http.Res.json(200, Http.obj("url", link(body.getAsJsonObject("data"))));
            } else if (path.startsWith("l/") && links.containsKey(url() + path)) {
                clicks.put(machine, url() + path);
                res = Http.Res.html("<!doctype html><title>Invite</title><p>Open the app to accept the invite.</p>");
            } else if (path.equals("v1/install") || path.equals("v1/open")) {
                String clicked = clicks.remove(machine);
                JsonObject data = clicked == null ? new JsonObject() : links.get(clicked).deepCopy();
                data.addProperty("+clicked_branch_link", clicked != null);
                data.addProperty("+is_first_session", path.equals("v1/install"));
                if (clicked != null) data.addProperty("~referring_link", clicked);
                String device = body.has("randomized_device_token") ? body.get("randomized_device_token").getAsString() : Store.alnum(18);
                String bundle = body.has("randomized_bundle_token") ? body.get("randomized_bundle_token").getAsString() : Store.alnum(18);
                res = Http.Res.json(200, Http.obj("session_id", Store.alnum(18), "randomized_device_token", device,
                        "randomized_bundle_token", bundle, "link", url() + "a/" + bundle, "data", data.toString()));
            } else res = Http.Res.json(404, Http.obj("code", 404, "message", "not found"));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(res.body); }
    }

    /** The base URL that the SDK takes (Branch.setAPIUrl): https://127.0.0.1:port/ */
    public String url() { return "https://127.0.0.1:" + https.getAddress().getPort() + "/"; }

    /** A context that trusts this server's certificate, for clients that are to reach it. */
    public SSLContext trust() {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("stub", keys.getCertificate("stub"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, tmf.getTrustManagers(), null);
            return ssl;
        } catch (GeneralSecurityException | IOException e) { throw new IllegalStateException(e); }
    }

    /** Makes a short link that keeps [data], as v1/url does; returns its URL. */
    public synchronized String link(JsonObject data) {
        String url = url() + "l/" + Store.alnum(10);
        links.put(url, data == null ? new JsonObject() : data);
        return url;
    }

    /** The data that the link [url] keeps, or null for no link of this server. */
    public synchronized JsonObject data(String url) { return links.get(url); }

    void stop() { https.stop(0); }
}
