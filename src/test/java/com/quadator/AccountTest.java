/*
 * Tests the login screen's sign-in and sign-up panels, Facebook and Google sign-in, the
 * forgot-password screen and exiting with the back key. signUp, signIn and newEmail are reused by
 * the other test classes to make accounts. The social sign-ins are set up with
 * LoginManager.setAccount and Auth.setAccount: a null account makes the flow fail, and a set one
 * carries the sign-in on to the server. Each of those tests sets the account back to null
 * afterwards, so later tests start unset.
 */
package com.quadator;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.quadator.activity.LoginActivity;
import com.quadator.activity.NewPswActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, sign up, Facebook and Google sign-in, forgot password, double back. */
public class AccountTest extends AppTest {
    static String newEmail() {
        // nanoTime gives each call its own address, so repeated sign-ups in one run don't clash on
        // the server.
        return "u" + System.nanoTime() + "@example.com";
    }

    /** Signs up through the login screen's panel and returns the new account's email. */
    public static String signUp(LoginActivity login, String password) {
        // Password and confirmation are always equal here, so the mismatch check never stops the
        // sign-up.
        String email = newEmail();
        type(login, R.id.et_emailUp, email);
        type(login, R.id.et_pswUp, password);
        type(login, R.id.et_pswConfirmUp, password);
        click(login, R.id.btn_signUp);
        // The login screen finishes only after the server accepts the sign-up; only then is the
        // new user id saved for callers to read.
        waitFor(login::isFinishing);
        return email;
    }

    /** Signs out and signs in again through the login screen. */
    static LoginActivity signIn(String email, String password) {
        // Clearing the saved user id makes launch() route to LoginActivity again instead of
        // onward.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).saveString(Constans.USER_ID, "").commit();
        LoginActivity login = launch();
        type(login, R.id.et_email, email);
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_signIn);
        // No wait happens here: callers wait either for the screen to finish or for the error
        // line.
        return login;
    }

    @Test
    public void signUpThenSignIn() {
        LoginActivity login = launch();
        String email = signUp(login, "password123");
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        String id = Shop.user(login);
        assertFalse(id.isEmpty());

        LoginActivity again = signIn(email, "password123");
        waitFor(again::isFinishing);
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        // Signing in again saves the same id that sign-up saved.
        assertEquals(id, Shop.user(again));
    }

    @Test
    public void wrongPasswordShowsTheErrorLineAndTheServersMessage() {
        LoginActivity login = launch();
        String email = signUp(login, "password123");
        LoginActivity again = signIn(email, "password999");
        // On a wrong password the error line is shown and the server's message is toasted, while
        // the screen stays open and no user id is saved.
        waitFor(() -> again.findViewById(R.id.tv_pswErro).getVisibility() == View.VISIBLE);
        assertEquals("Incorrect email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("", Shop.user(again));
    }

    @Test
    public void theFormsRefuseEmptyEmailShortPasswordAndMismatch() {
        LoginActivity login = launch();
        // The empty email and the short password are refused on the screen before any request, so
        // each toast is read right after the click.
        click(login, R.id.btn_signIn);
        assertEquals("Please enter email.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_email, "a@example.com");
        type(login, R.id.et_psw, "short");
        click(login, R.id.btn_signIn);
        assertEquals("Password Input Error.", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_emailUp, "b@example.com");
        type(login, R.id.et_pswUp, "password123");
        type(login, R.id.et_pswConfirmUp, "password124");
        // Passwords that differ are refused by the sign-up panel, and the screen stays open.
        click(login, R.id.btn_signUp);
        assertEquals("The confirm password not match the password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void facebookSignInGoesOnToUnionLogin() {
        // With no account set the Facebook flow cancels, which the screen reports as a cancel
        // toast.
        LoginManager.setAccount(null, null, null);
        LoginActivity login = launch();
        click(login, R.id.login_iv_signFb);
        waitForToast("cancel");

        LoginManager.setAccount("fb-" + System.nanoTime(), "Face Book", newEmail());
        click(login, R.id.login_iv_signFb);
        waitFor(login::isFinishing);
        // The account is reset as soon as the sign-in is done, before the asserts.
        LoginManager.setAccount(null, null, null);
        assertFalse(Shop.user(login).isEmpty());
    }

    @Test
    public void googleSignInGoesOnToUnionLogin() {
        Auth.setAccount(null, null, null);
        LoginActivity login = launch();
        click(login, R.id.login_iv_signGl);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // Google sign-in is started for a result. The test returns RESULT_OK itself, with the
        // started intent as data. With no account set, this gives a toast starting with error.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, started.intent);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error"));

        Auth.setAccount("gl-" + System.nanoTime(), "Goo Gle", newEmail());
        click(login, R.id.login_iv_signGl);
        started = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, started.intent);
        waitFor(login::isFinishing);
        Auth.setAccount(null, null, null);
        assertFalse(Shop.user(login).isEmpty());
    }

    @Test
    public void forgotPasswordAnswersForTheEmail() {
        LoginActivity login = launch();
        String email = signUp(login, "password123");
        SPUtils.getInstance(login).saveString(Constans.USER_ID, "").commit();
        LoginActivity again = launch();
        click(again, R.id.tv_forgotPsw);
        NewPswActivity reset = next();
        // An address no account has is refused, with the message shown in the result line.
        type(reset, R.id.newpsw_et_email, "nobody" + email);
        click(reset, R.id.newpsw_btn_submit);
        TextView result = reset.findViewById(R.id.newpsw_tv_result);
        waitFor(() -> result.length() > 0);
        assertEquals("Email not found", result.getText().toString());
        type(reset, R.id.newpsw_et_email, email);
        click(reset, R.id.newpsw_btn_submit);
        // For the real email only a change of the result line is checked, not its wording.
        waitFor(() -> !"Email not found".equals(result.getText().toString()));
    }

    @Test
    public void doubleBackExits() {
        LoginActivity login = launch();
        // The first back only toasts and keeps the screen; a second back right after it finishes
        // the screen.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
        assertEquals("CLICK AGAIN TO EXIT", ShadowToast.getTextOfLatestToast());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }
}
