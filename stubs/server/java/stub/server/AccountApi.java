// Stand-in for the shop server: accounts (login, reg, union_login, reset_pwd) and onboarding
// (region, select_country, save_country, select_kd, save_kd).
package stub.server;

import java.util.ArrayList;
import java.util.List;

import static stub.server.ShopServer.*;
import static stub.server.Store.*;

/**
 * Each action name is bound through ShopServer.on to a handler that reads a Req and returns the
 * response object, mostly built with obj, ok, fail or noUser. login, reg and union_login answer
 * with userBean on success and userFail otherwise, and userBean reports workflow 1 while
 * needsOnboarding holds for the user. save_country resets the saved shipping method to 0 when that
 * method does not ship to the new country, and save_kd refuses a method that does not ship to the
 * saved country.
 */
final class AccountApi {
    private AccountApi() {}

    static void register(ShopServer s) {
        s.on("login", AccountApi::login);
        s.on("reg", AccountApi::reg);
        s.on("union_login", AccountApi::unionLogin);
        s.on("reset_pwd", AccountApi::resetPwd);
        s.on("region", AccountApi::region);
        s.on("select_country", AccountApi::selectCountry);
        s.on("save_country", AccountApi::saveCountry);
        s.on("select_kd", AccountApi::selectKd);
        s.on("save_kd", AccountApi::saveKd);
    }

    static Object alert() { return obj("login_succ", text("login_succ"), "reg_succ", text("reg_succ")); }

    /** The unwrapped com.quadator.bean.UserBean of a signed-in user; workflow 1 while country or freight is missing. */
    static Object userBean(User u, String msg) {
        return obj("code", 1, "workflow", needsOnboarding(u) ? 1 : 0, "msg", msg, "u_id", u.id, "username", u.username,
                "avatar", UserApi.avatar(u), "joinat", u.joinat, "alert", alert(),
                "email_err", "", "password_err", "", "first_name_err", "", "last_name_err", "");
    }

    static Object userFail(String msg, String emailErr, String passwordErr) {
        return obj("code", 0, "workflow", 0, "msg", msg, "u_id", "", "username", "", "avatar", "", "joinat", "", "alert", alert(),
                "email_err", emailErr, "password_err", passwordErr, "first_name_err", "", "last_name_err", "");
    }

    static Object login(Req q) {
        String email = q.str("email"), password = q.str("password");
        if (email.isEmpty()) return userFail("Please enter your email", "Please enter your email", "");
        User u = userByEmail(email);
        if (u == null || u.password == null || !u.password.equals(password)) {
            return userFail("Incorrect email or password", "", "Incorrect email or password");
        }
        return userBean(u, text("login_succ"));
    }

    static Object reg(Req q) {
        String email = q.str("email"), password = q.str("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            String m = email.isEmpty() ? "Please enter your email" : "Please enter a valid email address";
            return userFail(m, m, "");
        }
        if (userByEmail(email) != null) return userFail("This email is already registered", "This email is already registered", "");
        if (password.length() < 8) {
            return userFail("The password must have at least 8 characters", "", "The password must have at least 8 characters");
        }
        Country c = country(q.num("countrys", 0));
        if (q.has("countrys") && c == null) return userFail("Unknown country", "", "");
        User u = newUser(email);
        u.password = password;
        u.username = q.has("user_names") ? q.str("user_names") : email.substring(0, email.indexOf('@'));
        u.last_name = q.str("last_name");
        u.mobi = q.str("mobi");
        u.code_int = q.has("code_int") ? q.str("code_int") : c == null ? "" : c.code_int;
        u.gender_id = q.num("gender_id", 2);
        u.birth = q.str("birth").contains("null") ? "" : q.str("birth");
        u.business_type = q.str("business_type");
        if (c != null) u.country_id = c.id;
        return userBean(u, text("reg_succ"));
    }

    /** Google (from_id 1) / Facebook (2) sign-in: the linked account, else the account with that email, else a new one. */
    static Object unionLogin(Req q) {
        String from = q.str("from_id"), pid = q.str("id"), email = q.str("email");
        if (pid.isEmpty() && email.isEmpty()) return userFail("Sign-in failed: no account id", "", "");
        User u = null;
        for (User x : users.values()) if (!pid.isEmpty() && pid.equals(x.provider_id) && from.equals(x.from_id)) u = x;
        if (u == null && !email.isEmpty()) u = userByEmail(email);
        if (u == null) {
            u = newUser(email);
            String name = q.str("first_name", "name", "short_name");
            u.username = !name.isEmpty() ? name : !email.isEmpty() ? email.substring(0, Math.max(0, email.indexOf('@'))) : "User " + u.id;
            u.avatar = q.str("picture");
        }
        if (!pid.isEmpty() && u.provider_id.isEmpty()) {
            u.from_id = from;
            u.provider_id = pid;
        }
        return userBean(u, text("login_succ"));
    }

    static Object resetPwd(Req q) {
        String email = q.str("email");
        boolean known = !email.isEmpty() && userByEmail(email) != null;
        String t = known ? "We have sent a password reset link to " + email : "Email not found";
        return ok(t, obj("results", obj("text", t, "status", known ? 1 : 0)));
    }

    static Object countryView(Country c) {
        return obj("id", c.id, "en", c.en, "cn", c.cn, "code_int", c.code_int, "code_txt", c.code_txt, "img", c.img);
    }

    static Object region(Req q) {
        List<Object> list = new ArrayList<>();
        for (Country c : D.countries) list.add(countryView(c));
        return ok("OK", list);
    }

    /** The countries, the user's saved one first; bg_img sits next to data. */
    static Object selectCountry(Req q) {
        User u = user(q);
        Country saved = u == null ? null : country(u.country_id);
        List<Object> list = new ArrayList<>();
        if (saved != null) list.add(countryView(saved));
        for (Country c : D.countries) if (c != saved) list.add(countryView(c));
        return obj("code", 1, "msg", "OK", "data", list, "bg_img", text("bg_img"));
    }

    static Object saveCountry(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Country c = country(q.num("country_id", 0));
        if (c == null) return fail("Please choose a country");
        u.country_id = c.id;
        if (!enabled(c, u.freight_id)) u.freight_id = 0; // the saved method does not ship there
        return ok("Country saved", obj("country_id", c.id));
    }

    /** The shipping methods that ship to the user's saved country (all of them when none is saved). */
    static Object selectKd(Req q) {
        User u = user(q);
        Country c = u == null ? null : country(u.country_id);
        List<Object> list = new ArrayList<>();
        for (Freight f : D.freights) {
            if (c == null || enabled(c, f.id)) {
                list.add(obj("id", f.id, "freight_text", f.freight_text, "small_text", f.small_text, "remarks", f.remarks, "icon", f.icon));
            }
        }
        return ok("OK", obj("title_line", text("select_kd_title"), "second_text", text("select_kd_second"), "third_text", text("select_kd_third"),
                "bg_img", text("bg_img"), "country_name", c == null ? "" : c.en, "freight", list));
    }

    static Object saveKd(Req q) {
        User u = user(q);
        if (u == null) return noUser(q);
        Freight f = freight(q.num("freight_id", 0));
        if (f == null) return fail("Please choose a shipping method");
        Country c = country(u.country_id);
        if (c != null && !enabled(c, f.id)) return fail(f.freight_text + " is not available for " + c.en);
        u.freight_id = f.id;
        return ok("Shipping method saved", obj("freight_id", f.id, "freight_icon", f.icon));
    }
}
