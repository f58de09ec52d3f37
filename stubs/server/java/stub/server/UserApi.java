// Stand-in for the shop server: the user centre (usercenter, save_profile, changepwd), addresses
// (address_list, del_address), display currency (currency_list, update_currency) and the offline
// payment instructions (payoffline).
package stub.server;

import java.util.ArrayList;
import java.util.List;

import static stub.server.ShopServer.*;
import static stub.server.Store.*;

final class UserApi {
    private UserApi() {}

    static void register(ShopServer s) {
        s.on("usercenter", UserApi::userCenter);
        s.on("save_profile", UserApi::saveProfile);
        s.on("changepwd", UserApi::changePwd);
        s.on("address_list", UserApi::addressList);
        s.on("del_address", UserApi::delAddress);
        s.on("currency_list", UserApi::currencyList);
        s.on("update_currency", UserApi::updateCurrency);
        s.on("payoffline", UserApi::payOffline);
    }

    static String avatar(User u) { return u.avatar.isEmpty() ? text("default_avatar") : u.avatar; }

    /** Unwrapped profile (com.peldalix.bean.UserBean); code 0 with empty fields when the u_id is missing or unknown. */
    static Object userCenter(Req q) {
        User u = user(q);
        if (u == null) {
            return obj("code", 0, "msg", noUser(q).get("msg"), "username", "", "mobi", "", "country", "", "company_name", "",
                    "dis_code", "", "dis_code_status", 0, "dis_code_text", "", "country_text", "", "joinat", "",
                    "business_type", "", "avatar", "", "flags", "");
        }
        Country c = country(u.country_id);
        boolean dis = !u.dis_code.isEmpty();
        return obj("code", 1, "msg", "OK", "username", u.username, "mobi", u.mobi, "country", c == null ? "" : c.en,
                "company_name", u.last_name, "dis_code", u.dis_code, "dis_code_status", dis ? 1 : 0,
                "dis_code_text", text(dis ? "dis_code_active" : "dis_code_none"),
                "country_text", c == null ? "" : c.en + " (" + c.code_txt + ")", "joinat", u.joinat,
                "business_type", u.business_type, "avatar", avatar(u), "flags", c == null ? "" : c.img);
    }

    /** Updates the profile fields that are sent (non-empty). */
    static Object saveProfile(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        if (q.has("countrys") || q.has("country_id")) {
            Country c = country(q.num(q.has("countrys") ? "countrys" : "country_id", 0));
            if (c == null) return fail("Unknown country");
            u.country_id = c.id;
            if (!enabled(c, u.freight_id)) u.freight_id = 0;
        }
        if (q.has("email")) {
            User other = userByEmail(q.str("email"));
            if (other != null && other != u) return fail("This email is already registered");
            u.email = q.str("email");
        }
        if (q.has("user_names") || q.has("username")) u.username = q.str("user_names", "username");
        if (q.has("first_name")) u.first_name = q.str("first_name");
        if (q.has("company_name") || q.has("last_name")) u.last_name = q.str("company_name", "last_name");
        if (q.has("mobi")) u.mobi = q.str("mobi");
        if (q.has("code_int")) u.code_int = q.str("code_int");
        if (q.has("business_type")) u.business_type = q.str("business_type");
        if (q.has("gender_id")) u.gender_id = q.num("gender_id", 2);
        if (q.has("birth")) u.birth = q.str("birth").contains("null") ? "" : q.str("birth");
        if (q.has("avatar")) u.avatar = q.str("avatar");
        if (q.has("dis_code")) u.dis_code = q.str("dis_code");
        return ok("Profile saved", null);
    }

    static Object changePwd(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        String oldPwd = q.str("old_pwd"), newPwd = q.str("new_pwd");
        if (!oldPwd.equals(u.password == null ? "" : u.password)) return fail("The old password is incorrect");
        if (newPwd.length() < 8) return fail("The new password must have at least 8 characters");
        u.password = newPwd;
        return ok("Password changed", null);
    }

    static Object addressList(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        List<Object> list = new ArrayList<>();
        for (Address a : addressesOf(u)) {
            Country c = country(a.country_id);
            list.add(obj("id", a.id, "is_default", a.is_default ? 1 : 0, "first_name", a.first_name, "last_name", a.last_name,
                    "country", c == null ? "" : c.en, "city", a.city, "zipcode", a.zipcode, "address", a.res_address,
                    "img", c == null ? "" : c.img, "mobi", a.mobi, "company", a.company, "company_gst", a.company_gst));
        }
        return ok("OK", obj("address_list", list));
    }

    /** Deletes an address; if it was the default, the oldest remaining one becomes the default. */
    static Object delAddress(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        int id = q.num("id", 0);
        for (Address a : addressesOf(u)) {
            if (a.id != id) continue;
            addresses.remove(a);
            List<Address> rest = addressesOf(u);
            if (a.is_default && !rest.isEmpty()) rest.get(0).is_default = true;
            return ok("Address deleted", null);
        }
        return fail("Address not found");
    }

    static Object currencyList(Req q) {
        User u = user(q);
        if (u == null && q.has("u_id")) return noUser(q);
        int selected = cur(u).id;
        List<Object> list = new ArrayList<>();
        for (Currency c : D.currencies) {
            list.add(obj("id", c.id, "currency_name", c.currency_name, "currency_icon", c.currency_icon, "is_selected", c.id == selected ? 1 : 0));
        }
        return ok("OK", obj("list", list));
    }

    static Object updateCurrency(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Currency c = currency(q.num("id", 0));
        if (c == null) return fail("Unknown currency");
        u.currency_id = c.id;
        return ok("Currency changed to " + c.currency_name, null);
    }

    static Object payOffline(Req q) {
        return ok("OK", obj("details", D.offline_payment));
    }
}
