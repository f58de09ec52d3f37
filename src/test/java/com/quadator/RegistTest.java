/*
 * Tests the full registration screen opened from the login screen's link: the form, its country
 * picker, its error tips and its policy link. The picker runs as its own activity, and the test
 * hands its result back to the form by hand, as under Robolectric a result is not passed between
 * screens by itself. Server checks confirm what the form sent, and the first missing field is
 * shown as a single visible tip.
 */
package com.quadator;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.quadator.activity.CountryChoseActivity;
import com.quadator.activity.LoginActivity;
import com.quadator.activity.RegistActivity;
import com.quadator.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full registration with the country picker, its links and the web screen. */
public class RegistTest extends AppTest {
    /**
     * The register link on the login screen starts RegistActivity, which next() builds.
     */
    static RegistActivity openRegist() {
        LoginActivity login = launch();
        click(login, R.id.login_tv_regist);
        return next();
    }

    @Test
    public void fullRegistrationWithTheCountryPicker() {
        RegistActivity regist = openRegist();
        // The et_phone1 field receives the email address.
        type(regist, R.id.et_phone1, AccountTest.newEmail());
        type(regist, R.id.et_name, "Asha Patel");
        type(regist, R.id.et_companyName, "Demo Trading Co.");
        type(regist, R.id.et_psw, "password123");
        type(regist, R.id.et_phone, "9876543210");
        // The all_state icon is tapped so every business type is sent, which the usercenter check
        // at the end reads back.
        click(regist, R.id.all_state);

        click(regist, R.id.ll_location);
        ShadowActivity.IntentForResult picker = shadowOf(regist).getNextStartedActivityForResult();
        // The picker is built from the intent the form started for a result, and its row 1 is
        // tapped; the picker then finishes with result code 1000.
        CountryChoseActivity countries = startActivity(picker.intent);
        click(row(countries.findViewById(R.id.login_rcv_country), 1));
        assertTrue(countries.isFinishing());
        Intent chosen = shadowOf(countries).getResultIntent();
        assertEquals(1000, shadowOf(countries).getResultCode());
        // The picker's result intent is handed back to the form, which shows its name and codeInt
        // extras in the country and phone-code fields.
        shadowOf(regist).receiveResult(picker.intent, 1000, chosen);
        assertEquals(chosen.getStringExtra("name"), text(regist, R.id.et_country));
        assertEquals(chosen.getStringExtra("codeInt"), text(regist, R.id.tv_phone1));

        click(regist, R.id.btn_submit);
        waitFor(regist::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // the "All" icon ticked every business type
        assertTrue(Shop.post("usercenter", "u_id", Shop.user(regist)).contains("\"business_type\":\"1,2,3,4,5\""));
    }

    @Test
    public void theFormShowsOnlyTheFirstMissingField() {
        RegistActivity regist = openRegist();
        // An empty form shows only tip 2. Once name and company are filled and the password is
        // short, tip 2 goes away and tip 4 shows.
        click(regist, R.id.btn_submit);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.registTvTip2).getVisibility());
        type(regist, R.id.et_name, "Asha Patel");
        type(regist, R.id.et_companyName, "Demo Trading Co.");
        type(regist, R.id.et_psw, "short");
        click(regist, R.id.btn_submit);
        assertEquals(View.GONE, regist.findViewById(R.id.registTvTip2).getVisibility());
        assertEquals(View.VISIBLE, regist.findViewById(R.id.registTvTip4).getVisibility());
        assertFalse(regist.isFinishing());
    }

    @Test
    public void aDuplicateEmailShowsTheServersEmailError() {
        LoginActivity login = launch();
        String email = AccountTest.signUp(login, "password123");
        // Clearing the saved user id makes the next launch() open the login screen again, so the
        // form can be reached.
        SPUtils.getInstance(login).saveString(Constans.USER_ID, "").commit();
        RegistActivity regist = openRegist();
        type(regist, R.id.et_phone1, email);
        type(regist, R.id.et_name, "Asha Patel");
        type(regist, R.id.et_companyName, "Demo Trading Co.");
        type(regist, R.id.et_psw, "password123");
        type(regist, R.id.et_phone, "9876543210");
        click(regist, R.id.btn_submit);
        TextView error = regist.findViewById(R.id.registTvTip1);
        // An email already taken is refused by the server, which fills and shows tip 1 while the
        // form stays open.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(error.length() > 0);
        assertFalse(regist.isFinishing());
    }

    @Test
    public void aLinkOpensTheWebScreenOnItsPage() {
        RegistActivity regist = openRegist();
        click(regist, R.id.regist_tv_privacy);
        WebActivity web = next();
        // The privacy link opens WebActivity, whose web view loads the privacypolicy page under
        // Constans.HOST.
        assertEquals(Constans.HOST + "privacypolicy", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
