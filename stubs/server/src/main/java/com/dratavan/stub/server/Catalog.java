// Stand-in replacement for the app's backend server, used for runs and tests (not the real server).
// Static data tables loaded from src/main/resources/data/*.json. Field names are the JSON keys the app reads.
package com.dratavan.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Catalog {
    static final String EPOCH = "2024-01-01 00:00:00";

    static final class Country { String iso, name, dial; boolean approved; }

    static final class Rate { String prefix, iso, destination, kind, rate; }

    /** A plan; serialised as SlabData / plan_model.Data / BundleDetail / expired Bundel. */
    static final class Product {
        int id, debug, order, type, status = 1, mobile, landline;
        String name, price, minutes, Validaty, destination_goup = "", i_product, tarrif_id = "", cprefix,
                expiry, description = "", created_at = EPOCH, updated_at = EPOCH;
        boolean unlimited() { return !minutes.matches("\\d+"); }
        int days() { return Integer.parseInt(Validaty); }
    }

    /** A slab tier; serialised as slab_model.Wallets / request_model.Wallet / models.Wallet. */
    static final class Tier {
        int id, status = 1, order;
        String indentifier, sub_indentifier, mins, price, days, i_dest_group, created_at = EPOCH, updated_at = EPOCH;
    }

    static final class Credit { int id, credit_value; String identifier, name, description; }

    static final class Operator { int id, operator_id; String name, country, logo; List<String> prefixes; }

    static final class TopProduct {
        int id, operator, packageKind;
        String product_name, retail_price, base_amount, base_unit, type, validity, description;
    }

    static final class Coupon { int id, type, amount; String coupon, validity; List<String> identifiers; }

    static final class Reward { int id, type, days; String amount; }

    final List<Country> countries = new ArrayList<>();
    final List<Rate> rates = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<Tier> tiers = new ArrayList<>();
    final List<JsonObject> prefixGroups = new ArrayList<>();
    final List<Credit> credits = new ArrayList<>();
    final List<Operator> operators = new ArrayList<>();
    final List<TopProduct> topProducts = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> flashBanners = new ArrayList<>();

    Catalog() {
        load("countries.json", "countries", countries, Country.class);
        load("rates.json", "rates", rates, Rate.class);
        load("bundles.json", "products", products, Product.class);
        load("bundles.json", "tiers", tiers, Tier.class);
        load("bundles.json", "prefixes", prefixGroups, JsonObject.class);
        load("credits.json", "credits", credits, Credit.class);
        load("topup.json", "operators", operators, Operator.class);
        for (JsonObject o : this.<JsonObject>list("topup.json", "products", JsonObject.class)) {
            TopProduct p = Http.GSON.fromJson(o, TopProduct.class);
            p.packageKind = o.get("package").getAsInt();
            topProducts.add(p);
        }
        load("promotions.json", "coupons", coupons, Coupon.class);
        load("promotions.json", "rewards", rewards, Reward.class);
        load("promotions.json", "banners", banners, JsonObject.class);
        load("promotions.json", "flash_banners", flashBanners, JsonObject.class);
        for (Product p : products) if (p.expiry == null) p.expiry = p.Validaty;
        tiers.sort(Comparator.comparingInt(t -> t.order));
    }

    private <T> void load(String file, String key, List<T> into, Class<T> type) { into.addAll(list(file, key, type)); }

    private <T> List<T> list(String file, String key, Class<T> type) {
        try (Reader r = new InputStreamReader(Catalog.class.getResourceAsStream("/data/" + file), StandardCharsets.UTF_8)) {
            JsonObject root = Http.GSON.fromJson(r, JsonObject.class);
            Type t = TypeToken.getParameterized(List.class, type).getType();
            return Http.GSON.fromJson(root.get(key), t);
        } catch (Exception e) {
            throw new IllegalStateException("cannot load data/" + file + " " + key, e);
        }
    }

    // ---- look-ups -------------------------------------------------------------------------------

    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    Country country(String iso) {
        for (Country c : countries) if (c.iso.equalsIgnoreCase(iso)) return c;
        return null;
    }

    /** Longest dialling-code match for a number given in international digits. */
    Country countryByNumber(String number) {
        String d = digits(number);
        Country best = null;
        for (Country c : countries)
            if (d.startsWith(c.dial) && (best == null || c.dial.length() > best.dial.length())) best = c;
        return best;
    }

    Rate rate(String number) {
        String d = digits(number);
        Rate best = null;
        for (Rate r : rates)
            if (d.startsWith(r.prefix) && (best == null || r.prefix.length() > best.prefix.length())) best = r;
        return best;
    }

    List<Rate> ratesFor(String iso) {
        List<Rate> out = new ArrayList<>();
        for (Rate r : rates) {
            if (!r.iso.equalsIgnoreCase(iso)) continue;
            boolean dup = false;
            for (Rate o : out) dup |= o.destination.equals(r.destination);
            if (!dup) out.add(r);
        }
        return out;
    }

    String minRate(String iso) {
        BigDecimal min = null;
        for (Rate r : ratesFor(iso)) { BigDecimal v = new BigDecimal(r.rate); if (min == null || v.compareTo(min) < 0) min = v; }
        return min == null ? null : min.toPlainString();
    }

    Product product(String iProduct) {
        for (Product p : products) if (p.i_product.equals(iProduct)) return p;
        return null;
    }

    List<Product> productsFor(String iso) {
        List<Product> out = new ArrayList<>();
        for (Product p : products) if (p.cprefix.equalsIgnoreCase(iso)) out.add(p);
        return out;
    }

    List<Tier> tiers(String iProduct) {
        List<Tier> out = new ArrayList<>();
        for (Tier t : tiers) if (t.indentifier.equals(iProduct)) out.add(t);
        return out;
    }

    Tier tierByPrice(String iProduct, String price) {
        BigDecimal want = Store.money(price);
        if (want == null) return null;
        for (Tier t : tiers(iProduct)) if (new BigDecimal(t.price).compareTo(want) == 0) return t;
        return null;
    }

    Credit credit(String identifier) {
        for (Credit c : credits) if (c.identifier.equals(identifier)) return c;
        return null;
    }

    Operator operatorFor(String number) {
        String d = digits(number);
        Operator best = null; int len = 0;
        for (Operator o : operators)
            for (String p : o.prefixes) if (d.startsWith(p) && p.length() > len) { best = o; len = p.length(); }
        return best;
    }

    Operator operator(int id) {
        for (Operator o : operators) if (o.id == id) return o;
        return null;
    }

    TopProduct topProduct(String id) {
        for (TopProduct p : topProducts) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    Coupon coupon(String code) {
        for (Coupon c : coupons) if (c.coupon.equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        return null;
    }

    Reward reward(int id) {
        for (Reward r : rewards) if (r.id == id) return r;
        return null;
    }
}
