// Stand-in for the shop server: the tab screens' data: favourites (fav_list), orders (order_list,
// order_details, plus set_order_status to move an order on, which the app cannot do) and contact
// (contactus, contact_search, faq_details).
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.ShopServer.*;
import static stub.server.Store.*;

final class TabsApi {
    private TabsApi() {}

    static void register(ShopServer s) {
        s.on("fav_list", TabsApi::favList);
        s.on("order_list", TabsApi::orderList);
        s.on("order_details", TabsApi::orderDetails);
        s.on("set_order_status", TabsApi::setOrderStatus);
        s.on("contactus", TabsApi::contactUs);
        s.on("contact_search", TabsApi::contactSearch);
        s.on("faq_details", TabsApi::faqDetails);
    }

    /** The user's favourites, newest first (guests: none). */
    static Object favList(Req q) {
        User u = user(q);
        if (u == null && q.has("u_id")) return noUser(q);
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (int id : favs(u)) {
                Goods g = goods(id);
                double[] t = g.tier_prices_usd;
                list.add(obj("id", g.id, "thumb", g.thumb, "pro_name", g.pro_name, "price_start", Money.fmt(t[0], u),
                        "price_end", Money.fmt(t[t.length - 1], u), "market_price", Money.fmt(g.market_price_usd, u)));
            }
        }
        return ok("OK", obj("cart_count", cartCount(u), "freight_icon", freightIcon(u), "fav_list", list));
    }

    /** Summary of an order, amounts in the currency the order was placed in. */
    static Map<String, Object> summary(Order o) {
        Currency c = currency(o.currency_id);
        List<Object> goods = new ArrayList<>();
        int qty = 0;
        for (OrderLine l : o.lines) {
            qty += l.qty;
            goods.add(obj("id", l.goods_id, "pro_name", l.pro_name, "thumb", l.thumb, "sku_title", l.sku_title,
                    "qty", l.qty, "price", Money.fmt(l.unit_usd, c)));
        }
        return obj("id", o.id, "order_sn", o.sn, "status", o.status, "status_text", statusText(o.status), "pay_type", o.pay_type,
                "total_qty", qty, "total_amount", Money.fmt(o.total_usd, c), "created_at", o.created_at,
                "thumb", o.lines.isEmpty() ? "" : o.lines.get(0).thumb, "goods", goods);
    }

    /** Orders of the user with status `type` (aliases `types`, `status`; 0 or absent = all), newest first. */
    static Object orderList(Req q) {
        User u = user(q);
        if (u == null && q.has("u_id")) return noUser(q);
        int type = q.num(q.has("type") ? "type" : q.has("types") ? "types" : "status", 0);
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0 && u != null; i--) {
            Order o = orders.get(i);
            if (o.u_id.equals(u.id) && (type == 0 || o.status == type)) list.add(summary(o));
        }
        return ok("OK", obj("order_list", list));
    }

    /** One order of the user (`id`, alias `order_id`) with its address snapshot and totals. */
    static Object orderDetails(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Order o = CartApi.orderOf(u, q.num(q.has("id") ? "id" : "order_id", 0));
        if (o == null) return fail("Order not found");
        Currency c = currency(o.currency_id);
        Address a = o.address;
        Country ac = country(a.country_id);
        Freight f = freight(o.freight_id);
        Map<String, Object> d = summary(o);
        d.put("address", obj("first_name", a.first_name, "last_name", a.last_name, "res_address", a.res_address, "city", a.city,
                "zipcode", a.zipcode, "country", ac == null ? "" : ac.en, "mobi", a.mobi, "company", a.company, "company_gst", a.company_gst));
        d.put("freight_id", o.freight_id);
        d.put("freight_text", f == null ? "" : f.freight_text);
        d.put("goods_amount", Money.fmt(o.goods_usd, c));
        d.put("shipping", Money.fmt(o.shipping_usd, c));
        d.put("coupon", Money.fmt(-o.coupon_usd, c));
        d.put("coupon_code", o.coupon);
        d.put("discount", Money.fmt(-o.discount_usd, c));
        d.put("totaltopay", Money.fmt(o.total_usd, c));
        d.put("paid_at", o.paid_at);
        return ok("OK", d);
    }

    /** Not used by the app: lets tests move an order to Shipped (3) or Delivered (4). Params u_id, id, status. */
    static Object setOrderStatus(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Order o = CartApi.orderOf(u, q.num("id", 0));
        if (o == null) return fail("Order not found");
        int status = q.num("status", 0);
        if (status < 1 || status > 4) return fail("Invalid status");
        o.status = status;
        if (status >= 2 && o.paid_at.isEmpty()) o.paid_at = now();
        return ok("Order status updated", summary(o));
    }

    static List<Object> faqs(String keywords) {
        String k = keywords.toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (Faq f : D.faq) {
            if ((f.title + " " + f.details_html.replaceAll("<[^>]*>", " ")).toLowerCase(Locale.ROOT).contains(k)) list.add(obj("id", f.id, "title", f.title));
        }
        return list;
    }

    static Object contactUs(Req q) {
        Map<String, String> c = D.contact;
        return ok("OK", obj("faq_title", c.get("faq_title"), "text_intro", c.get("text_intro"), "faq_input_title", c.get("faq_input_title"),
                "telephone_service", c.get("telephone_service"), "email", c.get("email"),
                "online_service_links", c.get("online_service_links"), "faq_list", faqs("")));
    }

    static Object contactSearch(Req q) {
        return ok("OK", obj("faq_list", faqs(q.str("keywords"))));
    }

    static Object faqDetails(Req q) {
        int id = q.num("id", 0);
        for (Faq f : D.faq) if (f.id == id) return ok("OK", obj("details", f.details_html));
        return fail("Question not found");
    }
}
