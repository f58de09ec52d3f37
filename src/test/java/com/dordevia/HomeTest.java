package com.dordevia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevia.ui.activity.Main1Activity;
import com.dordevia.ui.activity.MainActivity;
import com.dordevia.ui.fragment.MainFragment;
import com.library_base.bean.MessageBean;
import com.library_base.bean.MsgUrlBean;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.pelnono.AppTest;
import com.quadator.AccountTest;
import com.quadator.activity.CountryChoseActivity;
import com.quadator.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static com.quadator.RegistTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-16: home, the freight dialog, the main tabs and the category page. */
public class HomeTest extends AppTest {
    /** Calls the server replacement directly, for what other screens or nobody in the app does. */
    static String call(String path, String query) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Constans.HOST + path + "?" + query).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static String user(Context context) {
        return SPUtils.getInstance(context).getString(Constans.USER_ID);
    }

    /** Home of a user who signed up in the app; with chosen, the server has its country and freight. */
    static Main1Activity home(boolean chosen) throws IOException {
        LoginActivity login = launch();
        AccountTest.signUp(login, "password123");
        if (chosen) {
            call("save_country", "u_id=" + user(login) + "&country_id=37");
            call("save_kd", "u_id=" + user(login) + "&freight_id=1");
        }
        SPUtils.getInstance(login).savaBoolean(Constans.IS_CHOSE_COUNTRY, true).commit();
        SPUtils.getInstance(login).savaBoolean(Constans.IS_CHOSE_FRIGHT, true).commit();
        return launch();
    }

    static DialogFragment freight(Main1Activity home) {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("freight") != null);
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("freight");
    }

    /** The list once its answer has arrived. */
    static RecyclerView list(RecyclerView list) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the first row of home: the intent of the page it opens. */
    static Intent page(Main1Activity home) {
        clickRow(list(home.findViewById(R.id.rcv_main)), 0);
        return nextIntent();
    }

    @Test
    public void homeShowsItsListAndBadgeAndTheIntroOnce() throws IOException {
        Main1Activity home = home(true);
        RecyclerView rows = list(home.findViewById(R.id.rcv_main));
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        assertEquals(2, rows.getAdapter().getItemViewType(1));
        click(home, R.id.iv_mode_page);
        assertEquals(View.GONE, home.findViewById(R.id.iv_mode_page).getVisibility());

        call("add_cart", "u_id=" + user(home) + "&id=101");
        EventBus.getDefault().post(new MsgUrlBean("", "main1"));
        TextView count = home.findViewById(R.id.main_tv_carCount);
        waitFor(() -> "1".equals(count.getText().toString()));

        Main1Activity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.iv_mode_page).getVisibility());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersion() throws IOException {
        list(home(true).findViewById(R.id.rcv_main)); // the server's version 1 is the app's versionCode: no dialog
        try {
            call("set_version", "version=2");
            Main1Activity newer = launch();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
            assertEquals("New version available", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent view = nextIntent();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Constans.HOST + "download", view.getDataString());
        } finally {
            call("set_version", "version=1");
        }
    }

    @Test
    public void theTabsAndButtonsAskGuestsToLogIn() throws IOException {
        Main1Activity home = home(true);
        click(home, R.id.ll_tab_two);
        Intent tab = nextIntent();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(1, tab.getIntExtra("index", -1));
        MainActivity main = startActivity(page(home));

        SPUtils.getInstance(home).saveString(Constans.USER_ID, "").commit();
        int[] ids = {R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.main_rl_left, R.id.main_rl_right};
        int[] index = {1, 2, 3, 3, 3};
        for (int i = 0; i < ids.length; i++) {
            for (Activity screen : new Activity[]{home, main}) {
                click(screen, ids[i]);
                Intent login = nextIntent();
                assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
                assertEquals(index[i], login.getIntExtra("index", -1));
            }
        }
        click(home, R.id.ll_tab_five);
        assertEquals(4, nextIntent().getIntExtra("index", -1));
    }

    @Test
    public void homeForcesTheFreightDialogUntilOneIsChosen() throws IOException {
        Main1Activity home = home(false);
        DialogFragment dialog = freight(home);
        assertFalse(dialog.isCancelable());
        dialog.getDialog().onBackPressed();
        assertTrue(dialog.getDialog().isShowing());
        clickRow(list(dialog.getDialog().findViewById(R.id.freight_rcv)), 0);
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("freight") == null);
        assertTrue(call("home", "u_id=" + user(home)).contains("\"pop_windows\":2"));
    }

    @Test
    public void theFreightDialogTakesAnotherCountryAndSavesTheFreight() throws IOException {
        Main1Activity home = home(true);
        click(home, R.id.main_rl_left);
        DialogFragment dialog = freight(home);
        assertTrue(dialog.isCancelable());
        RecyclerView freights = list(dialog.getDialog().findViewById(R.id.freight_rcv));
        assertEquals(3, freights.getAdapter().getItemCount());

        click(dialog.getDialog().findViewById(R.id.freight_ll_country));
        Intent picker = nextIntent();
        assertEquals("freight", picker.getStringExtra("from"));
        CountryChoseActivity countries = startActivity(picker);
        clickRow(countries.findViewById(R.id.login_rcv_country), 3);
        TextView country = dialog.getDialog().findViewById(R.id.freight_tv_country);
        waitFor(() -> "United Kingdom".equals(country.getText().toString()));
        assertEquals(2, freights.getAdapter().getItemCount());

        call("add_cart", "u_id=" + user(home) + "&id=101");
        clickRow(freights, 1);
        TextView count = home.findViewById(R.id.main_tv_carCount);
        waitFor(() -> "1".equals(count.getText().toString())); // home reloaded on MsgUrlBean "main1"
        assertNull(home.getSupportFragmentManager().findFragmentByTag("freight"));
        assertTrue(call("pop_windows", "u_id=" + user(home)).contains("United Kingdom"));
    }

    @Test
    public void theMainTabsShowThePageAndFollowTheBarEvents() throws IOException {
        Main1Activity home = home(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, page(home)).setup();
        MainActivity main = controller.get();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(tab instanceof MainFragment && tab.isVisible());
        RecyclerView sections = list(main.findViewById(R.id.main_rcv_content));
        assertEquals(2, sections.getAdapter().getItemCount());

        EventBus.getDefault().post(new MessageBean("gone", 0));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_rl_left).getVisibility());
        EventBus.getDefault().post(new MessageBean("visible", 3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bar).getVisibility());
        assertEquals("3", ((TextView) main.findViewById(R.id.main_tv_carCount)).getText().toString());
        ImageView icon = main.findViewById(R.id.iv_freight);
        Drawable before = icon.getDrawable();
        EventBus.getDefault().post(new MsgUrlBean(Constans.HOST + "uploads/freight/2.png", "updateMainUrl"));
        waitFor(() -> icon.getDrawable() != null && icon.getDrawable() != before);

        // Tab one goes home, where another page is chosen; the open MainActivity takes it.
        click(main, R.id.ll_tab_one);
        Main1Activity again = next();
        RecyclerView rows = list(again.findViewById(R.id.rcv_main));
        rows.scrollToPosition(1);
        clickRow(rows, 1);
        controller.newIntent(nextIntent());
        waitFor(() -> sections.getAdapter().getItemCount() == 1);
        assertTrue(tab.isVisible());
    }

    @Test
    public void theCategoryPageShowsItsCategoriesAndSections() throws IOException {
        Main1Activity home = home(true);
        MainActivity main = startActivity(page(home));
        RecyclerView titles = list(main.findViewById(R.id.main_rcv_title));
        assertEquals(4, titles.getAdapter().getItemCount());
        RecyclerView sections = list(main.findViewById(R.id.main_rcv_content));
        RecyclerView grid = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_item_rcv);
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_item_item_tv_content);
        assertEquals("Dresses", first.getText().toString());
    }
}
