/*
 * Robolectric tests for the add-address form, reached in two ways. From checkout, a saved address
 * must then appear in checkout's address list. Through the ARouter path after a fresh sign-up, the
 * save button's enabled state follows the required fields, and saving posts a String on EventBus.
 * Countries come back to the form as an activity result that the tests deliver with receiveResult.
 */
package com.peldalix;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordevia.CheckoutTest;
import com.dordevia.ui.activity.CheckoutActivity;
import com.pelnono.AppTest;
import com.peldalix.ui.activity.AddAddresssActivity;
import com.quadator.AccountTest;
import com.quadator.activity.CountryChoseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.dordevia.CartTest.cart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-address form, its required fields and country picker, and what it tells its opener. */
public class AddAddressTest extends AppTest {
    /**
     * Holds the String events caught by posted; only the second test registers the instance, so
     * the list is empty in the first.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void posted(String event) {
        posted.add(event);
    }

    /**
     * Fills the five text fields but not the country, so save stays disabled until a country
     * result arrives.
     */
    static void fill(AddAddresssActivity form) {
        type(form, R.id.userinfo_et_name1, "Asha");
        type(form, R.id.userinfo_et_name2, "Patel");
        type(form, R.id.userinfo_et_address, "12 MG Road");
        type(form, R.id.userinfo_et_city, "Pune");
        type(form, R.id.userinfo_et_zip, "411001");
    }

    @Test
    public void anAddressAddedFromCheckoutIsListedThere() {
        // The checkout starts with an empty address list.
        CheckoutActivity checkout = CheckoutTest.checkout(cart());
        RecyclerView addresses = checkout.findViewById(R.id.rcv_address);
        assertEquals(0, addresses.getAdapter().getItemCount());
        click(checkout, R.id.ll_add_address);
        AddAddresssActivity form = next();
        fill(form);
        click(form, R.id.userinfo_tv_country);
        // The real picker runs, and its result code and intent are handed back to the form by
        // hand.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        CountryChoseActivity countries = startActivity(picker.intent);
        click(row(countries.findViewById(R.id.login_rcv_country), 0));
        shadowOf(form).receiveResult(picker.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertTrue(form.findViewById(R.id.btn).isEnabled());

        click(form, R.id.btn);
        // Saving finishes the form, and checkout's list then shows the name as first and last
        // joined by a space, with the city line starting "Pune-".
        waitFor(form::isFinishing);
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());
        View address = row(addresses, 0);
        assertEquals("Asha Patel", text(address, R.id.userinfo_item_tv_01));
        assertTrue(text(address, R.id.userinfo_item_tv_05).startsWith("Pune-"));
    }

    @Test
    public void saveWaitsForTheRequiredFieldsAndTellsTheAddressList() {
        AccountTest.signUp(launch(), "password123");
        EventBus.getDefault().register(this);
        ARouter.getInstance().build("/userActivity/AddAddress").navigation();
        AddAddresssActivity form = next();
        View save = form.findViewById(R.id.btn);
        fill(form);
        assertFalse(save.isEnabled());
        click(form, R.id.userinfo_tv_country);
        // A made-up result with code 1000, id 20 and name China stands in for running the picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1000, new Intent().putExtra("id", 20).putExtra("name", "China"));
        assertEquals("China", text(form, R.id.userinfo_tv_country));
        assertTrue(save.isEnabled());
        // A zip made only of spaces disables save again, so whitespace counts as empty; a real zip
        // enables it.
        type(form, R.id.userinfo_et_zip, "  ");
        assertFalse(save.isEnabled());
        type(form, R.id.userinfo_et_zip, "100000");
        assertTrue(save.isEnabled());

        click(save);
        waitFor(form::isFinishing);
        // Exactly one String event, "addressUpdata", was posted by the save.
        assertEquals("[addressUpdata]", posted.toString());
    }
}
