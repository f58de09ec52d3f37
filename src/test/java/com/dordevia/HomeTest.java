/*
 * Robolectric tests that drive the home screen (Main1Activity), its "freight" dialog fragment, the
 * MainActivity tabs and the category page against the test server reached through Shop. Each test
 * creates a shopper with Shop.newShopper, launches home, and waits for asynchronous answers either
 * with waitFor or by asking for a list row. Started screens are read back with nextIntent and run
 * with startActivity or an ActivityController. The freight helper waits for the dialog by its tag,
 * and page yields the intent behind home's first row. The version test changes server state and
 * restores it in a finally block so later tests still see no update dialog.
 */
package com.dordevia;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.pelnono.Shop;
import com.quadator.activity.CountryChoseActivity;
import com.quadator.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, the freight dialog, the main tabs and the category page. */
public class HomeTest extends AppTest {
    /**
     * Polls until a fragment tagged "freight" exists, then returns it; the cast throws
     * ClassCastException if that tag ever holds a fragment that is not a DialogFragment.
     */
    static DialogFragment freight(Main1Activity home) {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("freight") != null);
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("freight");
    }

    /** Taps the first row of home: the intent of the page it opens. */
    static Intent page(Main1Activity home) {
        // Three tests reuse this to get the MainActivity intent for home's first row, either to
        // start it directly or to build an ActivityController from it.
        click(row(home.findViewById(R.id.rcv_main), 0));
        return nextIntent();
    }

    @Test
    public void homeShowsItsListAndBadgeAndTheIntroOnce() {
        // The uid is kept for the later add_cart call, which must target this same shopper.
        String uid = Shop.newShopper(true);
        Main1Activity home = launch();
        RecyclerView rows = home.findViewById(R.id.rcv_main);
        row(rows, 0); // the home answer has arrived
        // The server's home answer gives four rows, with view type 1 for the first row and 2 for
        // the second.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        assertEquals(2, rows.getAdapter().getItemViewType(1));
        // Tapping the intro overlay hides it; the second launch below checks that it stays hidden,
        // so it is shown only once.
        click(home, R.id.iv_mode_page);
        assertEquals(View.GONE, home.findViewById(R.id.iv_mode_page).getVisibility());

        // Adding an item on the server changes nothing on screen until a MsgUrlBean with "main1"
        // is posted, which makes home reload so the badge reads "1".
        Shop.call("add_cart", "u_id", uid, "id", "101");
        EventBus.getDefault().post(new MsgUrlBean("", "main1"));
        waitFor(() -> "1".equals(text(home, R.id.main_tv_carCount)));

        Main1Activity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.iv_mode_page).getVisibility());
        // The first Back press leaves the activity running and only the second one finishes it, so
        // exiting needs a double press.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersion() {
        Shop.newShopper(true);
        Main1Activity home = launch();
        row(home.findViewById(R.id.rcv_main), 0); // the server's version 1 is the app's versionCode: no dialog
        try {
            // Raising the server version to 2 makes the next launch see a newer version than the
            // app; the finally block sets it back to 1.
            Shop.call("set_version", "version", "2");
            Main1Activity newer = launch();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Exactly one AlertDialog is among the shown dialogs, so the update prompt is not
            // stacked.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
            assertEquals("New version available", shadowOf(dialog).getMessage().toString());
            // The positive button opens the download page on Constans.HOST with ACTION_VIEW rather
            // than starting an activity inside the app.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent view = nextIntent();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Constans.HOST + "download", view.getDataString());
        } finally {
            Shop.call("set_version", "version", "1");
        }
    }

    @Test
    public void theTabsAndButtonsAskGuestsToLogIn() {
        Shop.newShopper(true);
        Main1Activity home = launch();
        // A signed-in shopper tapping tab two gets MainActivity with index 1.
        click(home, R.id.ll_tab_two);
        Intent tab = nextIntent();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(1, tab.getIntExtra("index", -1));
        // Main is kept so that each guarded button can be checked on both screens below.
        MainActivity main = startActivity(page(home));

        // Saving an empty user id turns the shopper into a guest, so from here on every gated tab
        // and bar button opens LoginActivity.
        SPUtils.getInstance(home).saveString(Constans.USER_ID, "").commit();
        // The ids and index arrays run in parallel: tabs two to four expect indexes 1, 2 and 3,
        // and both bar buttons also expect 3. For example, i = 3 clicks main_rl_left and expects
        // index 3.
        int[] ids = {R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.main_rl_left, R.id.main_rl_right};
        int[] index = {1, 2, 3, 3, 3};
        for (int i = 0; i < ids.length; i++) {
            // Each button is tried on home and on main, which gives ten login intents in total.
            for (Activity screen : new Activity[]{home, main}) {
                click(screen, ids[i]);
                Intent login = nextIntent();
                assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
                assertEquals(index[i], login.getIntExtra("index", -1));
            }
        }
        // Tab five's intent still carries index 4 for a guest; its target class is not checked.
        click(home, R.id.ll_tab_five);
        assertEquals(4, nextIntent().getIntExtra("index", -1));
    }

    @Test
    public void homeForcesTheFreightDialogUntilOneIsChosen() {
        // A shopper created with false makes home open the freight dialog by itself.
        String uid = Shop.newShopper(false);
        Main1Activity home = launch();
        DialogFragment dialog = freight(home);
        // The dialog is not cancelable, so a Back press leaves it showing.
        assertFalse(dialog.isCancelable());
        dialog.getDialog().onBackPressed();
        assertTrue(dialog.getDialog().isShowing());
        // Picking the first freight removes the fragment, and the server's home answer then
        // reports pop_windows as 2.
        click(row(dialog.getDialog().findViewById(R.id.freight_rcv), 0));
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("freight") == null);
        assertTrue(Shop.post("home", "u_id", uid).contains("\"pop_windows\":2"));
    }

    @Test
    public void theFreightDialogTakesAnotherCountryAndSavesTheFreight() {
        String uid = Shop.newShopper(true);
        Main1Activity home = launch();
        // This time the shopper is created with true and opens the dialog from the left bar
        // button, and the dialog is cancelable.
        click(home, R.id.main_rl_left);
        DialogFragment dialog = freight(home);
        assertTrue(dialog.isCancelable());
        RecyclerView freights = dialog.getDialog().findViewById(R.id.freight_rcv);
        row(freights, 0); // the freights have arrived
        // The default country offers three freights.
        assertEquals(3, freights.getAdapter().getItemCount());

        // The country row starts the picker with from set to "freight", and startActivity runs
        // that picker.
        click(dialog.getDialog().findViewById(R.id.freight_ll_country));
        Intent picker = nextIntent();
        assertEquals("freight", picker.getStringExtra("from"));
        CountryChoseActivity countries = startActivity(picker);
        // In the server's list, country row 3 is United Kingdom; picking it updates the dialog's
        // label and reloads the freights to two.
        click(row(countries.findViewById(R.id.login_rcv_country), 3));
        TextView country = dialog.getDialog().findViewById(R.id.freight_tv_country);
        waitFor(() -> "United Kingdom".equals(country.getText().toString()));
        assertEquals(2, freights.getAdapter().getItemCount());

        Shop.call("add_cart", "u_id", uid, "id", "101");
        // Choosing a freight closes the dialog and reloads home, so the cart item added just
        // before shows in the badge.
        click(row(freights, 1));
        waitFor(() -> "1".equals(text(home, R.id.main_tv_carCount))); // home reloaded on MsgUrlBean "main1"
        assertNull(home.getSupportFragmentManager().findFragmentByTag("freight"));
        // The server's pop_windows answer now names United Kingdom, so the choice was saved for
        // this shopper.
        assertTrue(Shop.post("pop_windows", "u_id", uid).contains("United Kingdom"));
    }

    @Test
    public void theMainTabsShowThePageAndFollowTheBarEvents() {
        Shop.newShopper(true);
        Main1Activity home = launch();
        // The controller is kept, not just the activity, so that newIntent can later hand a second
        // page to the same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, page(home)).setup();
        MainActivity main = controller.get();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(tab instanceof MainFragment && tab.isVisible());
        ImageView tabIcon = main.findViewById(R.id.iv_tab_one);
        // Tab one's icon is the selected drawable tab_one_1, matched by the resource it was
        // created from.
        assertEquals(R.drawable.tab_one_1, shadowOf(tabIcon.getBackground()).getCreatedFromResId());
        RecyclerView sections = main.findViewById(R.id.main_rcv_content);
        row(sections, 0); // the page's sections have arrived
        assertEquals(2, sections.getAdapter().getItemCount());

        // A "gone" MessageBean hides both the bar and the left button. A "visible" one shows the
        // bar again, and its number 3 becomes the badge text.
        EventBus.getDefault().post(new MessageBean("gone", 0));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_rl_left).getVisibility());
        EventBus.getDefault().post(new MessageBean("visible", 3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bar).getVisibility());
        assertEquals("3", text(main, R.id.main_tv_carCount));
        ImageView icon = main.findViewById(R.id.iv_freight);
        // The old drawable is kept so the wait below needs a new non-null drawable object loaded
        // from the posted URL.
        Drawable before = icon.getDrawable();
        EventBus.getDefault().post(new MsgUrlBean(Constans.HOST + "uploads/freight/2.png", "updateMainUrl"));
        waitFor(() -> icon.getDrawable() != null && icon.getDrawable() != before);

        // Tab one goes home, where another page is chosen; the open MainActivity takes it.
        click(main, R.id.ll_tab_one);
        Main1Activity again = next();
        // Home's second row yields a page intent, which the existing controller receives through
        // newIntent. Its sections reload to one while the same tab fragment stays visible, so no
        // second MainActivity is needed.
        click(row(again.findViewById(R.id.rcv_main), 1));
        controller.newIntent(nextIntent());
        waitFor(() -> sections.getAdapter().getItemCount() == 1);
        assertTrue(tab.isVisible());
    }

    @Test
    public void theCategoryPageShowsItsCategoriesAndSections() {
        Shop.newShopper(true);
        Main1Activity home = launch();
        MainActivity main = startActivity(page(home));
        RecyclerView titles = main.findViewById(R.id.main_rcv_title);
        row(titles, 0); // the categories have arrived
        assertEquals(4, titles.getAdapter().getItemCount());
        // Each content row holds its own nested grid, here the first section with three items, the
        // first of them "Dresses".
        RecyclerView grid = row(main.findViewById(R.id.main_rcv_content), 0).findViewById(R.id.main_item_rcv);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Dresses", text(row(grid, 0), R.id.main_item_item_tv_content));
    }
}
