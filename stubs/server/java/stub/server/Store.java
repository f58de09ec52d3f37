// Stand-in for the shop server: the shared in-memory state (users, carts, favourites, addresses,
// orders) and the seed catalogue and reference data loaded from /shop-data.json.
package stub.server;

import com.google.gson.Gson;
import com.library_base.constans.Constans;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class Store {
    private Store() {}

    // ---------------------------------------------------------------- seed shapes (as in the JSON)
    static class Country { int id; String en, cn, code_int, code_txt, img; double duty_rate; List<Integer> disabled_freight = new ArrayList<>(); }
    static class Freight { int id; String freight_text, small_text, remarks, icon; double base_usd, per_kg_usd; }
    static class Currency { int id; String currency_name, currency_icon, iso; double rate; }
    static class Category { int id, parent_id; String name, image; }
    static class Option { int id; String title; }
    static class FilterGroup { String name, param; List<Option> options = new ArrayList<>(); }
    static class SortOption { int id, is_default; String title; }
    static class Tier { int min_qty; String label, cart_text; }
    static class Discount { double threshold_usd, percent; String text_pending, text_applied; }
    static class Coupon { String code, kind; double value, min_usd; boolean active; }
    static class Faq { int id; String title, details_html; }
    static class Version { int version; String warning_text, download_url; }
    static class HomeItem { int id, height; String title, image; }
    static class Section { int id; String title, background_image; List<Integer> cate_ids = new ArrayList<>(); }
    static class Page { int id; List<Integer> banner = new ArrayList<>(), top_arr = new ArrayList<>(); List<Section> sections = new ArrayList<>(); }
    static class Goods {
        int id, cate_id, cat_id, show_available, show_sizes, show_details, created_rank, sales;
        String pro_name, sku_title, thumb, sizes_img, details_html;
        List<String> thumbs = new ArrayList<>();
        double market_price_usd, weight_kg;
        double[] tier_prices_usd;
        Map<String, Integer> attrs = new LinkedHashMap<>();
    }
    static class Seed {
        int default_country, default_currency, default_freight, page_size;
        List<Country> countries; List<Freight> freights; List<Currency> currencies; List<Category> categories;
        List<FilterGroup> filters; List<SortOption> sorting; List<Tier> tiers; Discount discount; List<Coupon> coupons;
        List<Faq> faq; Map<String, String> contact; Version version; String offline_payment; List<String> order_statuses;
        Map<String, String> texts; List<HomeItem> home; List<Page> pages; List<Goods> goods;
        Map<String, Map<String, String>> static_pages;
    }

    // ---------------------------------------------------------------- state shapes
    static class User {
        String id, email, password, username = "", first_name = "", last_name = "", mobi = "", code_int = "", birth = "",
                business_type = "", avatar = "", joinat, dis_code = "", from_id = "", provider_id = "";
        int gender_id = 2, country_id, freight_id, currency_id;
    }
    static class Address {
        int id, country_id; boolean is_default;
        String u_id, first_name, last_name, res_address, city, zipcode, mobi, company, company_gst;
        Address copy() { Address a = new Address(); a.id = id; a.country_id = country_id; a.is_default = is_default; a.u_id = u_id;
            a.first_name = first_name; a.last_name = last_name; a.res_address = res_address; a.city = city; a.zipcode = zipcode;
            a.mobi = mobi; a.company = company; a.company_gst = company_gst; return a; }
    }
    static class OrderLine { int goods_id, qty; String pro_name, sku_title, thumb; double unit_usd; }
    static class Order {
        int id, status, pay_type, freight_id, country_id, currency_id;
        String sn, u_id, coupon = "", created_at, paid_at = "";
        Address address;
        List<OrderLine> lines = new ArrayList<>();
        double goods_usd, discount_usd, coupon_usd, shipping_usd, total_usd;
    }

    static final Seed D = load();

    static final Map<String, User> users = new LinkedHashMap<>();
    /** u_id → (goods id → qty), in the order the lines were added. The cart line id is the goods id. */
    static final Map<String, LinkedHashMap<Integer, Integer>> carts = new LinkedHashMap<>();
    /** u_id → favourite goods ids, newest first. */
    static final Map<String, LinkedList<Integer>> favs = new LinkedHashMap<>();
    static final List<Address> addresses = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    static int nextUser = 1, nextAddress = 1, nextOrder = 1;

    private static Seed load() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            if (in == null) throw new IllegalStateException("/shop-data.json is not on the classpath");
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String json = new String(buf.toByteArray(), StandardCharsets.UTF_8).replace("{B}", Constans.HOST);
            return new Gson().fromJson(json, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /shop-data.json", e);
        }
    }

    // ---------------------------------------------------------------- look-ups
    static Country country(int id) { for (Country c : D.countries) if (c.id == id) return c; return null; }
    static Freight freight(int id) { for (Freight f : D.freights) if (f.id == id) return f; return null; }
    static Currency currency(int id) { for (Currency c : D.currencies) if (c.id == id) return c; return null; }
    static Category category(int id) { for (Category c : D.categories) if (c.id == id) return c; return null; }
    static Goods goods(int id) { for (Goods g : D.goods) if (g.id == id) return g; return null; }
    static String text(String key) { String t = D.texts.get(key); return t == null ? "" : t; }
    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && !u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user named by the request's u_id, or null for guests and unknown ids. */
    static User user(ShopServer.Req q) { return users.get(q.str("u_id")); }

    static User newUser(String email) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.email = email;
        u.joinat = now().substring(0, 10);
        u.currency_id = D.default_currency;
        users.put(u.id, u);
        return u;
    }

    static Currency cur(User u) {
        Currency c = u == null ? null : currency(u.currency_id);
        return c != null ? c : currency(D.default_currency);
    }

    /** The user's saved country, or the default country for guests and users without one. */
    static Country countryOf(User u) {
        Country c = u == null ? null : country(u.country_id);
        return c != null ? c : country(D.default_country);
    }

    static boolean enabled(Country c, int freightId) {
        return freight(freightId) != null && (c == null || !c.disabled_freight.contains(freightId));
    }

    /** Onboarding is complete when a country and a freight that ships there are saved. */
    static boolean needsOnboarding(User u) {
        return country(u.country_id) == null || !enabled(country(u.country_id), u.freight_id);
    }

    static String freightIcon(User u) {
        Freight f = u == null ? null : freight(u.freight_id);
        return (f != null ? f : freight(D.default_freight)).icon;
    }

    static LinkedHashMap<Integer, Integer> cart(User u) {
        return carts.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    static int cartCount(User u) { return u == null ? 0 : cart(u).size(); }

    static LinkedList<Integer> favs(User u) { return favs.computeIfAbsent(u.id, k -> new LinkedList<>()); }

    static boolean isFav(User u, int goodsId) { return u != null && favs(u).contains(goodsId); }

    static boolean inCart(User u, int goodsId) { return u != null && cart(u).containsKey(goodsId); }

    static List<Address> addressesOf(User u) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) if (a.u_id.equals(u.id)) out.add(a);
        return out;
    }

    /** Index of the price tier a quantity falls in (quantities below 1 count as the first tier). */
    static int tierIndex(int qty) {
        int t = 0;
        for (int i = 0; i < D.tiers.size(); i++) if (qty >= D.tiers.get(i).min_qty) t = i;
        return t;
    }

    static double unitPrice(Goods g, int qty) { return g.tier_prices_usd[tierIndex(qty)]; }

    static double freightPrice(Freight f, double weightKg) { return Money.round(f.base_usd + f.per_kg_usd * weightKg); }

    static String statusText(int status) {
        return status >= 0 && status < D.order_statuses.size() ? D.order_statuses.get(status) : "Unknown";
    }
}
