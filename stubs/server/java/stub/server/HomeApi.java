// Stand-in for the shop server: the home tab (home), the main pages (mainpage), the update check
// (version) and the country/shipping-method popup (pop_windows, save_courier), plus set_version to offer
// a newer app version, which the app cannot do.
package stub.server;

import java.util.ArrayList;
import java.util.List;

import static stub.server.ShopServer.*;
import static stub.server.Store.*;

final class HomeApi {
    private HomeApi() {}

    static void register(ShopServer s) {
        s.on("home", HomeApi::home);
        s.on("mainpage", HomeApi::mainpage);
        s.on("version", HomeApi::version);
        s.on("pop_windows", HomeApi::popWindows);
        s.on("save_courier", HomeApi::saveCourier);
        s.on("set_version", HomeApi::setVersion);
    }

    static Object home(Req q) {
        User u = user(q);
        List<Object> list = new ArrayList<>();
        for (HomeItem h : D.home) list.add(obj("id", h.id, "title", h.title, "image", h.image, "height", h.height));
        // 1 forces the country/shipping popup: only for signed-in users who have not chosen both.
        int pop = u != null && needsOnboarding(u) ? 1 : 2;
        return ok("OK", obj("pop_windows", pop, "cart_count", cartCount(u), "freight_icon", freightIcon(u), "list", list));
    }

    /** Unwrapped MainBean for page `id` (unknown ids get the first page). */
    static Object mainpage(Req q) {
        User u = user(q);
        int id = q.num("id", 0);
        Page page = D.pages.get(0);
        for (Page p : D.pages) if (p.id == id) page = p;
        List<Object> banner = new ArrayList<>();
        for (int gid : page.banner) {
            Goods g = goods(gid);
            if (g != null) banner.add(obj("id", g.id, "title", g.pro_name, "image", g.thumb));
        }
        List<Object> top = new ArrayList<>();
        for (int cid : page.top_arr) {
            Category c = category(cid);
            if (c != null) top.add(obj("id", c.id, "title", c.name, "image", c.image));
        }
        List<Object> sections = new ArrayList<>();
        for (Section sec : page.sections) {
            List<Object> contents = new ArrayList<>();
            for (int cid : sec.cate_ids) {
                Category c = category(cid);
                if (c != null) contents.add(obj("title", c.name, "images", c.image, "cate_id", c.id));
            }
            sections.add(obj("id", sec.id, "title", sec.title, "background_image", sec.background_image, "contents", contents));
        }
        return obj("code", 1, "msg", "OK", "currency_icon", cur(u).currency_icon,
                "data", obj("logo", text("logo"), "cart_count", cartCount(u), "freight_icon", freightIcon(u)),
                "maincontent", sections, "top_arr", top, "banner", banner);
    }

    static Object version(Req q) {
        return ok("OK", obj("version", D.version.version, "warning_text", D.version.warning_text, "download_url", D.version.download_url));
    }

    static Object setVersion(Req q) {
        D.version.version = q.num("version", D.version.version);
        return version(q);
    }

    /** The shipping methods available for `country_id` (else the user's country). */
    static Object popWindows(Req q) {
        User u = user(q);
        Country c = country(q.num("country_id", 0));
        if (c == null) c = countryOf(u);
        List<Object> list = new ArrayList<>();
        for (Freight f : D.freights) {
            if (enabled(c, f.id)) list.add(obj("icon", f.icon, "small_text", f.small_text, "freight_text", f.freight_text, "remarks", f.remarks, "id", f.id));
        }
        return ok("OK", obj("title_line", text("pop_title"), "country_name", c.en, "second_text", text("pop_second"),
                "third_text", text("pop_third"), "country_id", c.id, "country_img", c.img, "freight", list));
    }

    /** Saves the user's country and shipping method together. */
    static Object saveCourier(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        // No country_id (0): the one pop_windows showed, the saved country or else the default
        Country c = country(q.num("country_id", 0));
        if (c == null) c = countryOf(u);
        Freight f = freight(q.num("freight_id", 0));
        if (f == null) return fail("Please choose a shipping method");
        if (!enabled(c, f.id)) return fail(f.freight_text + " is not available for " + c.en);
        u.country_id = c.id;
        u.freight_id = f.id;
        return ok("Shipping method saved", obj("country_id", c.id, "freight_id", f.id, "freight_icon", f.icon));
    }
}
