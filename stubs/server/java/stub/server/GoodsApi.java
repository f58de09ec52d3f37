// Stand-in for the shop server: the catalogue (list, search, details, get_filter, get_sorting)
// and the two goods actions (add_cart, add_fav).
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stub.server.ShopServer.*;
import static stub.server.Store.*;

final class GoodsApi {
    private GoodsApi() {}

    static void register(ShopServer s) {
        s.on("list", GoodsApi::list);
        s.on("search", GoodsApi::search);
        s.on("details", GoodsApi::details);
        s.on("get_filter", GoodsApi::getFilter);
        s.on("get_sorting", GoodsApi::getSorting);
        s.on("add_cart", GoodsApi::addCart);
        s.on("add_fav", GoodsApi::addFav);
    }

    /** The goods shape of ListBean.GoodsBean, priced in the user's currency. */
    static Object item(Goods g, User u) {
        double[] t = g.tier_prices_usd;
        return obj("id", g.id, "pro_name", g.pro_name, "thumb", g.thumb, "price_start", Money.fmt(t[0], u),
                "price_end", Money.fmt(t[t.length - 1], u), "market_price", Money.fmt(g.market_price_usd, u),
                "is_fav", isFav(u, g.id) ? 1 : 0, "is_cart", inCart(u, g.id) ? 1 : 0);
    }

    static boolean inCategory(Goods g, int id) { return id == 0 || g.cate_id == id || g.cat_id == id; }

    /** Comma-joined option ids; "0" and "" mean no filter. */
    static Set<Integer> ids(Req q, String key) {
        Set<Integer> out = new HashSet<>();
        for (String s : q.str(key).split(",")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            try {
                int id = Integer.parseInt(s);
                if (id != 0) out.add(id);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid value for " + key + ": " + q.str(key));
            }
        }
        return out;
    }

    static Object list(Req q) {
        User u = user(q);
        int cateId = q.num("cate_id", 0), catId = q.num("cat_id", 0);
        Category cate = category(cateId), cat = category(catId);
        if (cateId != 0 && cate == null || catId != 0 && cat == null) return fail("Category not found");
        Currency cur = cur(u);
        int fs = q.num("f_start_price", 0), fe = q.num("f_end_price", 0), ws = q.num("w_start_price", 0), we = q.num("w_end_price", 0);
        // The top category in view: tabs (cat_id) pick within it, also when cate_id is a sub-category.
        int parent = cate == null ? 0 : cate.parent_id == 0 ? cate.id : cate.parent_id;
        List<Goods> found = new ArrayList<>();
        for (Goods g : D.goods) {
            if (!inCategory(g, catId != 0 ? parent : cateId) || !inCategory(g, catId)) continue;
            boolean keep = true;
            for (FilterGroup fg : D.filters) {
                Set<Integer> want = ids(q, fg.param);
                if (!want.isEmpty() && !want.contains(g.attrs.get(fg.param))) keep = false;
            }
            double retail = Money.convert(g.market_price_usd, cur), wholesale = Money.convert(g.tier_prices_usd[0], cur);
            if (retail < fs || fe > 0 && retail > fe || wholesale < ws || we > 0 && wholesale > we) keep = false;
            if (keep) found.add(g);
        }
        sort(found, q.num("sorting", 2));
        int size = D.page_size, page = Math.max(1, q.num("page", 1)), from = Math.min(found.size(), (page - 1) * size);
        List<Object> goods = new ArrayList<>();
        for (Goods g : found.subList(from, Math.min(found.size(), from + size))) goods.add(item(g, u));
        // Tabs: "All" (the top category itself) plus its sub-categories (all of them for cate_id 0).
        List<Object> tabs = new ArrayList<>();
        tabs.add(obj("id", parent, "cate_name", "All"));
        for (Category c : D.categories) {
            if (c.parent_id != 0 && (parent == 0 || c.parent_id == parent)) tabs.add(obj("id", c.id, "cate_name", c.name));
        }
        String title = cat != null ? cat.name : cate != null ? cate.name : "All Products";
        return ok("OK", listBean(u, title, found.size(), goods, tabs));
    }

    static Object listBean(User u, String title, int total, List<Object> goods, List<Object> tabs) {
        return obj("title", title, "total", total, "total_text", total + (total == 1 ? " item" : " items"),
                "cart_count", cartCount(u), "freight_icon", freightIcon(u), "cate_list", tabs, "goods_list", goods);
    }

    /** 1 best sellers, 2 new arrivals (default), 3 price high to low, 4 price low to high. */
    static void sort(List<Goods> list, int sorting) {
        Comparator<Goods> c;
        switch (sorting) {
            case 1: c = Comparator.comparingInt((Goods g) -> -g.sales); break;
            case 3: c = Comparator.comparingDouble((Goods g) -> -g.tier_prices_usd[0]); break;
            case 4: c = Comparator.comparingDouble((Goods g) -> g.tier_prices_usd[0]); break;
            default: c = Comparator.comparingInt((Goods g) -> -g.created_rank);
        }
        list.sort(c.thenComparingInt(g -> g.id));
    }

