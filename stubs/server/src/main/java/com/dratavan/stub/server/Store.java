// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// All mutable state, kept in memory. Every access happens while holding this object's monitor
// (synchronized (store)), which is the server's one lock.
package com.dratavan.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps all of the server's state in memory: users and their tokens, sign-in codes, plans, history
 * rows, notifications, call records, top-ups and blobs. Time comes from now() and instant(), which
 * add clockOffset to the real clock, so moving that offset moves plan expiry, streaks and every
 * timestamp together. Subscriptions, history rows, notifications and top-ups all draw ids from one
 * counter, and the first id handed out is 1001. Plans lapse lazily: activeSubs runs refreshSubs
 * first. refreshSubs renews a plan past its end from the wallet when autobundle is 1 and the
 * balance covers the price, and otherwise deactivates it with a note, looping at most 400 times
 * per plan. credit stores its amount negated in history, while debit stores it as given. Coupon
 * and reward use is recorded as "userId:code" strings.
 */
final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    static final BigDecimal AUTO_TOPUP_THRESHOLD = new BigDecimal("1.00");
    static final int REFERRAL_BONUS = 2;

    static final class User {
        long id;
        String msisdn, iso, firstName = "", lastName = "", email = "", currency = "USD", picture = "",
                deviceToken = "", voipToken = "", referCode, token, createdAt;
        Instant emailChangedAt;
        boolean emailVerified, callerId, autoTopUp, deleted, welcomeUsed;
        Integer autoTopUpAmount;
        Long referredBy;
        ZoneId zone = ZoneOffset.UTC; // the last time zone sent to v6/user/reward
        BigDecimal balance = BigDecimal.ZERO;
        int bonusTotal, bonusTransferred;
        int sipId; String login, sipPassword, sipCreated, sipUpdated;
        String name() { return (firstName + " " + lastName).trim(); }
    }

    static final class Pending { String msisdn, code, platform; Instant expiresAt; int attempts; }

    static final class Sub {
        int id; long userId; Catalog.Product product; Catalog.Tier tier;
        LocalDateTime start, end, created;
        int threshold, used, autobundle; // threshold -1 = unlimited
        String pendingSlab; BigDecimal price;
        boolean active = true, replaced;
        String remaining() { return threshold < 0 ? "Unlimited" : String.valueOf(Math.max(0, threshold - used)); }
        boolean hasMinutes() { return threshold < 0 || used < threshold; }
    }

    /** One history row; the field names are the JSON keys of models.History. */
    static final class Ledger {
        transient long userId; transient LocalDateTime at;
        long i_xdr; int i_service; String CLD, CLI, connect_time, disconnect_time;
        int unix_connect_time, unix_disconnect_time; double charged_amount; int charged_quantity;
        String description, country, account_id, bill_status = "C", bill_time, history;
        Integer bit_flags = 0, i_dest;
    }

    /** One in-app notification; the field names are the JSON keys sent by v6/notifications. */
    static final class Note {
        transient long userId;
        int id; String title, body, image, target, status = "unread", created_at;
    }

    static final class Cdr {
        long userId; String number, iso, destination; LocalDateTime start, end; long seconds;
        int minutes, planMinutes; BigDecimal charged; Integer subId;
    }

    static final class TopUpTx {
        int id; long userId; String externalId, paymentIntent, sender, receiver, status, created;
        Catalog.TopProduct product; BigDecimal amount;
    }

    static final class Blob { String type; byte[] data; }

    final Catalog cat;
    int sipPort;
    Duration clockOffset = Duration.ZERO;
    private long seq = 1000;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final List<BackendServer.Otp> outbox = new ArrayList<>();
    final Map<String, List<Instant>> sends = new HashMap<>();
    final Set<String> deletedMsisdns = new HashSet<>(), tempDevices = new HashSet<>();
    final Set<String> couponUses = new HashSet<>(), rewardClaims = new HashSet<>();
    final List<Sub> subs = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<Cdr> cdrs = new ArrayList<>();
    final List<TopUpTx> topups = new ArrayList<>();
    final List<Map<String, String>> events = new ArrayList<>();
    final Map<String, Blob> blobs = new HashMap<>();

    Store(Catalog cat) { this.cat = cat; }

    // ---- clock, ids, formats --------------------------------------------------------------------

    LocalDateTime now() { return LocalDateTime.now(ZoneOffset.UTC).plus(clockOffset); }
    Instant instant() { return Instant.now().plus(clockOffset); }
    String nowTs() { return TS.format(now()); }
    int nextId() { return (int) ++seq; }

    static LocalDateTime parseTs(String s) {
        if (s == null) return null;
        try { return LocalDateTime.parse(s.trim().replace('T', ' ').replaceAll("\\.\\d+$", "").replace("Z", ""), TS); }
        catch (Exception e) { return null; }
    }

    static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return b.toString();
    }
    static String alnum(int n) { return random("abcdefghijklmnopqrstuvwxyz0123456789", n); }
    static String hex(int n) { return random("0123456789abcdef", n); }

    static BigDecimal money(String s) {
        try { return s == null ? null : new BigDecimal(s.trim()); } catch (NumberFormatException e) { return null; }
    }
    static String fmt2(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static BigDecimal discounted(BigDecimal price, int pct) {
        return price.multiply(BigDecimal.valueOf(100 - Math.max(0, Math.min(100, pct))))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    // ---- users ----------------------------------------------------------------------------------

    User userByMsisdn(String msisdn) {
        String d = Catalog.digits(msisdn);
        for (User u : users.values()) if (!u.deleted && Catalog.digits(u.msisdn).equals(d)) return u;
        return null;
    }
    User userByLogin(String login) {
        for (User u : users.values()) if (!u.deleted && login != null && login.equals(u.login)) return u;
        return null;
    }
    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }
    User mustUser(String msisdn) {
        User u = userByMsisdn(msisdn);
        if (u == null) throw new IllegalArgumentException("no user with msisdn " + msisdn);
        return u;
    }

    // ---- money, history, notifications ---------------------------------------------------------

    Ledger history(User u, int service, String cld, BigDecimal signed, int qty, String desc) {
        Ledger l = new Ledger();
        l.userId = u.id; l.at = now(); l.i_xdr = nextId(); l.i_service = service; l.CLD = cld;
        l.CLI = Catalog.digits(u.msisdn); l.connect_time = l.disconnect_time = l.bill_time = TS.format(l.at);
        l.unix_connect_time = l.unix_disconnect_time = (int) l.at.toEpochSecond(ZoneOffset.UTC);
        l.charged_amount = signed.setScale(4, RoundingMode.HALF_UP).doubleValue(); l.charged_quantity = qty;
        l.description = desc; l.account_id = u.login; l.country = u.iso;
        ledger.add(l);
        return l;
    }

    void credit(User u, BigDecimal amount, String cld, String desc) {
        u.balance = u.balance.add(amount);
        history(u, 2, cld, amount.negate(), 0, desc);
    }

    void debit(User u, BigDecimal amount, int service, String cld, String desc) {
        u.balance = u.balance.subtract(amount);
        history(u, service, cld, amount, 0, desc);
    }

    Note notify(User u, String title, String body, String target) {
        Note n = new Note();
        n.userId = u.id; n.id = nextId(); n.title = title; n.body = body; n.target = target; n.image = "";
        n.created_at = nowTs();
        notes.add(n);
        return n;
    }

    // ---- plans ----------------------------------------------------------------------------------

    static int minutesOf(Catalog.Product p, Catalog.Tier t) {
        if (t != null) return Integer.parseInt(t.mins);
        return p.unlimited() ? -1 : Integer.parseInt(p.minutes);
    }
    static int daysOf(Catalog.Product p, Catalog.Tier t) { return t != null ? Integer.parseInt(t.days) : p.days(); }

    /** Lazy expiry/renewal: a subscription past its end renews from the wallet if auto-renew is on, else expires. */
    void refreshSubs(User u) {
        for (Sub s : subs) {
            if (s.userId != u.id || !s.active) continue;
            int guard = 0;
            while (s.active && !s.end.isAfter(now()) && guard++ < 400) {
                Catalog.Tier t = s.tier;
                if (s.pendingSlab != null) {
                    Catalog.Tier pt = cat.tierByPrice(s.product.i_product, s.pendingSlab);
                    if (pt != null) t = pt;
                }
                BigDecimal price = new BigDecimal(t != null ? t.price : s.product.price);
                if (s.autobundle == 1 && u.balance.compareTo(price) >= 0) {
                    debit(u, price, 4, "0019 - Bundle charge", s.product.name + " renewed");
                    s.start = s.end; s.end = s.start.plusDays(daysOf(s.product, t)); s.tier = t;
                    s.threshold = minutesOf(s.product, t); s.used = 0; s.pendingSlab = null; s.price = price;
                } else {
                    s.active = false;
                    notify(u, "Plan expired", s.product.name + " has expired", "bundle/" + s.product.cprefix);
                }
            }
        }
    }

    List<Sub> activeSubs(User u) {
        refreshSubs(u);
        List<Sub> out = new ArrayList<>();
        for (Sub s : subs) if (s.userId == u.id && s.active) out.add(s);
        return out;
    }

    Sub activeSub(User u, String iProduct) {
        for (Sub s : activeSubs(u)) if (s.product.i_product.equals(iProduct)) return s;
        return null;
    }

    Sub applyPlan(User u, Catalog.Product p, Catalog.Tier t, boolean auto, BigDecimal price, String paidBy) {
        Sub old = activeSub(u, p.i_product);
        if (old != null) { old.active = false; old.replaced = true; }
        Sub s = new Sub();
        s.id = nextId(); s.userId = u.id; s.product = p; s.tier = t; s.created = s.start = now();
        s.end = s.start.plusDays(daysOf(p, t)); s.threshold = minutesOf(p, t); s.price = price;
        s.autobundle = auto && (p.type == 2 || p.type == 4) ? 1 : 0;
        subs.add(s);
        if (p.type == 5) u.welcomeUsed = true;
        String what = p.name + (t != null ? " (" + t.mins + " min)" : "");
        history(u, 4, "0019 - Bundle charge", price, 0, what + " paid by " + paidBy);
        String kind = p.type == 2 ? "slab" : p.type == 4 ? "unlimited" : "bundle";
        notify(u, "Plan activated", what + " is now active", kind + "/" + p.cprefix);
        return s;
    }

    /** The active plan that covers a call to this rate row, with minutes left, or null. */
    Sub covering(User u, Catalog.Rate r) {
        if (r == null) return null;
        for (Sub s : activeSubs(u)) {
            Catalog.Product p = s.product;
            boolean kind = "all".equals(r.kind) || ("mobile".equals(r.kind) ? p.mobile == 1 : p.landline == 1);
            if (p.cprefix.equalsIgnoreCase(r.iso) && kind && s.hasMinutes()) return s;
        }
        return null;
    }

    /** Records a completed international top-up (the provider is a stand-in that always delivers). */
    TopUpTx topUp(User u, Catalog.TopProduct p, String receiver, BigDecimal price, String intent, String paidBy) {
        TopUpTx tx = new TopUpTx();
        tx.id = nextId(); tx.userId = u.id; tx.externalId = java.util.UUID.randomUUID().toString(); tx.paymentIntent = intent;
        tx.sender = u.msisdn; tx.receiver = receiver; tx.product = p; tx.amount = price; tx.status = "Completed"; tx.created = nowTs();
        topups.add(tx);
        history(u, 2, "0018 - Send top-up", price, 0, p.product_name + " to +" + receiver + " paid by " + paidBy);
        notify(u, "Top-up sent", p.product_name + " sent to +" + receiver, "sendtopup");
        return tx;
    }

    // ---- discounts ------------------------------------------------------------------------------

    /** 0 = usable, 1 = unknown/expired/not applicable, 2 = already used by this user. */
    int couponState(User u, String code, int type, String identifier) {
        Catalog.Coupon c = cat.coupon(code);
        if (c == null || c.type != type) return 1;
        LocalDateTime until = parseTs(c.validity);
        if (until != null && until.isBefore(now())) return 1;
        if (identifier != null && !c.identifiers.isEmpty() && !c.identifiers.contains(identifier)) return 1;
        return couponUses.contains(u.id + ":" + c.coupon) ? 2 : 0;
    }

    /** The reward's percentage if this user may claim it for this type (1 credit, 2 plan), else -1. */
    int rewardPct(User u, Integer rewardId, int type) {
        Catalog.Reward r = rewardId == null ? null : cat.reward(rewardId);
        if (r == null || r.type != type || rewardClaims.contains(u.id + ":" + r.id)) return -1;
        return streak(u, u.zone) >= r.days ? Integer.parseInt(r.amount) : -1;
    }

    void useCoupon(User u, String code) { if (code != null) couponUses.add(u.id + ":" + cat.coupon(code).coupon); }
    void useReward(User u, Integer rewardId) { if (rewardId != null) rewardClaims.add(u.id + ":" + rewardId); }

    // ---- calls ----------------------------------------------------------------------------------

    /** Consecutive local days, ending today or yesterday, with at least one call record. */
    int streak(User u, ZoneId zone) {
        Set<LocalDate> days = new HashSet<>();
        for (Cdr c : cdrs) if (c.userId == u.id) days.add(c.start.atOffset(ZoneOffset.UTC).atZoneSameInstant(zone).toLocalDate());
        LocalDate d = now().atOffset(ZoneOffset.UTC).atZoneSameInstant(zone).toLocalDate();
        if (!days.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    String lastCall(User u) {
        LocalDateTime last = null;
        for (Cdr c : cdrs) if (c.userId == u.id && (last == null || c.end.isAfter(last))) last = c.end;
        return last == null ? null : TS.format(last);
    }
}
