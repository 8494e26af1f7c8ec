// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// API.md §1 sign-up/session/device, §2 profile, §8 referrals, §9 notifications, banners, events.
package com.dratavan.stub.server;

import static com.dratavan.stub.server.BackendServer.AUTH;
import static com.dratavan.stub.server.BackendServer.LENIENT;
import static com.dratavan.stub.server.BackendServer.PUBLIC;
import static com.dratavan.stub.server.Http.obj;
import static com.dratavan.stub.server.Http.ok;
import static com.dratavan.stub.server.Http.tree;

import com.dratavan.stub.server.Http.ApiError;
import com.dratavan.stub.server.Http.Req;
import com.dratavan.stub.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {}

    static void register(BackendServer srv) {
        Store s = srv.store;
        srv.route("GET", "v6/approved/countries", PUBLIC, r -> approvedCountries(s));
        srv.route("POST", "v8/signup", PUBLIC, r -> signUp(srv, s, r));
        srv.route("POST", "v8/verify", PUBLIC, r -> verify(s, r));
        srv.route("POST", "v6/authping", AUTH, r -> ok("Token valid"));
        srv.route("POST", "v6/logout", AUTH, r -> { s.tokens.remove(r.user().token); r.user().token = null; return ok("Logged out"); });
        srv.route("POST", "v6/delete/account", AUTH, r -> deleteAccount(s, r.user()));
        srv.route("POST", "v6/user/token", AUTH, r -> {
            r.user().deviceToken = r.need("device_token");
            String voip = r.str("voip_token");
            if (voip != null) r.user().voipToken = voip;
            return ok("Token saved");
        });
        srv.route("POST", "v6/temp/device", PUBLIC, r -> { s.tempDevices.add(r.need("device_token")); return ok("Device saved"); });
        srv.route("GET", "v6/sip/password/update", AUTH, r -> {
            User u = r.user();
            u.sipPassword = Store.alnum(12);
            u.sipUpdated = s.nowTs();
            return ok("SIP password updated", "status", "success", "SipCredential", sip(s, u));
        });
        srv.route("POST", "v6/get/profile/detail", AUTH, r -> {
            User u = r.user();
            return obj("code", 2000, "errorCode", "0", "status", "success", "MSISDN", u.msisdn, "auto_topup", u.autoTopUp,
                    "is_email_verified", u.emailVerified, "User", user(u), "SipCredential", sip(s, u));
        });
        srv.route("POST", "v8/update/profile", AUTH, r -> updateProfile(s, r));
        srv.route("POST", "v6/profile/picture/upload", AUTH, r -> uploadPicture(s, r));
        srv.route("POST", "v6/profile/picture/delete", AUTH, r -> {
            User u = r.user();
            if (u.picture.isEmpty()) throw new ApiError(4000, "No profile picture to remove");
            s.blobs.remove("/" + u.picture);
            u.picture = "";
            return ok("Profile picture removed");
        });
        srv.route("POST", "v6/enable/caller/id", AUTH, r -> { r.user().callerId = true; return ok("Caller ID enabled", "caller_id", true); });
        srv.route("POST", "v6/disable/caller/id", AUTH, r -> { r.user().callerId = false; return ok("Caller ID disabled", "caller_id", false); });

        srv.route("GET", "v6/notifications", AUTH, r -> notifications(s, r.user()));
        srv.route("POST", "v6/read/notification", AUTH, r -> readNotification(s, r));
        srv.route("POST", "v6/clear/notifications", AUTH, r -> {
            if (!s.notes.removeIf(n -> n.userId == r.user().id)) throw new ApiError(4000, "No notifications");
            return ok("Notifications cleared");
        });
        srv.route("GET", "v6/banner", PUBLIC, r -> banners(s));
        srv.route("GET", "v6/flashbanners", AUTH, r -> ok("", "data", s.cat.flashBanners));
        srv.route("POST", "v6/event/create", LENIENT, r -> {
            Map<String, String> e = new LinkedHashMap<>();
            e.put("msisdn", r.user == null ? "" : r.user.msisdn);
            for (String k : new String[] {"name", "device_type", "event_time", "time_zone", "discription"})
                e.put(k, r.str(k) == null ? "" : r.str(k));
            e.put("received_at", s.nowTs());
            s.events.add(e);
            return ok("Event saved");
        });

        srv.route("POST", "v6/get/refer/rewards", AUTH, r -> {
            User u = r.user();
            return ok("", "total", u.bonusTotal, "transferred", u.bonusTransferred, "remaning", u.bonusTotal - u.bonusTransferred);
        });
        srv.route("POST", "v6/get/refer/bonus", AUTH, r -> referredUsers(s, r.user()));
        srv.route("POST", "v6/transfer/refer/bonus", AUTH, r -> transferBonus(s, r));
        srv.route("POST", "v6/get/refer/id", AUTH, r -> ok("", "referId", referCode(s, r.user())));
        srv.route("POST", "v6/refer/id/set", AUTH, r -> setReferrer(s, r));
    }

    // ---- JSON shapes ----------------------------------------------------------------------------

    static JsonObject sip(Store s, User u) {
        return obj("id", u.sipId, "login_id", u.login, "password", u.sipPassword, "server_address", "127.0.0.1",
                "server_port", String.valueOf(s.sipPort), "transport", "udp", "created_at", u.sipCreated, "updated_at", u.sipUpdated);
    }

    /** Every key always present as a string (the app reads them with org.json getString). */
    static JsonObject user(User u) {
        return obj("id", u.id, "name", u.name(), "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "currency", u.currency, "profile_picture", u.picture, "device_token", u.deviceToken,
                "voip_token", u.voipToken, "msisdn", u.msisdn);
    }

    // ---- sign-up and verification ---------------------------------------------------------------

    private static Object approvedCountries(Store s) {
        JsonArray data = new JsonArray();
        for (Catalog.Country c : s.cat.countries)
            if (c.approved) data.add(obj("prefix", c.iso, "name", c.name, "country_code", "+" + c.dial));
        return ok("", "data", data);
    }

    private static Object signUp(BackendServer srv, Store s, Req r) {
        String raw = r.str("msisdn");
        String t = raw == null ? "" : raw.replaceAll("[\\s()\\-.]", "");
        if (t.startsWith("00")) t = "+" + t.substring(2);
        if (!t.matches("\\+\\d{8,15}")) throw new ApiError(4000, "Invalid phone number");
        String d = t.substring(1);
        String cc = Catalog.digits(r.str("countryCode"));
        if (!cc.isEmpty() && !d.startsWith(cc)) throw new ApiError(4000, "Number does not match the country code");
        Catalog.Country c = s.cat.countryByNumber(d);
        if (c == null || !c.approved) throw new ApiError(4001, "Country not approved");
        // Only the presence of reCaptchaToken is checked; the token is never sent to reCAPTCHA for
        // verification, so any non-null value passes.
        if (r.str("reCaptchaToken") == null) throw new ApiError(4010, "reCAPTCHA failed");
        Instant now = s.instant();
        List<Instant> sent = s.sends.computeIfAbsent(d, k -> new ArrayList<>());
        sent.removeIf(i -> i.isBefore(now.minus(Duration.ofHours(1))));
        if (sent.size() >= 5) throw new ApiError(4005, "Too many codes requested; try again later");
        sent.add(now);
        Store.Pending p = new Store.Pending();
        p.msisdn = "+" + d; p.code = Store.random("0123456789", 6); p.expiresAt = now.plus(Duration.ofMinutes(10));
        p.platform = r.str("smsPlatform") == null ? "sms" : r.str("smsPlatform");
        s.pending.put(d, p);
        String text = "Your verification code is " + p.code;
        // No SMS or WhatsApp message leaves the process: the code goes only to the in-memory
        // outbox and the log, where tests read it through BackendServer.lastOtp.
        s.outbox.add(new BackendServer.Otp(p.msisdn, p.platform, p.code, text, now));
        srv.log("OTP outbox: " + p.msisdn + " via " + p.platform + ": " + text);
        return ok("Verification code sent", "msisdn", p.msisdn);
    }

    private static Object verify(Store s, Req r) {
        String d = Catalog.digits(r.need("msisdn"));
        Store.Pending p = s.pending.get(d);
        if (p == null) throw new ApiError(4002, "No code pending for this number; request a new one");
        if (p.expiresAt.isBefore(s.instant())) { s.pending.remove(d); throw new ApiError(4003, "Code expired"); }
        if (p.attempts >= 5) { s.pending.remove(d); throw new ApiError(4004, "Too many wrong attempts; request a new code"); }
        if (!p.code.equals(r.str("verifyCode"))) { p.attempts++; throw new ApiError(4001, "Wrong verification code"); }
        s.pending.remove(d);
        User u = s.userByMsisdn(d);
        boolean created = u == null;
        if (created) {
            u = new User();
            u.id = s.nextId(); u.msisdn = "+" + d; u.iso = s.cat.countryByNumber(d).iso; u.createdAt = s.nowTs();
            s.users.put(u.id, u);
            s.notify(u, "Welcome", "Welcome! Add credit or pick a plan to start calling.", "rates");
        }
        if (u.token != null) s.tokens.remove(u.token); // the old device now gets 401
        u.token = Store.hex(32);
        s.tokens.put(u.token, u.id);
        if (u.login == null) {
            u.sipId = s.nextId(); u.login = d; u.sipPassword = Store.alnum(12); u.sipCreated = u.sipUpdated = s.nowTs();
        }
        if (r.str("device_token") != null) u.deviceToken = r.str("device_token");
        boolean isNew = created || u.firstName.isEmpty();
        return ok("Verified", "status", "success", "Newuser", String.valueOf(isNew), "MSISDN", u.msisdn, "SipCredential", sip(s, u),
                "currency", u.currency, "deletedMsisdn", String.valueOf(s.deletedMsisdns.contains(d)), "authToken", u.token);
    }

    private static Object deleteAccount(Store s, User u) {
        s.refreshSubs(u);
        if (u.balance.signum() > 0) throw new ApiError(4000, "Account has a balance; it cannot be deleted");
        u.deleted = true;
        s.deletedMsisdns.add(Catalog.digits(u.msisdn));
        s.tokens.remove(u.token);
        u.token = null;
        for (Store.Sub sub : s.subs) if (sub.userId == u.id) sub.active = false;
        return ok("Account deleted");
    }

    // ---- profile --------------------------------------------------------------------------------

    private static Object updateProfile(Store s, Req r) {
        User u = r.user();
        String email = r.str("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(4000, "Invalid email");
        for (User o : s.users.values())
            if (o != u && !o.deleted && o.email.equalsIgnoreCase(email)) throw new ApiError(4001, "Email already used");
        boolean changed = !email.equalsIgnoreCase(u.email);
        if (changed && !u.email.isEmpty() && u.emailChangedAt != null
                && Duration.between(u.emailChangedAt, s.instant()).toHours() < 24)
            throw new ApiError(4002, "The email can be changed once a day");
        String cur = r.str("currency");
        if (cur != null && !cur.matches("USD|GBP|EUR")) throw new ApiError(4003, "Unsupported currency");
        if (changed) {
            if (!u.email.isEmpty()) u.emailChangedAt = s.instant(); // the first set does not start the 24 h window
            u.email = email;
            u.emailVerified = false;
        }
        if (r.str("firstName") != null) u.firstName = r.str("firstName");
        if (r.str("lastName") != null) u.lastName = r.str("lastName");
        if (cur != null) u.currency = cur;
        return ok("Profile updated", "User", user(u), "SipCredential", sip(s, u));
    }

    private static Object uploadPicture(Store s, Req r) {
        User u = r.user();
        Http.Part p = r.part("profile_picture");
        if (p == null || p.data.length == 0) throw new ApiError(4000, "profile_picture is required");
        String name = p.filename == null ? "" : p.filename.toLowerCase();
        String ext = name.endsWith(".png") ? "png" : name.endsWith(".webp") ? "webp" : "jpg";
        Store.Blob b = new Store.Blob();
        b.data = p.data;
        b.type = p.contentType != null && p.contentType.startsWith("image/") ? p.contentType : "image/" + (ext.equals("jpg") ? "jpeg" : ext);
        if (!u.picture.isEmpty()) s.blobs.remove("/" + u.picture);
        String path = "/storage/profile/" + u.id + "-" + s.nextId() + "." + ext;
        // The picture is kept only in the in-memory blob map, so it is gone once the process
        // stops.
        s.blobs.put(path, b);
        u.picture = path.substring(1);
        return ok("Profile picture uploaded", "data", obj("image", path));
    }

    // ---- notifications and banners --------------------------------------------------------------

    private static Object notifications(Store s, User u) {
        List<Store.Note> mine = new ArrayList<>();
        boolean unread = false;
        for (int i = s.notes.size() - 1; i >= 0; i--) {
            Store.Note n = s.notes.get(i);
            if (n.userId == u.id) { mine.add(n); unread |= "unread".equals(n.status); }
        }
        return ok("", "notifiaction_status", unread, "data", tree(mine));
    }

    private static Object readNotification(Store s, Req r) {
        Integer id = r.integer("notification_id");
        if (id == null) throw new ApiError(4000, "notification_id is required");
        for (Store.Note n : s.notes) {
            if (n.id != id || n.userId != r.user().id) continue;
            if ("read".equals(n.status)) throw new ApiError(4002, "Already read");
            n.status = "read";
            return ok("Notification marked read", "app_notification_id", n.id, "MSISDN", r.user().msisdn, "id", n.id);
        }
        throw new ApiError(4003, "Notification not found");
    }

    private static Object banners(Store s) {
        JsonArray data = new JsonArray();
        for (JsonObject b : s.cat.banners) {
            int id = b.get("id").getAsInt();
            JsonArray bullets = new JsonArray(), countries = new JsonArray();
            int n = 0;
            for (var v : b.getAsJsonArray("bullets")) bullets.add(obj("id", id * 100 + ++n, "banner_id", id, "value", v.getAsString()));
            for (var v : b.getAsJsonArray("countries")) countries.add(obj("id", id * 100 + ++n, "banner_id", id, "prefix", v.getAsString()));
            data.add(obj("id", id, "title", b.get("title"), "description", b.get("description"), "image", b.get("image"),
                    "status", 1, "bullets", bullets, "countries", countries));
        }
        return obj("code", 2000, "status", "success", "data", data);
    }

    // ---- referrals ------------------------------------------------------------------------------

    private static String referCode(Store s, User u) {
        while (u.referCode == null) {
            String c = "R" + Store.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 7);
            boolean taken = false;
            for (User o : s.users.values()) taken |= c.equals(o.referCode);
            if (!taken) u.referCode = c;
        }
        return u.referCode;
    }

    private static Object referredUsers(Store s, User u) {
        JsonArray list = new JsonArray();
        for (User o : s.users.values())
            if (!o.deleted && o.referredBy != null && o.referredBy == u.id)
                list.add(obj("name", Catalog.digits(o.msisdn), "firstName", o.firstName, "lastName", o.lastName, "created_at", o.createdAt));
        return ok("", "register", list);
    }

    private static Object transferBonus(Store s, Req r) {
        User u = r.user();
        Integer amount = r.integer("amount");
        if (amount == null || amount <= 0) throw new ApiError(4000, "Invalid amount");
        if (amount > u.bonusTotal - u.bonusTransferred) throw new ApiError(4002, "Amount exceeds the remaining bonus");
        u.bonusTransferred += amount;
        s.credit(u, BigDecimal.valueOf(amount), "004 - Bonus credit", "Referral bonus moved to the wallet");
        s.notify(u, "Bonus transferred", amount + " " + u.currency + " of referral bonus added to your wallet", "bonus");
        return ok("Bonus transferred");
    }

    private static Object setReferrer(Store s, Req r) {
        User u = r.user();
        String code = r.need("refer_id");
        User ref = null;
        for (User o : s.users.values()) if (!o.deleted && code.equalsIgnoreCase(o.referCode)) ref = o;
        if (ref == null) throw new ApiError(4001, "Unknown referral code");
        if (ref == u) throw new ApiError(4002, "You cannot refer yourself");
        if (u.referredBy != null) throw new ApiError(4003, "Referrer already set");
        u.referredBy = ref.id;
        ref.bonusTotal += Store.REFERRAL_BONUS;
        s.notify(ref, "Referral bonus", "You earned " + Store.REFERRAL_BONUS + " " + ref.currency + " for referring " + u.msisdn, "bonus");
        return ok("Referrer saved");
    }
}