    /** Every word of `keywords` must occur in the name, the SKU or a category name. */
    static Object search(Req q) {
        User u = user(q);
        String[] words = q.str("keywords").toLowerCase(Locale.ROOT).split("\\s+");
        List<Goods> found = new ArrayList<>();
        for (Goods g : D.goods) {
            String hay = (g.pro_name + " " + g.sku_title + " " + category(g.cate_id).name + " " + category(g.cat_id).name).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) if (!hay.contains(w)) all = false;
            if (all) found.add(g);
        }
        sort(found, 2);
        List<Object> goods = new ArrayList<>();
        for (Goods g : found) goods.add(item(g, u));
        return ok("OK", listBean(u, "Search results", found.size(), goods, new ArrayList<>()));
    }

    static Object details(Req q) {
        User u = user(q);
        Goods g = goods(q.num("id", 0));
        if (g == null) return fail("Goods not found");
        List<Object> prices = new ArrayList<>();
        for (int i = 0; i < D.tiers.size(); i++) prices.add(obj("qty", D.tiers.get(i).label, "price", Money.fmt(g.tier_prices_usd[i], u)));
        // Recommendations: same sub-category first, then the same top category.
        LinkedHashMap<Integer, Goods> rec = new LinkedHashMap<>();
        for (Goods o : D.goods) if (o.id != g.id && o.cat_id == g.cat_id) rec.put(o.id, o);
        for (Goods o : D.goods) if (o.id != g.id && o.cate_id == g.cate_id) rec.put(o.id, o);
        List<Object> recommend = new ArrayList<>();
        for (Goods o : rec.values()) if (recommend.size() < 6) recommend.add(item(o, u));
        StringBuilder attrs = new StringBuilder();
        for (FilterGroup fg : D.filters) {
            for (Option o : fg.options) {
                if (Integer.valueOf(o.id).equals(g.attrs.get(fg.param))) attrs.append(attrs.length() > 0 ? " · " : "").append(fg.name).append(": ").append(o.title);
            }
        }
        double[] t = g.tier_prices_usd;
        return ok("OK", obj("pro_name", g.pro_name, "sku_title", g.sku_title, "thumb", g.thumb, "thumbs", String.join(",", g.thumbs),
                "market_price", Money.fmt(g.market_price_usd, u), "price_start", Money.fmt(t[0], u), "price_end", Money.fmt(t[t.length - 1], u),
                "price", prices, "details", g.details_html, "sizes", g.sizes_img,
                "show_available", g.show_available, "show_sizes", g.show_sizes, "show_details", g.show_details,
                "attr_txt_title", text("attr_txt_title"), "attr_txt_content", attrs.toString(),
                "is_fav", isFav(u, g.id) ? 1 : 0, "cart_count", cartCount(u), "freight_icon", freightIcon(u), "recommond_list", recommend));
    }

    /** Price ranges (in the user's currency) first, then one group per attribute, marking the ids sent. */
    static Object getFilter(Req q) {
        User u = user(q);
        Currency cur = cur(u);
        double rMin = Double.MAX_VALUE, rMax = 0, wMin = Double.MAX_VALUE, wMax = 0;
        for (Goods g : D.goods) {
            double r = Money.convert(g.market_price_usd, cur), w = Money.convert(g.tier_prices_usd[0], cur);
            rMin = Math.min(rMin, r); rMax = Math.max(rMax, r); wMin = Math.min(wMin, w); wMax = Math.max(wMax, w);
        }
        List<Object> filters = new ArrayList<>();
        filters.add(obj("name", "Retail Price", "nums", 0, "content", listOf(
                obj("title", "From", "f_start_price", (int) Math.floor(rMin)), obj("title", "To", "f_end_price", (int) Math.ceil(rMax)))));
        filters.add(obj("name", "Wholesale Price", "nums", 0, "content", listOf(
                obj("title", "From", "w_start_price", (int) Math.floor(wMin)), obj("title", "To", "w_end_price", (int) Math.ceil(wMax)))));
        for (FilterGroup fg : D.filters) {
            Set<Integer> chosen = ids(q, fg.param);
            List<Object> content = new ArrayList<>();
            int n = 0;
            for (Option o : fg.options) {
                boolean sel = chosen.contains(o.id);
                if (sel) n++;
                content.add(obj("id", o.id, "title", o.title, "is_selected", sel ? 1 : 0));
            }
            filters.add(obj("name", fg.name, "nums", n, "content", content));
        }
        return ok("OK", obj("filters", filters));
    }

    static List<Object> listOf(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    static Object getSorting(Req q) {
        List<Object> list = new ArrayList<>();
        for (SortOption s : D.sorting) list.add(obj("id", s.id, "title", s.title, "is_default", s.is_default));
        return ok("OK", obj("sorting", list));
    }

    /** One more piece of the goods in the user's cart (a new line starts at 1). */
    static Object addCart(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Goods g = goods(q.num("id", 0));
        if (g == null) return fail("Goods not found");
        int qty = cart(u).merge(g.id, 1, Integer::sum);
        return ok("Added to cart", obj("cart_count", cartCount(u), "qty", qty));
    }

    /** types 0 adds the goods to the favourites, 1 removes it; both are idempotent. */
    static Object addFav(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Goods g = goods(q.num("id", 0));
        if (g == null) return fail("Goods not found");
        int types = q.num("types", 0);
        if (types == 0) {
            if (!favs(u).contains(g.id)) favs(u).addFirst(g.id);
            return ok("Added to favourites", obj("is_fav", 1));
        }
        if (types == 1) {
            favs(u).remove((Integer) g.id);
            return ok("Removed from favourites", obj("is_fav", 0));
        }
        return fail("Invalid value for types: " + types);
    }
}
