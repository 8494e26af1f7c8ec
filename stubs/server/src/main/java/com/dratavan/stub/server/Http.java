// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// Request parsing (query, form-urlencoded, JSON body, multipart) and JSON helpers.
package com.dratavan.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {}

    /** An app-level error: HTTP 200 with {"code": code, "message": message}. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** A handler's reply when it is not plain JSON with HTTP 200. */
    static final class Res {
        final int status; final String type; final byte[] body;
        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
        static Res html(String s) { return new Res(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    interface Handler { Object handle(Req r); }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static final class Req {
        final String method, path;
        final Headers headers;
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        JsonObject json;
        final List<Part> parts = new ArrayList<>();
        Store.User user;

        Req(String method, String path, Headers headers, String rawQuery) {
            this.method = method; this.path = path; this.headers = headers;
            this.query = parseUrlEncoded(rawQuery);
        }

        /** Form field, else query parameter; "" counts as absent. */
        String str(String k) {
            String v = form.get(k);
            if (v == null) v = query.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }
        String need(String k) {
            String v = str(k);
            if (v == null) throw new ApiError(4000, k + " is required");
            return v;
        }
        boolean bool(String k) {
            String v = str(k);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }
        Integer integer(String k) {
            String v = str(k);
            if (v == null) return null;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { return null; }
        }
        Part part(String name) {
            for (Part p : parts) if (name.equals(p.name)) return p;
            return parts.isEmpty() ? null : parts.get(0);
        }
        Store.User user() {
            if (user == null) throw new ApiError(401, "Unauthenticated");
            return user;
        }

        void parseBody(byte[] body) {
            String ct = headers.getFirst("Content-Type");
            if (ct == null || body.length == 0) return;
            String lc = ct.toLowerCase();
            if (lc.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
            } else if (lc.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (lc.startsWith("multipart/")) {
                int i = lc.indexOf("boundary=");
                if (i < 0) return;
                String b = ct.substring(i + 9).split(";")[0].trim();
                if (b.startsWith("\"")) b = b.substring(1, b.length() - 1);
                parseMultipart(body, b);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                Part p = new Part();
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String l = line.toLowerCase();
                    if (l.startsWith("content-disposition:")) {
                        p.name = param(line, "name");
                        p.filename = param(line, "filename");
                    } else if (l.startsWith("content-type:")) {
                        p.contentType = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the delimiter
                p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                if (p.filename == null && p.name != null) form.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                else parts.add(p);
                pos = next;
            }
        }

        private static String param(String header, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("(?i)(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(header.substring(header.indexOf(':') + 1));
            return m.find() ? m.group(1) : null;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonElement tree(Object o) { return o == null ? JsonNull.INSTANCE : GSON.toJsonTree(o); }

    static JsonObject ok(String message, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("code", 2000);
        if (!o.has("message")) o.addProperty("message", message);
        return o;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
