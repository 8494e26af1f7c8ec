// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// The PayPal / card / stored-card checkout stand-in. A checkout opened by a payment endpoint stays
// "pending"; only a test marks it paid (markPaid(id), or POST /stub/checkout/<id>/pay), and only
// then is the purchase applied. The checkout page the app's WebView shows can only watch or cancel.
package com.dratavan.stub.server;

import com.dratavan.stub.server.Store.User;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Billing {
    /** A read-only view of one checkout. kind: plan | credit | itopup; flavour: paypal | card | stored-card. */
    public record CheckoutInfo(String id, String msisdn, String kind, String flavour, String amount, String currency,
                               String status, String description) {}

    static final class Checkout {
        String id, kind, flavour, status = "pending", description, coupon, receiver, created;
        long userId; BigDecimal amount; Integer rewardId; boolean auto;
        Catalog.Product product; Catalog.Tier tier; Catalog.Credit credit; Catalog.TopProduct top;
    }

    private final Store store;
    final Map<String, Checkout> checkouts = new LinkedHashMap<>();

    Billing(Store store) { this.store = store; }

    Checkout open(User u, String kind, String flavour, BigDecimal amount, String description) {
        Checkout c = new Checkout();
        c.id = "pi_" + Store.alnum(24); c.userId = u.id; c.kind = kind; c.flavour = flavour; c.amount = amount;
        c.description = description; c.created = store.nowTs();
        checkouts.put(c.id, c);
        return c;
    }

    boolean hasOpen(User u) {
        for (Checkout c : checkouts.values()) if (c.userId == u.id && c.status.equals("pending")) return true;
        return false;
    }

    // ---- test-facing ----------------------------------------------------------------------------

    /** Marks a pending checkout paid and applies the purchase. Throws if it is unknown or not pending. */
    public void markPaid(String id) {
        synchronized (store) {
            Checkout c = pending(id);
            User u = store.users.get(c.userId);
            if (u == null || u.deleted) throw new IllegalStateException("the checkout's user no longer exists");
            c.status = "paid";
            String by = c.flavour.equals("paypal") ? "PayPal" : c.flavour;
            switch (c.kind) {
                case "plan" -> {
                    store.applyPlan(u, c.product, c.tier, c.auto, c.amount, by);
                    store.useCoupon(u, c.coupon);
                    store.useReward(u, c.coupon == null ? c.rewardId : null);
                }
                case "credit" -> {
                    BigDecimal v = BigDecimal.valueOf(c.credit.credit_value);
                    store.credit(u, v, "001 - Credit", c.description + " paid by " + by);
                    store.notify(u, "Credit added", v + " " + u.currency + " added to your wallet", "AddMoney");
                    store.useCoupon(u, c.coupon);
                    store.useReward(u, c.coupon == null ? c.rewardId : null);
                }
                default -> store.topUp(u, c.top, c.receiver, c.amount, c.id, by);
            }
        }
    }

    /** Cancels a pending checkout (nothing is applied). */
    public void cancel(String id) { synchronized (store) { pending(id).status = "cancelled"; } }

    public List<CheckoutInfo> openCheckouts() {
        List<CheckoutInfo> out = new ArrayList<>();
        for (CheckoutInfo c : checkouts()) if (c.status().equals("pending")) out.add(c);
        return out;
    }

    public List<CheckoutInfo> checkouts() {
        synchronized (store) {
            List<CheckoutInfo> out = new ArrayList<>();
            for (Checkout c : checkouts.values()) out.add(info(c));
            return out;
        }
    }

    public CheckoutInfo checkout(String id) {
        synchronized (store) { Checkout c = checkouts.get(id); return c == null ? null : info(c); }
    }

    /** The newest checkout of this user (any status), or null. */
    public CheckoutInfo lastCheckout(String msisdn) {
        List<CheckoutInfo> all = checkouts();
        String d = Catalog.digits(msisdn);
        for (int i = all.size() - 1; i >= 0; i--) if (Catalog.digits(all.get(i).msisdn()).equals(d)) return all.get(i);
        return null;
    }

    private CheckoutInfo info(Checkout c) {
        User u = store.users.get(c.userId);
        return new CheckoutInfo(c.id, u.msisdn, c.kind, c.flavour, Store.fmt2(c.amount), u.currency, c.status, c.description);
    }

    private Checkout pending(String id) {
        Checkout c = checkouts.get(id);
        if (c == null) throw new IllegalArgumentException("unknown checkout " + id);
        if (!c.status.equals("pending")) throw new IllegalStateException("checkout " + id + " is " + c.status);
        return c;
    }

    // ---- /stub/checkout/<id>[/status|/pay|/cancel] ----------------------------------------------

    Http.Res web(String method, String path, String host) {
        String[] p = path.split("/"); // "", "stub", "checkout", id, action?
        if (p.length < 4 || !p[2].equals("checkout")) return Http.Res.json(404, Http.obj("code", 404, "message", "not found"));
        String id = p[3], action = p.length > 4 ? p[4] : "";
        try {
            if (action.equals("pay") && method.equals("POST")) markPaid(id);
            else if (action.equals("cancel") && method.equals("POST")) cancel(id);
        } catch (IllegalArgumentException e) {
            return Http.Res.json(404, Http.obj("code", 404, "message", e.getMessage()));
        } catch (IllegalStateException e) {
            return Http.Res.json(409, Http.obj("code", 409, "message", e.getMessage()));
        }
        CheckoutInfo c = checkout(id);
        if (c == null) return Http.Res.json(404, Http.obj("code", 404, "message", "unknown checkout"));
        if (!action.isEmpty()) return Http.Res.json(200, Http.tree(c));
        return Http.Res.html(page(c));
    }

    private static String page(CheckoutInfo c) {
        return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>Checkout</title></head><body style=\"font-family:sans-serif;padding:16px\">"
                + "<h2>Checkout (" + Http.esc(c.flavour()) + " stand-in)</h2><p>" + Http.esc(c.description()) + "</p>"
                + "<p>Amount: <b>" + c.amount() + " " + c.currency() + "</b></p><p>Status: <b id=\"s\">" + c.status() + "</b></p>"
                + "<p>This stand-in takes no payment. The checkout is completed by the test harness.</p>"
                + "<button onclick=\"cancelIt()\">Cancel</button><script>\n"
                + "var id='" + c.id() + "', done=false;\n"
                + "function bridge(m){try{if(window.PaymentSuccessful)PaymentSuccessful.showSuccessfulMessage(m);}catch(e){}}\n"
                + "function poll(){if(done)return;fetch('/stub/checkout/'+id+'/status').then(function(r){return r.json();})"
                + ".then(function(j){document.getElementById('s').textContent=j.status;"
                + "if(j.status=='paid'){done=true;bridge('paymentintent: '+id);}"
                + "else if(j.status=='cancelled'){done=true;bridge('cancelled');}else setTimeout(poll,1000);})"
                + ".catch(function(){setTimeout(poll,2000);});}\n"
                + "function cancelIt(){fetch('/stub/checkout/'+id+'/cancel',{method:'POST'}).then(poll);}\n"
                + "bridge('" + (c.flavour().equals("card") ? "card" : "paypal") + "_selected');poll();\n"
                + "</script></body></html>";
    }
}
