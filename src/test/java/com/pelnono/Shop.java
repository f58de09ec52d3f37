package com.pelnono;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.quadator.AccountTest;
import com.quadator.activity.LoginActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** Set-up of the tab tests: a fresh shopper, and calls to the server replacement over HTTP. */
public final class Shop {
    private Shop() {}

    /**
     * From the app's start: signs up a fresh user, saves its country and freight on the server and
     * marks both chosen, so the next launch() opens Main1. Returns the user id.
     */
    public static String newShopper() {
        LoginActivity login = AppTest.launch();
        AccountTest.signUp(login, "password123");
        String uid = SPUtils.getInstance(login).getString(Constans.USER_ID);
        call("save_country", "u_id", uid, "country_id", "37");
        call("save_kd", "u_id", uid, "freight_id", "1");
        SPUtils.getInstance(login).savaBoolean(Constans.IS_CHOSE_COUNTRY, true).commit();
        SPUtils.getInstance(login).savaBoolean(Constans.IS_CHOSE_FRIGHT, true).commit();
        return uid;
    }

    /** Launches the app (on Main1 after newShopper) and taps the tab: returns the MainActivity it opens. */
    public static <T extends Activity> T openTab(int tabId) {
        AppTest.click(AppTest.launch(), tabId);
        return AppTest.next();
    }

    /** The text of the view with the id in the list's row once that row is laid out (null: no such view). */
    public static String text(RecyclerView list, int position, int id) {
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Posts the form of key/value pairs to the server's path; returns the answer's data (code 1 asserted). */
    public static JsonObject call(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Constans.HOST + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
            return answer.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Places an order through the cart (add_cart, add_address, save_order); returns its id. */
    public static int order(String uid, String goodsId, String coupon) {
        call("add_cart", "u_id", uid, "id", goodsId);
        int address = call("add_address", "u_id", uid, "first_name", "Asha", "last_name", "Patel", "res_address", "12 MG Road",
                "city", "Pune", "zipcode", "411001", "countrys", "37").get("address_id").getAsInt();
        return call("save_order", "u_id", uid, "freight_id", "1", "coupons", coupon, "address_id", "" + address, "pay_type", "1")
                .get("order_id").getAsInt();
    }
}
