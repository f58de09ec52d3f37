// Stand-in for the shop server: the cart (mycart, update_cart, del_cart), checkout (confirm_order,
// save_order, create_order, add_address) and payment (make_payment, payment_done).
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.ShopServer.*;
import static stub.server.Store.*;

/**
 * quote prices a cart: it picks the country and a shipping method that ships there, sums each line
 * at unitPrice, then takes the threshold discount, a coupon on goods less the discount, and
 * shipping by weight. mycart, confirm_order and place build a quote, and mycart saves its country
 * and method when the request names either. save_order and create_order go through place, which
 * refuses an empty cart, an unshippable method or a bad coupon, stores a status-1 order with the
 * chosen address and the lines whose qty is above 0, and clears the cart; payment_done moves it to
 * status 2.
 */
final class CartApi {
    private CartApi() {}

    static void register(ShopServer s) {
        s.on("mycart", CartApi::mycart);
        s.on("update_cart", CartApi::updateCart);
        s.on("del_cart", CartApi::delCart);
        s.on("confirm_order", CartApi::confirmOrder);
        s.on("save_order", CartApi::saveOrder);
        s.on("create_order", CartApi::createOrder);
        s.on("make_payment", CartApi::makePayment);
        s.on("payment_done", CartApi::paymentDone);
        s.on("add_address", CartApi::addAddress);
    }

    /** The priced cart of a user (guests: empty) for a country, a shipping method and a coupon. USD amounts. */
    static final class Quote {
        Country country;
        Freight freight; // null when no method ships to the country
        int qty;
        double goods, weight, discount, coupon, tax, shipping, total;
        boolean couponBad;
        String couponText = "";
    }

