// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// API.md §3 rates, §4 plans, §6 coupons, §7 calls (CDR rating), §8 rewards.
package com.dratavan.stub.server;

import static com.dratavan.stub.server.BackendServer.AUTH;
import static com.dratavan.stub.server.Http.obj;
import static com.dratavan.stub.server.Http.ok;
import static com.dratavan.stub.server.Http.tree;

import com.dratavan.stub.server.Catalog.Product;
import com.dratavan.stub.server.Catalog.Tier;
import com.dratavan.stub.server.Http.ApiError;
import com.dratavan.stub.server.Http.Req;
import com.dratavan.stub.server.Store.Sub;
import com.dratavan.stub.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers authenticated JSON routes on BackendServer for rates, plans, coupons, call rating and
 * rewards, each reading and changing the shared in-memory Store and its Catalog. assign and
 * upgrade price a plan from the product or its tier, apply either a coupon or a reward discount,
 * check the wallet balance and then debit it and mark the coupon or reward used. saveCdr rounds a
 * call up to whole minutes (61 seconds gives 2), takes them from a covering plan's remaining
 * minutes first, and charges the rest at the number's rate, capped at the balance when it is above
 * zero. rewards reads the request's time zone, falling back to UTC, to compute the user's call
 * streak.
 */
final class PlanApi {
    private PlanApi() {}

    static void register(BackendServer srv) {
        Store s = srv.store;
        srv.route("POST", "v6/get/destination/rates", AUTH, r -> ratesByNumbers(s, r));
        srv.route("POST", "v6/get/destination/rates/country/prefix", AUTH, r -> ratesByCountries(s, r));
        srv.route("GET", "v6/get/top/calling/destination", AUTH, r -> topDestinations(s, r.user()));
        srv.route("GET", "v6/with/slab/bundles", AUTH, r -> slabBundles(s, r));
        srv.route("GET", "v6/bundles", AUTH, r -> {
            JsonArray list = new JsonArray();
            for (Product p : s.cat.productsFor(r.need("cprefix")))
                if (p.type >= 2 && p.type <= 4) list.add(obj("active", s.activeSub(r.user(), p.i_product) == null ? 0 : 1, "data", tree(p)));
            return ok("", "bundels", list);
        });
        srv.route("GET", "v6/all/bundle/counter", AUTH, r -> {
            Set<String> isos = new LinkedHashSet<>();
            for (Product p : s.cat.products) isos.add(p.cprefix);
            JsonArray data = new JsonArray();
            for (String iso : isos) data.add(counter(s, iso));
            return ok("", "data", data);
        });
        srv.route("GET", "v6/bundles/details", AUTH, r -> activePlans(s, r.user()));
        srv.route("GET", "v6/slab/expire/bundles/details", AUTH, r -> expiredPlans(s, r.user()));
        srv.route("POST", "v6/assign/with/slab/bundles", AUTH, r -> assign(s, r, r.str("i_product"), false));
        srv.route("GET", "v6/assign/bundles", AUTH, r -> assign(s, r, r.str("i_product"), true));
        srv.route("POST", "v6/bundle/topup/activate", AUTH, r -> upgrade(s, r));
        srv.route("POST", "v6/autobundle/with/slab/enable/disable", AUTH, r -> downgrade(s, r));
        srv.route("GET", "v6/autobundle/enable/disable", AUTH, r -> {
            Sub sub = s.activeSub(r.user(), r.need("i_product"));
            if (sub == null) throw new ApiError(4000, "No active plan with this product");
            String action = r.need("action");
            if (!action.equals("enable") && !action.equals("disable")) throw new ApiError(4001, "action must be enable or disable");
            if (sub.product.type != 2 && sub.product.type != 4) throw new ApiError(4002, "This plan does not renew");
            sub.autobundle = action.equals("enable") ? 1 : 0;
            return ok("Auto-renew " + action + "d");
        });
        srv.route("POST", "v6/user/coupon/verify", AUTH, r -> verifyCoupon(s, r));
        srv.route("GET", "v7/coupon/detail", AUTH, r -> couponDetail(s, r));
        srv.route("POST", "v6/save/cdr", AUTH, r -> saveCdr(s, r));
        srv.route("POST", "v6/end/call", AUTH, r -> {
            User u = r.user();
            StringBuilder m = new StringBuilder("Balance " + Store.fmt2(u.balance) + " " + u.currency);
            for (Sub sub : s.activeSubs(u)) m.append("; ").append(sub.product.name).append(": ").append(sub.remaining()).append(" min left");
            return ok(m.toString());
        });
        srv.route("GET", "v6/user/reward", AUTH, r -> rewards(s, r));
    }

