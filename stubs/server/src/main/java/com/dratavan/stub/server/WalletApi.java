// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// API.md §5 wallet, payments (checkout stand-in), auto top-up, history; §10 international top-up.
package com.dratavan.stub.server;

import static com.dratavan.stub.server.BackendServer.AUTH;
import static com.dratavan.stub.server.Http.obj;
import static com.dratavan.stub.server.Http.ok;
import static com.dratavan.stub.server.Http.tree;

import com.dratavan.stub.server.Http.ApiError;
import com.dratavan.stub.server.Http.Req;
import com.dratavan.stub.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Binds the wallet, payment, auto top-up, history and international top-up routes, all behind
 * AUTH, with handlers reading and changing srv.store. pay picks its target in a fixed order: the
 * itopup flag means a top-up product, and an identifier that names a credit with is_bundel unset
 * means wallet credit. Otherwise the identifier must be a plan, and a coupon is checked before any
 * reward. pay then opens a Billing checkout and replies with its id and a URL built from the Host
 * header. autoTopUpNow reuses a pending stored-card checkout if one exists. topUpFromWallet
 * instead takes the price from the balance at once. receipt searches recorded top-ups before
 * pending itopup checkouts.
 */
final class WalletApi {
    private WalletApi() {}

    static void register(BackendServer srv, Billing b) {
        Store s = srv.store;
        srv.route("POST", "v6/get/history", AUTH, r -> history(s, r));
        srv.route("GET", "v6/get/products", AUTH, r -> {
            JsonArray list = new JsonArray();
            for (Catalog.Credit c : s.cat.credits) list.add(PlanApi.creditJson(c, r.user().currency));
            return ok("", "products", list);
        });
        srv.route("GET", "v6/assign/bundle/check", AUTH, r -> obj("code", 2000, "message", "", "assign_bundle_check", false,
                "bundle_top_up_check", false, "any", b.hasOpen(r.user()), "balance", false, "bundle", false, "refund", false));
        srv.route("POST", "v6/paypal/payment", AUTH, r -> pay(s, b, r, "paypal"));
        srv.route("POST", "v6/paypal", AUTH, r -> pay(s, b, r, "paypal"));
        srv.route("POST", "v7/paypal", AUTH, r -> pay(s, b, r, "card"));
        srv.route("POST", "v6/autotopup/change/status", AUTH, r -> autoTopUpStatus(s, r));
        srv.route("GET", "v6/autotop/activate", AUTH, r -> autoTopUpNow(s, b, r.user()));
        srv.route("GET", "v6/get/product/by/number", AUTH, r -> topUpProducts(s, r));
        srv.route("POST", "v6/create/international-topup-transaction", AUTH, r -> topUpFromWallet(s, r));
        srv.route("GET", "v6/get/latest/topup/transaction", AUTH, r -> receipt(s, b, r));
    }

    private static Object history(Store s, Req r) {
        User u = r.user();
        LocalDateTime from = Store.parseTs(r.str("from_date")), to = Store.parseTs(r.str("to_date"));
        List<Store.Ledger> rows = new ArrayList<>();
        for (Store.Ledger l : s.ledger)
            if (l.userId == u.id && (from == null || !l.at.isBefore(from)) && (to == null || !l.at.isAfter(to))) rows.add(l);
        rows.sort(Comparator.comparing((Store.Ledger l) -> l.at).thenComparingLong(l -> l.i_xdr).reversed());
        return obj("code", 2000, "status", "success", "user", Catalog.digits(u.msisdn), "history", tree(rows));
    }

    // ---- checkouts ------------------------------------------------------------------------------

