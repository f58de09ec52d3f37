/*
 * Tests the two onboarding screens a new account passes through after sign-up: the country list on
 * ChoseOne and the freight list on ChoseTwo. Each saves its choice as a flag in SPUtils, which the
 * tests read with saved(). A fresh sign-up always opens ChoseOne, so each test starts from
 * signUpToChoseOne(), which keeps the account's email for a later sign-in. Back on ChoseTwo
 * reopens ChoseOne without saving the country.
 */
package com.quadator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.pelnono.AppTest;
import com.quadator.activity.ChoseOneActivity;
import com.quadator.activity.ChoseTwoActivity;
import com.quadator.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user chooses a country (ChoseOne), then a freight (ChoseTwo). */
public class OnboardingTest extends AppTest {
    /**
     * Kept from the sign-up so a test can sign in again with the same account.
     */
    private String email;

    private ChoseOneActivity signUpToChoseOne() {
        email = AccountTest.signUp(launch(), "password123");
        return next();
    }

    private boolean saved(String flag) {
        return SPUtils.getInstance(app).getBoolean(flag);
    }

    /**
     * A full press, down then up, is dispatched; running the looper afterwards lets the finish and
     * any screen it starts go through before the test checks them.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void choseOneListsTheCountriesOverItsBackgroundAndSavesTheTap() {
        ChoseOneActivity one = signUpToChoseOne();
        RecyclerView list = one.findViewById(R.id.rcv_chose_one);
        ImageView bg = one.findViewById(R.id.iv_bg);
        TextView india = row(list, 0).findViewById(R.id.login_item_tv_country);
        // India is row 0 with two spaces before its second name, in white; the list has six
        // countries.
        assertEquals("India  印度", india.getText().toString());
        assertEquals(Color.WHITE, india.getCurrentTextColor());
        assertEquals(6, list.getAdapter().getItemCount());
        // the background from bg_img replaces the layout's placeholder
        waitFor(() -> !shadowOf(((BitmapDrawable) bg.getDrawable()).getBitmap()).getDescription().contains("login_bg"));

        // Tapping a country opens ChoseTwo and sets the country flag.
        click(row(list, 1));
        assertTrue(next() instanceof ChoseTwoActivity);
        assertTrue(saved(Constans.IS_CHOSE_COUNTRY));
    }

    @Test
    public void choseTwoListsTheCountrysFreightsAndSavesTheTap() {
        ChoseOneActivity one = signUpToChoseOne();
        click(row(one.findViewById(R.id.rcv_chose_one), 3)); // United Kingdom: no Ocean Freight
        ChoseTwoActivity two = next();
        RecyclerView list = two.findViewById(R.id.rcv_chose_one);
        // The United Kingdom offers two freights, with Air Freight in row 1.
        assertEquals("Air Freight", text(row(list, 1), R.id.tv_01));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Choose your shipping method", text(two, R.id.title));

        click(row(list, 1));
        // The freight flag is set only after the server answers, so the test waits for it.
        waitFor(() -> saved(Constans.IS_CHOSE_FREIGHT));
        // the server keeps both choices: signing in again no longer asks for them (workflow 0)
        LoginActivity again = AccountTest.signIn(email, "password123");
        waitFor(again::isFinishing);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // After sign-in, either no screen was started or it was not ChoseOne, so the saved choices
        // are not asked for again.
        assertTrue(opened == null || !opened.getComponent().getClassName().equals(ChoseOneActivity.class.getName()));
    }

    @Test
    public void backOnChoseTwoReturnsToChoseOneWhereBackExits() {
        ChoseOneActivity one = signUpToChoseOne();
        click(row(one.findViewById(R.id.rcv_chose_one), 0));
        ChoseTwoActivity two = next();
        back(two);
        // Going back from ChoseTwo leaves the country flag unset, even though a country was
        // tapped.
        assertFalse(saved(Constans.IS_CHOSE_COUNTRY));
        assertTrue(two.isFinishing());
        // Back on ChoseTwo starts a new ChoseOne; back there finishes it, and the first ChoseOne
        // is finishing too.
        ChoseOneActivity again = next();
        back(again);
        assertTrue(again.isFinishing());
        assertTrue(one.isFinishing());
    }
}
