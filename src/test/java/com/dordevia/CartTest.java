/*
 * Tests the cart screen under Robolectric. cart() is shared with CheckoutTest, and the helpers
 * read background drawable ids, wait on the first line's quantity and test a tier's red
 * background. One test walks quantities, tiers, totals and deletion; the other checks how the
 * freight choice rows react to the ocean option, a country without ocean freight and the freight
 * dialog.
 */
package com.dordevia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordevia.ui.activity.BuyCarActivity;
import com.dordevia.ui.activity.Main1Activity;
import com.pelnono.AppTest;
import com.pelnono.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, its quantities, freight rows, country and checkout button. */
public class CartTest extends AppTest {
    /** From the app's start: a fresh shopper with goods 101 in the cart, the cart opened with Main1's cart button, loaded. */
    public static BuyCarActivity cart() {
        String uid = Shop.newShopper(true);
        Main1Activity home = launch();
        // The goods go into the cart through a direct server call, not through the UI, using the
        // uid returned for the new shopper.
        Shop.call("add_cart", "u_id", uid, "id", "101");
        click(home, R.id.main_rl_right);
        BuyCarActivity cart = next();
        // A non-empty country name is taken as the sign that the cart's data has arrived.
        waitFor(() -> text(cart, R.id.main_buycar_countryName).length() > 0);
        return cart;
    }

    static int drawable(View parent, int id) {
        // Returns the resource id that a view's background drawable was created from, read through
        // its Robolectric shadow, so it can be compared with R.drawable ids.
        return shadowOf(parent.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Waits for the cart line's quantity after a change. */
    static View line(BuyCarActivity cart, String qty) {
        // Only the first cart line is checked, because the cart in these tests holds one goods
        // item.
        waitFor(() -> qty.equals(text(row(cart.findViewById(R.id.main_Rcv_buycar), 0), R.id.main_buycar_item_totalNum)));
        return row(cart.findViewById(R.id.main_Rcv_buycar), 0);
    }

    static boolean tierActive(View line, int id) {
        // A tier counts as active when its background is a ColorDrawable of txt_red; any other
        // drawable type would throw a ClassCastException here.
        return ((ColorDrawable) line.findViewById(id).getBackground()).getColor() == line.getResources().getColor(R.color.txt_red);
    }

    @Test
    public void quantitiesTiersDeleteAndCheckout() {
        BuyCarActivity cart = cart();
        View line = line(cart, "1");
        assertEquals("Floral Chiffon Midi Dress", text(line, R.id.main_buycart_item_name));
        assertTrue(tierActive(line, R.id.main_buycar_type1));
        assertFalse(tierActive(line, R.id.main_buycar_type2));
        assertEquals("India", text(cart, R.id.main_buycar_countryName));
        assertTrue(cart.findViewById(R.id.main_buycar_commit).isEnabled());

        click(row(line.findViewById(R.id.main_item_rcv_type), 0).findViewById(R.id.main_buycar_item_typeAdd));
        line = line(cart, "2");
        click(row(line.findViewById(R.id.main_item_rcv_type), 0).findViewById(R.id.main_buycar_item_num));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 12 of the number picker is tapped and confirmed with OK, and the test then waits
        // for quantity 12.
        shadowOf(picker).clickOnItem(12);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        line = line(cart, "12");
        // At 12 pieces the second price tier becomes the active one.
        assertTrue(tierActive(line, R.id.main_buycar_type2));
        click(row(line.findViewById(R.id.main_item_rcv_type), 0).findViewById(R.id.main_buycar_item_typeDel));
        line = line(cart, "11");
        // main_buycart_totalPrice holds the piece count here, not a price: 11 after the decrement.
        assertEquals("11", text(cart, R.id.main_buycart_totalPrice));
        assertEquals("$236.50", text(cart, R.id.main_buycart_totalPrice1));
        assertEquals("$42.57", text(cart, R.id.tv_totalTax));

        click(line.findViewById(R.id.rl_delete));
        RecyclerView lines = cart.findViewById(R.id.main_Rcv_buycar);
        // Deleting the only line empties the adapter, after which checkout must be disabled.
        waitFor(() -> lines.getAdapter().getItemCount() == 0);
        assertFalse(cart.findViewById(R.id.main_buycar_commit).isEnabled());
    }

    @Test
    public void freightRowsFollowTheChoiceTheCountryAndTheDialog() {
        BuyCarActivity cart = cart();
        View v = cart.getWindow().getDecorView();
        assertEquals(R.drawable.main_chose_icon, drawable(v, R.id.main_buycar_iv_airchose0));
        assertEquals(R.drawable.main_nochose_icon, drawable(v, R.id.main_buycar_iv_airchose1));

        // Tapping the ocean row moves the check mark at once, but the mode text only changes when
        // the freight reload answers, hence the wait.
        click(cart, R.id.main_rl_ocean);
        assertEquals(R.drawable.main_chose_icon, drawable(v, R.id.main_buycar_iv_airchose1));
        assertEquals(R.drawable.main_nochose_icon, drawable(v, R.id.main_buycar_iv_airchose0));
        waitFor(() -> text(v, R.id.tv_mode_text).startsWith("Ocean"));

        // United Kingdom: ocean freight can't ship there, so the cart falls back to the courier
        click(cart, R.id.main_buycar_country);
        ShadowActivity.IntentForResult picker = shadowOf(cart).getNextStartedActivityForResult();
        // The country picker's result is delivered directly, with request code 1000 and the chosen
        // country's id and name.
        shadowOf(cart).receiveResult(picker.intent, 1000, new Intent().putExtra("id", 44).putExtra("name", "United Kingdom"));
        // Right after the country changes, checkout stays disabled until the freight data has
        // reloaded.
        assertFalse(cart.findViewById(R.id.main_buycar_commit).isEnabled());
        waitFor(() -> !cart.findViewById(R.id.main_rl_ocean).isEnabled());
        assertEquals(R.drawable.cannotchose_, drawable(v, R.id.main_buycar_iv_airchose1));
        assertEquals(R.drawable.main_chose_icon, drawable(v, R.id.main_buycar_iv_airchose0));
        assertTrue(cart.findViewById(R.id.main_buycar_commit).isEnabled());

        click(cart, R.id.ll_freight);
        DialogFragment dialog = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("freight");
        // Choosing the second row of the freight dialog moves the check to the
        // main_buycar_iv_airchose row, while ocean stays unavailable.
        click(row(dialog.getDialog().findViewById(R.id.freight_rcv), 1));
        waitFor(() -> drawable(v, R.id.main_buycar_iv_airchose) == R.drawable.main_chose_icon);
        assertEquals(R.drawable.main_nochose_icon, drawable(v, R.id.main_buycar_iv_airchose0));
        assertEquals(R.drawable.cannotchose_, drawable(v, R.id.main_buycar_iv_airchose1));
    }
}
