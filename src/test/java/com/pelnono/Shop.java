package com.pelnono;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.quadator.AccountTest;
import com.quadator.activity.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/** App-specific set-up: the signed-in user, a fresh shopper, and calls to the server replacement over HTTP. */
public final class Shop {
    private Shop() {}

    /** The signed-in user's id ("" when signed out). */
    public static String user(Context context) {
        // The user id saved by sign-up or login; it is empty after sign-out.
        return SPUtils.getInstance(context).getString(Constans.USER_ID);
    }

    /**
     * From the app's start: signs up a fresh user and marks its country and freight chosen, so the next
     * launch() opens Main1. With saved, the server has them too (India, freight 1); without, Main1 asks
     * for a freight. Returns the user id.
     */
    public static String newShopper(boolean saved) {
        LoginActivity login = AppTest.launch();
        AccountTest.signUp(login, "password123");
        String uid = user(login);
        if (saved) {
            // Country 37 and freight 1 are the values the user centre later shows; 37 is asserted
            // there as India.
            call("save_country", "u_id", uid, "country_id", "37");
            call("save_kd", "u_id", uid, "freight_id", "1");
        }
        // The flags are saved locally in both cases, so launch() skips onboarding even when the
        // server has no choices.
        SPUtils.getInstance(login).savaBoolean(Constans.IS_CHOSE_COUNTRY, true).commit();
        SPUtils.getInstance(login).savaBoolean(Constans.IS_CHOSE_FREIGHT, true).commit();
        return uid;
    }

    /** Launches the app (on Main1 after newShopper) and taps the tab: returns the MainActivity it opens. */
    public static <T extends Activity> T openTab(int tabId) {
        AppTest.click(AppTest.launch(), tabId);
        return AppTest.next();
    }

    /** Posts the form of key/value pairs to the server's path; returns the raw answer. */
    public static String post(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            // kv alternates keys and values. An odd count throws ArrayIndexOutOfBoundsException,
            // and only the values are URL-encoded.
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // The path is appended to Constans.HOST as given.
            HttpURLConnection c = (HttpURLConnection) new URL(Constans.HOST + path).openConnection();
            // Sending a body makes this a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw; that becomes an AssertionError.
            try (InputStream in = c.getInputStream()) {
                // "\\A" matches only at the start of input, so the whole body is one token. An
                // empty body throws NoSuchElementException.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts as post() does; returns the answer's data, its code 1 asserted. */
    public static JsonObject call(String path, String... kv) {
        JsonObject answer = new JsonParser().parse(post(path, kv)).getAsJsonObject();
        // The whole answer is the failure message, so a refused call shows the server's reply.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    /** Saves an address for the user (Asha Patel, 12 MG Road, Pune 411001, India); returns its id. */
    public static int address(String uid) {
        return call("add_address", "u_id", uid, "first_name", "Asha", "last_name", "Patel", "res_address", "12 MG Road",
                "city", "Pune", "zipcode", "411001", "countrys", "37").get("address_id").getAsInt();
    }

    /** Places an order through the cart (add_cart, add_address, save_order); returns its id. */
    public static int order(String uid, String goodsId, String coupon) {
        call("add_cart", "u_id", uid, "id", goodsId);
        int address = address(uid);
        // Freight 1 and pay type 1 are fixed; the address id is passed as a string.
        return call("save_order", "u_id", uid, "freight_id", "1", "coupons", coupon, "address_id", "" + address, "pay_type", "1")
                .get("order_id").getAsInt();
    }
}