    /** All payment shapes: validates the target, prices it, opens a pending checkout, replies {"url"}. */
    private static Object pay(Store s, Billing b, Req r, String flavour) {
        User u = r.user();
        String id = r.need("identifier");
        String coupon = r.str("coupon");
        Integer reward = PlanApi.positive(r.integer("reward_id"));
        Billing.Checkout c;
        if (r.bool("itopup")) {
            Catalog.TopProduct tp = s.cat.topProduct(id);
            if (tp == null) throw new ApiError(4001, "Product not found");
            String to = Catalog.digits(r.str("to_msisdn"));
            Catalog.Operator op = s.cat.operatorFor(to);
            if (op == null || op.id != tp.operator) throw new ApiError(4000, "Receiver number is invalid");
            c = b.open(u, "itopup", flavour, new BigDecimal(tp.retail_price), tp.product_name + " to +" + to);
            c.top = tp; c.receiver = to;
        } else if (s.cat.credit(id) != null && !r.bool("is_bundel")) {
            Catalog.Credit cr = s.cat.credit(id);
            int pct = 0;
            if (coupon != null) {
                int st = s.couponState(u, coupon, 2, id);
                if (st != 0) throw st == 2 ? new ApiError(4015, "Coupon already used") : new ApiError(4014, "Coupon not found");
                pct = s.cat.coupon(coupon).amount;
            } else if (reward != null && (pct = s.rewardPct(u, reward, 1)) < 0) throw new ApiError(4013, "Reward not available");
            c = b.open(u, "credit", flavour, Store.discounted(BigDecimal.valueOf(cr.credit_value), pct),
                    cr.credit_value + " " + u.currency + " credit");
            c.credit = cr;
        } else {
            Catalog.Product p = s.cat.product(id);
            if (p == null) throw new ApiError(4006, "Unknown product");
            Catalog.Tier t = p.type == 2 ? s.cat.tierByPrice(id, r.str("slab_amount")) : null;
            if (p.type == 2 && t == null) throw new ApiError(4006, "No tier with that price");
            if (p.type == 5 && u.welcomeUsed) throw new ApiError(4006, "Welcome offer already used");
            if (s.activeSub(u, id) != null) throw new ApiError(4001, "Bundle already activated");
            int pct = 0;
            if (coupon != null) {
                int st = s.couponState(u, coupon, 1, id);
                if (st != 0) throw st == 2 ? new ApiError(4015, "Coupon already used") : new ApiError(4014, "Coupon not found");
                pct = s.cat.coupon(coupon).amount;
            } else if (reward != null && (pct = s.rewardPct(u, reward, 2)) < 0) throw new ApiError(4013, "Reward not available");
            c = b.open(u, "plan", flavour, Store.discounted(new BigDecimal(t != null ? t.price : p.price), pct),
                    p.name + (t != null ? " (" + t.mins + " min)" : ""));
            c.product = p; c.tier = t; c.auto = !"false".equalsIgnoreCase(r.str("auto"));
        }
        c.coupon = coupon; c.rewardId = reward;
        String host = r.headers.getFirst("Host");
        return obj("url", "http://" + (host == null ? "127.0.0.1" : host) + "/stub/checkout/" + c.id, "id", c.id);
    }

    private static Object autoTopUpStatus(Store s, Req r) {
        User u = r.user();
        String action = r.need("action");
        if (action.equals("disable")) { u.autoTopUp = false; u.autoTopUpAmount = null; return ok("Auto top-up disabled"); }
        if (!action.equals("enable")) throw new ApiError(4000, "action must be enable or disable");
        Integer amount = r.integer("amount");
        boolean known = false;
        for (Catalog.Credit c : s.cat.credits) known |= amount != null && c.credit_value == amount;
        if (!known) throw new ApiError(4004, "Invalid amount");
        u.autoTopUp = true; u.autoTopUpAmount = amount;
        return ok("Auto top-up enabled");
    }

    /** After a call: when auto top-up is on and the balance is low, charge the stored card (a pending checkout). */
    private static Object autoTopUpNow(Store s, Billing b, User u) {
        if (!u.autoTopUp || u.autoTopUpAmount == null) throw new ApiError(4000, "Auto top-up is off");
        if (u.balance.compareTo(Store.AUTO_TOPUP_THRESHOLD) >= 0) throw new ApiError(4000, "Balance is above the threshold");
        for (Billing.Checkout c : b.checkouts.values())
            if (c.userId == u.id && c.flavour.equals("stored-card") && c.status.equals("pending"))
                return ok("Auto top-up already pending", "checkout_id", c.id);
        Catalog.Credit cr = null;
        for (Catalog.Credit c : s.cat.credits) if (c.credit_value == u.autoTopUpAmount) cr = c;
        Billing.Checkout c = b.open(u, "credit", "stored-card", BigDecimal.valueOf(cr.credit_value), "Auto top-up " + cr.credit_value + " " + u.currency);
        c.credit = cr;
        return ok("Auto top-up requested from the stored card", "checkout_id", c.id);
    }

    // ---- international top-up -------------------------------------------------------------------

    private static Object topUpProducts(Store s, Req r) {
        User u = r.user();
        String num = Catalog.digits(r.need("mobileNumber"));
        Integer kind = r.integer("package");
        Catalog.Operator op = s.cat.operatorFor(num);
        Catalog.Country country = s.cat.countryByNumber(num);
        if (op == null || country == null) throw new ApiError(4002, "Receiver number is invalid");
        if (num.equals(Catalog.digits(u.msisdn))) throw new ApiError(4003, "You can not top up your own number");
        JsonArray data = new JsonArray();
        for (Catalog.TopProduct p : s.cat.topProducts) {
            if (p.operator != op.id || p.packageKind != (kind == null ? 0 : kind)) continue;
            JsonObject amounts = obj("id", p.id, "dt_one_benefits_id", p.id, "base", p.base_amount, "promotion_bonus", "0",
                    "total_excluding_tax", p.base_amount, "total_including_tax", p.base_amount, "created_at", Catalog.EPOCH, "updated_at", Catalog.EPOCH);
            JsonArray benefits = new JsonArray();
            benefits.add(obj("id", p.id, "dt_one_product_idval", p.id, "type", p.type, "unit_type", p.type.equals("DATA") ? "QUANTITY" : "CURRENCY",
                    "unit", p.base_unit, "dt_one_benefits_amounts", amounts, "created_at", Catalog.EPOCH, "updated_at", Catalog.EPOCH));
            data.add(obj("id", p.id, "product_name", p.product_name, "operator_name", op.name, "retail_price", p.retail_price,
                    "retail_unit", u.currency, "base_amount", p.base_amount, "base_unit", p.base_unit, "description", p.description,
                    "destination", country.name, "validity", p.validity, "type", p.type, "isSelected", false, "Benefits", benefits));
        }
        if (data.isEmpty()) throw new ApiError(4001, "No products for this number");
        return ok("", "data", data, "operatorDetail", obj("id", op.id, "operator_id", op.operator_id, "operator_name", op.name));
    }