    // ---- rates ----------------------------------------------------------------------------------

    private static JsonObject destination(Catalog.Rate rt, String iso) {
        return obj("cPrefix", rt == null ? iso : rt.iso, "rate", rt == null ? "0" : rt.rate, "detination", rt == null ? "" : rt.destination);
    }

    private static Object ratesByNumbers(Store s, Req r) {
        if (r.json == null || !r.json.has("msisdns")) throw new ApiError(4000, "msisdns is required");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.json.getAsJsonArray("msisdns")) {
            String n = e.isJsonNull() ? "" : e.getAsString();
            Catalog.Country c = s.cat.countryByNumber(n);
            out.add(destination(s.cat.rate(n), c == null ? "" : c.iso));
        }
        return ok("", "destinations", out);
    }

    private static Object ratesByCountries(Store s, Req r) {
        if (r.json == null || !r.json.has("countries")) throw new ApiError(4000, "countries is required");
        JsonArray dest = new JsonArray(), counters = new JsonArray();
        for (JsonElement e : r.json.getAsJsonArray("countries")) {
            String iso = e.getAsString().toUpperCase();
            for (Catalog.Rate rt : s.cat.ratesFor(iso)) dest.add(destination(rt, iso));
            if (s.cat.country(iso) != null) counters.add(counter(s, iso));
        }
        return ok("", "destinations", dest, "counter", counters);
    }

    static JsonObject counter(Store s, String iso) {
        boolean[] t = new boolean[6];
        for (Product p : s.cat.productsFor(iso)) t[p.type] = true;
        return obj("cprefix", iso.toUpperCase(), "plan_availabe", t[2] || t[3] || t[4], "type_2", t[2], "type_3", t[3], "type_4", t[4]);
    }

    private static Object topDestinations(Store s, User u) {
        Map<String, Integer> count = new HashMap<>();
        for (Store.Cdr c : s.cdrs) if (c.userId == u.id) count.merge(c.iso, 1, Integer::sum);
        if (count.isEmpty()) for (Store.Cdr c : s.cdrs) count.merge(c.iso, 1, Integer::sum);
        List<String> order = new ArrayList<>(count.keySet());
        order.sort((a, b) -> count.get(b) - count.get(a));
        for (Catalog.Country c : s.cat.countries) if (c.approved && !order.contains(c.iso)) order.add(c.iso);
        JsonArray list = new JsonArray();
        for (String iso : order) {
            Catalog.Country c = s.cat.country(iso);
            if (c != null) list.add(obj("country_code", c.iso, "country_name", c.name, "country_prefix", c.iso));
        }
        return ok("", "topDestinations", list);
    }

    // ---- plans ----------------------------------------------------------------------------------

    private static JsonArray walletDetails(User u, Sub sub) {
        JsonArray a = new JsonArray();
        if (sub != null && sub.tier != null)
            a.add(obj("id", sub.id, "indentifier", sub.product.i_product, "mins", sub.tier.mins, "msisdn", Catalog.digits(u.msisdn),
                    "price", sub.tier.price, "status", 1, "created_at", Store.TS.format(sub.created), "updated_at", Store.TS.format(sub.start)));
        return a;
    }

    private static JsonArray prefixes(Store s, String iso) {
        JsonArray a = new JsonArray();
        for (JsonObject g : s.cat.prefixGroups) if (g.get("cprefix").getAsString().equalsIgnoreCase(iso)) a.add(g);
        return a;
    }

    private static Object slabBundles(Store s, Req r) {
        User u = r.user();
        String iso = r.need("cprefix").toUpperCase();
        Integer type = r.integer("type");
        JsonArray list = new JsonArray();
        for (Product p : s.cat.productsFor(iso)) {
            if (type == null ? p.type < 2 || p.type > 4 : p.type != type) continue;
            if (p.type == 5 && u.welcomeUsed) continue;
            Sub sub = s.activeSub(u, p.i_product);
            list.add(obj("type", p.type, "active", sub == null ? 0 : 1, "minimum_rate", s.cat.minRate(iso), "data", tree(p),
                    "wallets", p.type == 2 ? tree(s.cat.tiers(p.i_product)) : new JsonArray(), "wallets_details", walletDetails(u, sub),
                    "prefixes", prefixes(s, iso), "slab_amount", sub == null ? null : sub.pendingSlab,
                    "end_date", sub == null ? null : Store.TS.format(sub.end)));
        }
        return ok("", "bundels", list);
    }

    private static Object activePlans(Store s, User u) {
        JsonArray list = new JsonArray();
        for (Sub sub : s.activeSubs(u)) {
            Product p = sub.product;
            JsonObject counter = obj("dg_name", p.name, "i_vd_type", String.valueOf(p.type), "rollover_info", new JsonArray(),
                    "remaining", sub.remaining(), "unit", "min", "used", String.valueOf(sub.used), "threshold_shift", 0,
                    "threshold", sub.threshold < 0 ? "Unlimited" : String.valueOf(sub.threshold), "vdp_name", p.name);
            JsonObject logs = obj("id", sub.id, "msisdn", Catalog.digits(u.msisdn), "indentifier", p.i_product,
                    "startdate", Store.TS.format(sub.start), "enddate", Store.TS.format(sub.end), "status", 1,
                    "created_at", Store.TS.format(sub.created), "updated_at", Store.TS.format(sub.start));
            list.add(obj("total_days", Store.daysOf(p, sub.tier), "cprefix", p.cprefix, "counter_list", counter, "Bundel_logs", logs,
                    "autobundle", sub.autobundle, "bundle_price", sub.tier != null ? sub.tier.price : p.price,
                    "bundle_type", String.valueOf(p.type), "minimum_rate", s.cat.minRate(p.cprefix), "wallets_details", walletDetails(u, sub),
                    "wallets", tree(s.cat.tiers(p.i_product)), "code", 2000, "slab_amount", sub.pendingSlab));
        }
        return ok("", "bundeldetails", list);
    }

    private static Object expiredPlans(Store s, User u) {
        s.refreshSubs(u);
        JsonArray list = new JsonArray();
        for (int i = s.subs.size() - 1; i >= 0; i--) {
            Sub sub = s.subs.get(i);
            if (sub.userId != u.id || sub.active || sub.replaced || s.activeSub(u, sub.product.i_product) != null) continue;
            list.add(obj("id", sub.id, "msisdn", Catalog.digits(u.msisdn), "indentifier", sub.product.i_product,
                    "startdate", Store.TS.format(sub.start), "enddate", Store.TS.format(sub.end), "status", 0,
                    "created_at", Store.TS.format(sub.created), "updated_at", Store.TS.format(sub.end), "bundel", tree(sub.product)));
        }
        return ok("", "total_expire_bundle", list.size(), "data", list);
    }

    static Integer positive(Integer v) { return v == null || v <= 0 ? null : v; }

    /** v6/assign/with/slab/bundles (and the plain GET v6/assign/bundles): buy a plan from the wallet. */
    private static Object assign(Store s, Req r, String iProduct, boolean plain) {
        User u = r.user();
        Product p = iProduct == null ? null : s.cat.product(iProduct);
        if (p == null) throw new ApiError(4006, "Plan not available");
        Tier t = null;
        if (p.type == 2) {
            t = s.cat.tierByPrice(p.i_product, r.str("slab_amount"));
            if (t == null && plain) t = s.cat.tiers(p.i_product).get(0);
            if (t == null) throw new ApiError(4006, "No tier with that price");
        }
        if (p.type == 5 && u.welcomeUsed) throw new ApiError(4006, "Welcome offer already used");
        Sub cur = s.activeSub(u, p.i_product);
        if (cur != null) throw cur.tier != null && cur.tier == t ? new ApiError(4002, "Cannot assign the same bundle") : new ApiError(4001, "Bundle already activated");
        BigDecimal price = new BigDecimal(t != null ? t.price : p.price);
        String coupon = r.str("coupon");
        Integer reward = positive(r.integer("reward_id"));
        if (coupon != null) {
            int st = s.couponState(u, coupon, 1, p.i_product);
            if (st != 0) throw st == 2 ? new ApiError(4015, "Coupon already used") : new ApiError(4014, "Coupon not found");
            price = Store.discounted(price, s.cat.coupon(coupon).amount);
        } else if (reward != null) {
            int pct = s.rewardPct(u, reward, 2);
            if (pct < 0) throw new ApiError(4013, "Reward not available");
            price = Store.discounted(price, pct);
        }
        if (u.balance.compareTo(price) < 0) throw new ApiError(4007, "Low balance");
        u.balance = u.balance.subtract(price);
        s.applyPlan(u, p, t, r.bool("auto"), price, "wallet");
        s.useCoupon(u, coupon);
        s.useReward(u, coupon == null ? reward : null);
        return ok("Bundle activated");
    }

    /** v6/bundle/topup/activate: move an active slab plan to another tier, from the wallet. */
    private static Object upgrade(Store s, Req r) {
        User u = r.user();
        String ip = r.str("indentifier");
        Sub cur = ip == null ? null : s.activeSub(u, ip);
        if (cur == null || cur.tier == null) throw new ApiError(4004, "No active slab plan to change");
        Tier t = s.cat.tierByPrice(ip, r.str("price"));
        if (t == null) throw new ApiError(4004, "No tier with that price");
        if (t == cur.tier) throw new ApiError(4001, "Tier already active");
        BigDecimal price = new BigDecimal(t.price);
        String coupon = r.str("coupon");
        Integer reward = positive(r.integer("reward_id"));
        if (coupon != null) {
            int st = s.couponState(u, coupon, 1, ip);
            if (st != 0) throw st == 2 ? new ApiError(4006, "Coupon already used") : new ApiError(4005, "Coupon not found");
            price = Store.discounted(price, s.cat.coupon(coupon).amount);
        } else if (reward != null) {
            int pct = s.rewardPct(u, reward, 2);
            if (pct < 0) throw new ApiError(4004, "Reward not available");
            price = Store.discounted(price, pct);
        }
        if (u.balance.compareTo(price) < 0) throw new ApiError(4004, "Low balance");
        s.debit(u, price, 4, "0019 - Bundle charge", cur.product.name + " changed to " + t.mins + " min");
        if (cur.threshold >= 0) cur.threshold += Integer.parseInt(t.mins);
        cur.tier = t; cur.pendingSlab = null; cur.price = price;
        s.notify(u, "Plan changed", cur.product.name + " now has " + t.mins + " minutes", "slab/" + cur.product.cprefix);
        s.useCoupon(u, coupon);
        s.useReward(u, coupon == null ? reward : null);
        return ok("Bundle changed");
    }

    /** Schedules ("enable") or cancels ("disable") a lower tier for the next renewal. */
    private static Object downgrade(Store s, Req r) {
        Sub cur = s.activeSub(r.user(), r.need("i_product"));
        if (cur == null || cur.tier == null) throw new ApiError(4000, "No active slab plan");
        String action = r.need("action");
        if (action.equals("disable")) { cur.pendingSlab = null; return ok("Downgrade cancelled"); }
        if (!action.equals("enable")) throw new ApiError(4003, "action must be enable or disable");
        Tier t = s.cat.tierByPrice(cur.product.i_product, r.str("slab_amount"));
        if (t == null) throw new ApiError(4001, "No tier with that price");
        if (new BigDecimal(t.price).compareTo(new BigDecimal(cur.tier.price)) >= 0) throw new ApiError(4002, "Not a lower tier");
        cur.pendingSlab = t.price;
        return ok("Downgrade to " + t.mins + " min from " + Store.TS.format(cur.end));
    }

    // ---- coupons --------------------------------------------------------------------------------

    private static Object verifyCoupon(Store s, Req r) {
        User u = r.user();
        Catalog.Coupon c = s.cat.coupon(r.need("coupon"));
        int st = c == null ? 1 : s.couponState(u, c.coupon, c.type, null);
        if (st == 1) throw new ApiError(4001, "Coupon invalid or expired");
        if (st == 2) throw new ApiError(4000, "Coupon already used");
        if (c.type == 3) {
            s.credit(u, BigDecimal.valueOf(c.amount), "005 - Bonus credit", "Coupon " + c.coupon);
            s.useCoupon(u, c.coupon);
            s.notify(u, "Coupon redeemed", c.amount + " " + u.currency + " added to your wallet", "AddMoney");
            return ok("Coupon redeemed", "type", c.type, "amount", c.amount);
        }
        return ok("Coupon valid", "type", c.type, "amount", c.amount);
    }

    static JsonObject creditJson(Catalog.Credit c, String currency) {
        return obj("id", c.id, "name", c.name, "description", c.description, "identifier", c.identifier, "type", "paypal",
                "is_hidden", 0, "credit_value", c.credit_value, "status", 1, "created_at", Catalog.EPOCH,
                "updated_at", Catalog.EPOCH, "currency", currency);
    }

    private static Object couponDetail(Store s, Req r) {
        Catalog.Coupon c = s.cat.coupon(r.need("coupon"));
        if (c == null) throw new ApiError(4001, "Coupon not found");
        LocalDateTime until = Store.parseTs(c.validity);
        if (until != null && until.isBefore(s.now())) throw new ApiError(2001, "Coupon expired");
        JsonArray ids = new JsonArray();
        for (String id : c.identifiers) {
            Product p = s.cat.product(id);
            Catalog.Credit cr = s.cat.credit(id);
            ids.add(obj("identifier", id, "bundle_detail", p == null ? null : tree(p),
                    "product_detail", cr == null ? null : creditJson(cr, r.user().currency),
                    "wallets", p == null ? new JsonArray() : tree(s.cat.tiers(id))));
        }
        JsonObject d = obj("id", c.id, "coupon", c.coupon, "type", c.type, "amount", c.amount, "validity", c.validity, "identifiers", ids);
        JsonArray data = new JsonArray();
        data.add(d);
        return ok("", "data", data);
    }

    // ---- calls ----------------------------------------------------------------------------------

    /** Rates one call: plan minutes first, then the wallet at the per-minute rate (never below zero). */
    private static Object saveCdr(Store s, Req r) {
        User u = r.user();
        String num = Catalog.digits(r.need("msisdn"));
        LocalDateTime st = Store.parseTs(r.need("start_time")), en = Store.parseTs(r.need("end_time"));
        if (st == null || en == null) throw new ApiError(4000, "Times must be yyyy-MM-dd HH:mm:ss");
        Catalog.Rate rt = s.cat.rate(num);
        if (rt == null) throw new ApiError(4001, "No rate for this number");
        long secs = Math.max(0, Duration.between(st, en).getSeconds());
        int mins = (int) ((secs + 59) / 60);
        Sub sub = mins > 0 ? s.covering(u, rt) : null;
        int planMin = sub == null ? 0 : sub.threshold < 0 ? mins : Math.min(mins, sub.threshold - sub.used);
        if (sub != null) sub.used += planMin;
        BigDecimal cost = new BigDecimal(rt.rate).multiply(BigDecimal.valueOf(mins - planMin));
        BigDecimal charged = cost.min(u.balance.max(BigDecimal.ZERO));
        u.balance = u.balance.subtract(charged);
        Store.Cdr c = new Store.Cdr();
        c.userId = u.id; c.number = num; c.iso = rt.iso; c.destination = rt.destination; c.start = st; c.end = en;
        c.seconds = secs; c.minutes = mins; c.planMinutes = planMin; c.charged = charged; c.subId = sub == null ? null : sub.id;
        s.cdrs.add(c);
        Store.Ledger l = s.history(u, 3, num, charged, (int) secs,
                rt.destination + (planMin > 0 ? " (" + planMin + " plan min" + (sub.product.name == null ? "" : ", " + sub.product.name) + ")" : ""));
        l.at = st; l.connect_time = Store.TS.format(st); l.disconnect_time = l.bill_time = Store.TS.format(en);
        l.unix_connect_time = (int) st.toEpochSecond(ZoneOffset.UTC); l.unix_disconnect_time = (int) en.toEpochSecond(ZoneOffset.UTC);
        l.country = rt.iso;
        return ok("Call saved", "charged", Store.fmt2(charged), "plan_minutes", planMin, "balance", Store.fmt2(u.balance));
    }

    private static Object rewards(Store s, Req r) {
        User u = r.user();
        try { u.zone = ZoneId.of(r.str("timezone")); } catch (Exception e) { u.zone = ZoneOffset.UTC; }
        int streak = s.streak(u, u.zone);
        JsonArray list = new JsonArray();
        for (Catalog.Reward rw : s.cat.rewards) {
            boolean claimed = s.rewardClaims.contains(u.id + ":" + rw.id);
            list.add(obj("id", rw.id, "type", rw.type, "amount", rw.amount, "days", rw.days,
                    "claimable", streak >= rw.days && !claimed, "claimed", claimed));
        }
        return ok("", "claimable_reward", list, "number_of_days", streak, "last_call", s.lastCall(u));
    }
}