    /**
     * Country: the requested one if it exists, else the user's saved one, else the default.
     * Freight: the requested one if it ships there, else the saved one if it does, else the first that does.
     */
    static Quote quote(User u, int countryId, int freightId, String couponCode) {
        Quote t = new Quote();
        t.country = country(countryId) != null ? country(countryId) : countryOf(u);
        if (enabled(t.country, freightId)) t.freight = freight(freightId);
        else if (u != null && enabled(t.country, u.freight_id)) t.freight = freight(u.freight_id);
        else for (Freight f : D.freights) if (t.freight == null && enabled(t.country, f.id)) t.freight = f;
        if (u != null) {
            for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) {
                Goods g = goods(e.getKey());
                int qty = e.getValue();
                t.qty += qty;
                t.goods += qty * unitPrice(g, qty);
                t.weight += qty * g.weight_kg;
            }
        }
        t.goods = Money.round(t.goods);
        t.weight = Math.round(t.weight * 1000) / 1000.0;
        if (t.goods >= D.discount.threshold_usd) t.discount = Money.round(t.goods * D.discount.percent / 100);
        if (!couponCode.isEmpty()) {
            Coupon c = null;
            for (Coupon x : D.coupons) if (x.active && x.code.equalsIgnoreCase(couponCode)) c = x;
            if (c == null) {
                t.couponBad = true;
                t.couponText = "Invalid coupon code";
            } else if (t.goods < c.min_usd) {
                t.couponBad = true;
                t.couponText = "Coupon " + c.code + " needs goods worth at least " + Money.fmt(c.min_usd, u);
            } else {
                double base = t.goods - t.discount;
                t.coupon = "percent".equals(c.kind) ? Money.round(base * c.value / 100) : Math.min(c.value, base);
                t.couponText = "Coupon " + c.code + " applied: " + Money.fmt(-t.coupon, u);
            }
        }
        t.tax = Money.round((t.goods - t.discount - t.coupon) * t.country.duty_rate);
        t.shipping = t.qty > 0 && t.freight != null ? freightPrice(t.freight, t.weight) : 0;
        t.total = Money.round(t.goods - t.discount - t.coupon + t.shipping);
        return t;
    }

    static Object mycart(Req q) {
        User u = user(q);
        if (u == null && q.has("u_id")) return noUser(q);
        Quote t = quote(u, q.num("country_id", -1), q.num("freight_id", -1), "");
        if (u != null && (q.has("country_id") || q.has("freight_id"))) { // the cart is where the user switches both
            u.country_id = t.country.id;
            if (t.freight != null) u.freight_id = t.freight.id;
        }
        List<Object> lines = new ArrayList<>();
        if (u != null) {
            for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) {
                Goods g = goods(e.getKey());
                int qty = e.getValue(), active = qty > 0 ? tierIndex(qty) : -1;
                List<Object> tiers = new ArrayList<>();
                for (int i = 0; i < D.tiers.size(); i++) {
                    tiers.add(obj("text", D.tiers.get(i).cart_text, "price", Money.fmt(g.tier_prices_usd[i], u), "is_active", i == active ? 1 : 0));
                }
                List<Object> skus = new ArrayList<>();
                skus.add(obj("id", g.id, "qty", qty, "title", g.sku_title));
                lines.add(obj("id", g.id, "pro_id", g.id, "img", g.thumb, "title", g.pro_name, "sku_title", g.sku_title,
                        "sub_total", qty, "sub_total_amount", Money.fmt(qty * unitPrice(g, qty), u), "nums_arr", tiers, "pro_list", skus));
            }
        }
        List<Object> freights = new ArrayList<>();
        for (Freight f : D.freights) {
            freights.add(obj("id", f.id, "freight_text", f.freight_text, "small_text", f.small_text, "remarks", f.remarks,
                    "freight_price", Money.fmt(freightPrice(f, t.weight), u), "is_disabled", enabled(t.country, f.id) ? 0 : 1,
                    "is_selected", t.freight != null && t.freight.id == f.id ? 1 : 0));
        }
        String discountText = t.discount > 0 ? D.discount.text_applied : D.discount.text_pending
                .replace("{threshold}", Money.fmt(D.discount.threshold_usd, u))
                .replace("{remaining}", Money.fmt(D.discount.threshold_usd - t.goods, u));
        return ok("OK", obj("total_items", lines.size(), "total_qty_text", text("total_qty_text"), "total_qty", String.valueOf(t.qty),
                "total_amount_text", text("total_amount_text"), "total_amount", Money.fmt(t.goods, u),
                "total_tax_text", text("total_tax_text"), "total_tax", Money.fmt(t.tax, u),
                "country_id", t.country.id, "country_text", t.country.en, "country_img", t.country.img,
                "ship_mode_pre", text("ship_mode_pre"), "ship_mode", t.country.en,
                "ship_mode_text", t.freight == null ? "No shipping method available" : t.freight.freight_text + ", " + t.freight.small_text,
                "discounts", obj("text", discountText, "amount", t.discount > 0 ? Money.fmt(-t.discount, u) : ""),
                "total_weight", t.weight, "check_out", t.qty > 0 && t.freight != null ? 1 : 0, "button_text", text("button_text"),
                "freight", freights, "cart_list", lines));
    }

    /** Sets the absolute quantity of a cart line (id = goods id). 0 keeps the line. */
    static Object updateCart(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        int id = q.num("id", 0), qty = q.num("qty", -1);
        if (!cart(u).containsKey(id)) return fail("This item is not in your cart");
        if (qty < 0 || qty > 9999) return fail("Invalid quantity");
        cart(u).put(id, qty);
        return ok("Cart updated", obj("id", id, "qty", qty, "cart_count", cartCount(u)));
    }

    static Object delCart(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        if (cart(u).remove(q.num("id", 0)) == null) return fail("This item is not in your cart");
        return ok("Removed from cart", obj("cart_count", cartCount(u)));
    }

    static Object addressView(Address a) {
        Country c = country(a.country_id);
        return obj("address_id", a.id, "is_default", a.is_default, "address_name", a.first_name + " " + a.last_name,
                "company_name", a.company, "company_gst", a.company_gst, "address_info", a.res_address,
                "city", a.city, "country", c == null ? "" : c.en, "zip_code", a.zipcode, "mobi", a.mobi);
    }

    /** Checkout preview for the user's cart with `freight_id` (-1/0: the saved one) and `coupons`. */
    static Object confirmOrder(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Quote t = quote(u, 0, q.num("freight_id", -1), q.str("coupons"));
        List<Object> addresses = new ArrayList<>();
        for (Address a : addressesOf(u)) addresses.add(addressView(a));
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) {
            Goods g = goods(e.getKey());
            if (e.getValue() > 0) items.add(obj("id", g.id, "thumb", g.thumb, "sku", g.sku_title));
        }
        return ok("OK", obj("address_list", addresses, "cart_list", items,
                "coupon", obj("coupon_default_text", text("coupon_default_text"), "coupon_text", t.couponText, "is_coupon", q.has("coupons") ? 1 : 0),
                "total", obj(
                        "goods", obj("text", text("total_amount_text"), "prices", Money.fmt(t.goods, u)),
                        "discount", obj("text", text("discount_label"), "prices", Money.fmt(-t.discount, u)),
                        "shipping", obj("text", text("shipping_text") + (t.freight == null ? "" : " (" + t.freight.freight_text + ")"), "prices", Money.fmt(t.shipping, u)),
                        "coupon", obj("text", text("coupon_label"), "prices", Money.fmt(-t.coupon, u)),
                        "totaltopay", obj("text", text("totaltopay_text"), "prices", Money.fmt(t.total, u)))));
    }

    static Object saveOrder(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Address a = null;
        for (Address x : addressesOf(u)) if (x.id == q.num("address_id", -1)) a = x;
        if (a == null) return fail("Please choose a shipping address");
        int payType = q.num("pay_type", -1);
        if (payType != 0 && payType != 1) return fail("Please choose a payment method");
        return place(u, 0, q.num("freight_id", -1), q.str("coupons"), a, payType);
    }

    /** Legacy call: orders the cart to the default address with PayPal. */
    static Object createOrder(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Address a = null;
        for (Address x : addressesOf(u)) if (a == null || x.is_default && !a.is_default) a = x;
        if (a == null) return fail("Please add a shipping address first");
        return place(u, q.num("country_id", 0), q.num("freight_id", -1), q.str("coupons"), a, 0);
    }

    /** Creates a Pending order from the cart's lines with qty > 0, then empties the cart. */
    static Object place(User u, int countryId, int freightId, String coupon, Address a, int payType) {
        Quote t = quote(u, countryId, freightId, coupon);
        if (t.qty <= 0) return fail("Your cart is empty");
        Freight asked = freight(freightId > 0 ? freightId : u.freight_id);
        if (asked != null && !enabled(t.country, asked.id)) return fail(asked.freight_text + " is not available for " + t.country.en);
        if (t.freight == null) return fail("No shipping method is available for " + t.country.en);
        if (t.couponBad) return fail(t.couponText);
        Order o = new Order();
        o.id = nextOrder++;
        o.sn = "SO" + now().substring(0, 10).replace("-", "") + String.format(Locale.ROOT, "%04d", o.id);
        o.u_id = u.id;
        o.status = 1;
        o.pay_type = payType;
        o.freight_id = t.freight.id;
        o.country_id = t.country.id;
        o.currency_id = cur(u).id;
        o.address = a.copy();
        o.coupon = t.coupon > 0 ? coupon.toUpperCase(Locale.ROOT) : "";
        o.goods_usd = t.goods;
        o.discount_usd = t.discount;
        o.coupon_usd = t.coupon;
        o.shipping_usd = t.shipping;
        o.total_usd = t.total;
        o.created_at = now();
        for (Map.Entry<Integer, Integer> e : cart(u).entrySet()) {
            if (e.getValue() <= 0) continue;
            Goods g = goods(e.getKey());
            OrderLine l = new OrderLine();
            l.goods_id = g.id; l.qty = e.getValue(); l.pro_name = g.pro_name; l.sku_title = g.sku_title; l.thumb = g.thumb;
            l.unit_usd = unitPrice(g, l.qty);
            o.lines.add(l);
        }
        orders.add(o);
        cart(u).clear();
        return ok("Order placed", obj("order_id", o.id, "pay_type", o.pay_type));
    }

    static Order orderOf(User u, int id) {
        for (Order o : orders) if (o.id == id && o.u_id.equals(u.id)) return o;
        return null;
    }

    /** Payment data of an order; pay_type comes from the order, whatever `fod` says. */
    static Object makePayment(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Order o = orderOf(u, q.num("order_id", 0));
        if (o == null) return fail("Order not found");
        Currency c = currency(o.currency_id);
        int pieces = 0;
        for (OrderLine l : o.lines) pieces += l.qty;
        boolean due = o.status == 1;
        return ok("OK", obj(
                "text", obj("lineone", due ? "Order placed successfully" : "Order " + statusText(o.status),
                        "linetwo", "Order No. " + o.sn,
                        "linethree", (due ? "Amount due: " : "Amount paid: ") + Money.fmt(o.total_usd, c)),
                "payment", obj("goodsname", "Order " + o.sn + " (" + pieces + " pcs)", "currency", c.iso,
                        "money", Money.convert(o.total_usd, c), "order_id", String.valueOf(o.id)),
                "pay_offline", D.offline_payment,
                "pay_type", String.valueOf(o.pay_type)));
    }

    /** Marks a Pending order as paid (status 2). Idempotent. */
    static Object paymentDone(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Order o = orderOf(u, q.num("order_id", 0));
        if (o == null) return fail("Order not found");
        if (o.status != 1) return ok("Order already paid", obj("order_id", o.id, "status", o.status));
        o.status = 2;
        o.paid_at = now();
        return ok("Payment received", obj("order_id", o.id, "status", o.status));
    }

    /** Stores a new address; the user's first address (or one sent with is_default=1) becomes the default. */
    static Object addAddress(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        String[][] required = {{"first_name", "first name"}, {"last_name", "last name"}, {"res_address", "address"}, {"city", "city"}, {"zipcode", "zip code"}};
        for (String[] r : required) if (!q.has(r[0])) return fail("Please enter your " + r[1]);
        Country c = country(q.num("countrys", q.num("country_id", 0)));
        if (c == null) return fail("Please choose a country");
        List<Address> mine = addressesOf(u);
        Address a = new Address();
        a.id = nextAddress++;
        a.u_id = u.id;
        a.first_name = q.str("first_name"); a.last_name = q.str("last_name"); a.res_address = q.str("res_address");
        a.city = q.str("city"); a.zipcode = q.str("zipcode"); a.country_id = c.id;
        a.mobi = q.str("mobi"); a.company = q.str("company"); a.company_gst = q.str("company_gst");
        a.is_default = mine.isEmpty() || q.num("is_default", 0) == 1;
        if (a.is_default) for (Address x : mine) x.is_default = false;
        addresses.add(a);
        return ok("Address saved", obj("address_id", a.id));
    }
}