    private static Object topUpFromWallet(Store s, Req r) {
        User u = r.user();
        String to = Catalog.digits(r.need("receiver_msisdn"));
        Catalog.TopProduct p = s.cat.topProduct(r.need("product_id"));
        if (p == null) throw new ApiError(4001, "Product not found");
        Catalog.Operator op = s.cat.operatorFor(to);
        if (op == null || op.id != p.operator || to.equals(Catalog.digits(u.msisdn))) throw new ApiError(4000, "Receiver number is invalid");
        if (u.login == null) throw new ApiError(4002, "SIP credential missing");
        BigDecimal price = new BigDecimal(p.retail_price);
        if (u.balance.compareTo(price) < 0) throw new ApiError(4004, "Low balance");
        u.balance = u.balance.subtract(price);
        Store.TopUpTx tx = s.topUp(u, p, to, price, null, "wallet");
        return ok("Top-up sent", "TransactionResponse", transaction(s, tx, op, u.currency));
    }

    /** The provider-style TransactionResponse; every non-null field of the app model is present. */
    private static JsonObject transaction(Store s, Store.TopUpTx tx, Catalog.Operator op, String currency) {
        Catalog.Country c = s.cat.countryByNumber(tx.receiver);
        JsonObject price = obj("amount", tx.amount.doubleValue(), "fee", 0, "unit", currency, "unit_type", "CURRENCY");
        JsonObject country = obj("iso_code", c.iso, "name", c.name, "regions", new JsonArray());
        JsonObject product = obj("id", tx.product.id, "name", tx.product.product_name, "description", tx.product.description,
                "type", tx.product.type, "tags", new JsonArray(), "regions", new JsonArray(),
                "service", obj("id", 1, "name", "Mobile", "subservice", obj("id", 11, "name", tx.product.type)),
                "operator", obj("id", op.id, "name", op.name, "regions", new JsonArray(), "country", country));
        return obj("id", (long) tx.id, "external_id", tx.externalId, "creation_date", tx.created, "confirmation_date", tx.created,
                "confirmation_expiration_date", tx.created, "callback_url", "",
                "status", obj("id", 70000, "message", "COMPLETED", "class", obj("id", 7, "message", "COMPLETED")),
                "credit_party_identifier", obj("mobile_number", "+" + tx.receiver), "prices", obj("retail", price, "wholesale", price),
                "rates", obj("base", 1.0, "retail", 1.0, "wholesale", 1.0), "promotions", new JsonArray(), "product", product);
    }

    private static Object receipt(Store s, Billing b, Req r) {
        User u = r.user();
        String ext = r.str("external_id"), intent = r.str("payment_intent");
        if (ext == null && intent == null) throw new ApiError(4000, "external_id or payment_intent is required");
        for (Store.TopUpTx tx : s.topups) {
            if (tx.userId != u.id || !(tx.externalId.equals(ext) || (intent != null && intent.equals(tx.paymentIntent)))) continue;
            Catalog.Operator op = s.cat.operator(tx.product.operator);
            return ok("", "transaction", obj("id", tx.id, "status", tx.status, "sender_msisdn", tx.sender, "receiver_msisdn", "+" + tx.receiver,
                            "external_id", tx.externalId, "payment_intent", tx.paymentIntent, "amount", Store.fmt2(tx.amount), "created_at", tx.created),
                    "operator", obj("operator_name", op.name, "operator_logo", op.logo),
                    "product", obj("productName", tx.product.product_name, "product_id", tx.product.id));
        }
        Billing.Checkout c = intent == null ? null : b.checkouts.get(intent);
        if (c == null || c.userId != u.id || !c.kind.equals("itopup")) throw new ApiError(4000, "Transaction not found");
        return ok("", "transaction", obj("id", 0, "status", c.status.equals("cancelled") ? "Declined" : "Pending",
                "sender_msisdn", u.msisdn, "receiver_msisdn", "+" + c.receiver, "payment_intent", c.id));
    }
}
