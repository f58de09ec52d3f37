/*
 * Drives the user-centre tab through the app's own screens and checks each change both on screen
 * and on the server replacement over HTTP. Two helpers reach the tab. centre() goes from launch
 * through onboarding to a tap on Main1 with goods in the cart. tab4() starts MainActivity directly
 * for a user the test has already signed up. Each test types or taps, runs the main looper until
 * the server's answer shows, then confirms the change with Shop.post or Shop.call: login,
 * confirm_order and mycart read back what the tab saved.
 */
package com.peldalix;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordevia.ui.activity.Main1Activity;
import com.dordevia.ui.activity.MainActivity;
import com.peldalix.ui.activity.AddAddresssActivity;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.quadator.AccountTest;
import com.quadator.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre (tab 4), its profile edit, addresses, currency and password change. */
public class UserInfoTest extends AppTest {
    /** From the app's start: a fresh user with country, freight and goods 101 in the cart, Main1's tab 4. */
    static MainActivity centre() {
        // newShopper(true) saves country 37 and freight 1 on the server and sets both onboarding
        // flags, so the launch() below lands on Main1 rather than on the country or freight
        // screens.
        String uid = Shop.newShopper(true);
        Main1Activity home = launch();
        // The cart entry is added over HTTP before the tab opens, so the currency test below can
        // read it back through mycart.
        Shop.call("add_cart", "u_id", uid, "id", "101");
        // The tap on Main1 starts MainActivity; next() waits for that started intent and builds
        // the screen from it.
        click(home, R.id.ll_tab_four);
        return next();
    }

    /** MainActivity opened on the user centre tab for the signed-in user. */
    MainActivity tab4() {
        // Index 3 opens the tab on the user centre, and it shows whichever user is saved, so the
        // caller must have signed up first.
        return startActivity(new Intent(app, MainActivity.class).putExtra("index", 3));
    }

    @Test
    public void theUserCentreShowsAndEditsTheProfileAndAddsAnAddress() {
        MainActivity main = centre();
        // Views are looked up under the fragment tagged tab4, so ids are resolved within the user
        // centre and not elsewhere in the activity.
        View v = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        // Both the name and the offline-payment line must be filled before reading, as they are
        // shown from the server's answer and arrive after setup() returns.
        waitFor(() -> text(v, R.id.userinfo_tv_name).length() > 0 && text(v, R.id.userinfo_tv_offline).length() > 0);
        // India follows from country 37, which newShopper saved.
        assertEquals("India", text(v, R.id.userinfo_tv_country));
        assertEquals("No distributor code", text(v, R.id.userinfo_tv_discount));
        assertTrue(text(v, R.id.userinfo_tv_offline).startsWith("Bank transfer"));

        type(main, R.id.userinfo_et_username, "Asha Patel");
        type(main, R.id.userinfo_et_company_name, "Demo Trading");
        // Rows 0 and 2 of the business-type list are toggled; the expected text on the next check
        // lists them in that order, joined by a comma and a space.
        RecyclerView types = main.findViewById(R.id.userinfo_rcv_type);
        click(row(types, 0));
        click(row(types, 2));
        click(main, R.id.userinfo_btn_save);
        // The save goes to the server, so the test waits until the business line changes rather
        // than asserting right after the click.
        waitFor(() -> "Retail, Distribution".equals(text(v, R.id.userinfo_tv_business)));
        assertEquals("Asha Patel", text(v, R.id.userinfo_tv_name));
        assertEquals("Demo Trading", text(v, R.id.userinfo_tv_company));
        // The name is changed on the server behind the screen's back, so the tab can only show
        // Ravi if it reloads on the sticky infoUpdate event.
        Shop.call("save_profile", "u_id", Shop.user(main), "username", "Ravi");
        EventBus.getDefault().postSticky("infoUpdate"); // as login does
        waitFor(() -> "Ravi".equals(text(v, R.id.userinfo_tv_name)));

        click(main, R.id.userinfo_btn_add);
        // The add button starts AddAddresssActivity, which next() builds from the started intent.
        AddAddresssActivity form = next();
        AddAddressTest.fill(form);
        // The country field starts a picker for a result; the test hands back result code 1000
        // with id 20 itself instead of running the picker.
        click(form, R.id.userinfo_tv_country);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1000, new Intent().putExtra("id", 20));
        click(form, R.id.btn);
        // After the form is submitted, the saved address appears as row 0 of the tab's address
        // list, with the names joined by a hyphen.
        assertEquals("Asha-Patel", text(row(main.findViewById(R.id.userinfo_rcv_address), 0), R.id.userinfo_item_tv_01));
    }

    @Test
    public void theNewPasswordNeedsTheOldOneAndIsTheOneLoginChecks() {
        // A fresh account with password123 is created, and tab4() then opens on it.
        String email = AccountTest.signUp(launch(), "password123");
        MainActivity main = tab4();
        type(main, R.id.userinfo_et_old_psw, "password999");
        type(main, R.id.userinfo_et_new_psw, "short");
        // A five-letter new password is refused by the screen with no request, so the toast is
        // read at once without waiting.
        click(main, R.id.userinfo_btn_psw);
        assertEquals("Password Input Error.", ShadowToast.getTextOfLatestToast());
        type(main, R.id.userinfo_et_new_psw, "newpassword");
        click(main, R.id.userinfo_btn_psw);
        // The new password is now long enough, but the old one is wrong, so the server refuses it
        // and a login with the new password still fails with code 0.
        waitForToast("The old password is incorrect");
        assertTrue(Shop.post("login", "email", email, "password", "newpassword").contains("\"code\":0"));

        // The new-password field still holds newpassword from before; only the old password is
        // corrected here.
        type(main, R.id.userinfo_et_old_psw, "password123");
        click(main, R.id.userinfo_btn_psw);
        waitForToast("Password changed");
        // After the change only the new password logs in: code 1 for it and code 0 for
        // password123.
        assertTrue(Shop.post("login", "email", email, "password", "newpassword").contains("\"code\":1"));
        assertTrue(Shop.post("login", "email", email, "password", "password123").contains("\"code\":0"));
    }

    @Test
    public void onlyTheDeleteButtonDeletesAndTheAddressLeavesCheckout() {
        LoginActivity login = launch();
        AccountTest.signUp(login, "password123");
        String uid = Shop.user(login);
        // Asha's address is saved first and Ravi's second, so Asha is row 0 and Ravi row 1 in the
        // tab's list.
        Shop.address(uid);
        Shop.call("add_address", "u_id", uid, "first_name", "Ravi", "last_name", "Kumar", "res_address", "1 Park St",
                "city", "Delhi", "zipcode", "110001", "countrys", "37");
        MainActivity main = tab4();
        RecyclerView addresses = main.findViewById(R.id.userinfo_rcv_address);
        // The row body is tapped first; the count check below shows that this tap removes nothing.
        click(row(addresses, 0));
        click(row(addresses, 1).findViewById(R.id.userinfo_address_del));
        // Two addresses become one only through the delete button on row 1.
        waitFor(() -> addresses.getAdapter().getItemCount() == 1);
        assertEquals("Address deleted", ShadowToast.getTextOfLatestToast());
        // The confirm_order answer still names Asha and no longer names Ravi, so the deletion
        // reached the server.
        String checkout = Shop.post("confirm_order", "u_id", uid);
        assertTrue(checkout.contains("Asha"));
        assertFalse(checkout.contains("Ravi"));
    }

    @Test
    public void aTappedCurrencyIsChosenAndPricesElsewhereUseIt() {
        MainActivity main = centre();
        RecyclerView currencies = main.findViewById(R.id.userinfo_rcv_currency);
        // Row 1 of the currency list is Euro, and the cart answer has no euro sign before the tap.
        assertEquals("Euro", text(row(currencies, 1), R.id.currency_name));
        assertFalse(Shop.post("mycart", "u_id", Shop.user(main)).contains("€"));
        click(row(currencies, 1));
        // The tapped row's name turns white once the server has accepted the choice.
        waitFor(() -> ((TextView) row(currencies, 1).findViewById(R.id.currency_name)).getCurrentTextColor() == Color.WHITE);
        assertEquals("Currency changed to Euro", ShadowToast.getTextOfLatestToast());
        // The same cart now answers in euros, so the choice is stored for the user on the server
        // and is not only shown on the tab.
        assertTrue(Shop.post("mycart", "u_id", Shop.user(main)).contains("€"));
    }
}
