/*
 * Checks the order list on the R.id.ll_tab_three tab and the order details screen, using orders
 * set up through Shop. openOrders keeps the activity, the status-tab list and the order list in
 * fields that show and selectedTabs read, so it must run first in each test. show taps a status
 * tab by index and waits until row 0 shows an order number or the empty view. The tests cover
 * status filtering, a discounted order's details, and reloads on the "fUpdate" event and on
 * reopening the tab.
 */
package com.selnenor;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevia.ui.activity.MainActivity;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.selnenor.ui.activity.OrderDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The orders tab and the order details screen. */
public class OrderTest extends AppTest {
    private MainActivity main;
    private RecyclerView tabs, orders;

    private void openOrders() {
        main = Shop.openTab(R.id.ll_tab_three);
        tabs = main.findViewById(R.id.order_rcv_title);
        orders = main.findViewById(R.id.order_rcv_order);
    }

    /** Taps the status tab and waits until the list shows the order number, or the empty view for null. */
    private void show(int tab, String sn) {
        click(row(tabs, tab));
        // With sn null, the single row must be the empty view; otherwise row 0 must carry "Order
        // No. " plus sn, so the wait also proves the list reloaded for the tapped status.
        waitFor(() -> sn == null ? "NO DATA~".equals(text(row(orders, 0), R.id.tv_tips))
                : ("Order No. " + sn).equals(text(row(orders, 0), R.id.order_item_tv_sn)));
    }

    /**
     * Joins the text of every selected tab, so one selection gives one name, while two selections
     * would give for example "AllPending" and fail the asserts.
     */
    private String selectedTabs() {
        String selected = "";
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            TextView tab = (TextView) tabs.findViewHolderForAdapterPosition(i).itemView;
            selected += tab.isSelected() ? tab.getText() : "";
        }
        return selected;
    }

    @Test
    public void anOrderPlacedThroughTheCartIsListedUnderAllAndPending() {
        String uid = Shop.newShopper(true);
        Shop.order(uid, "101", "");
        openOrders();
        waitFor(() -> "Pending".equals(text(row(orders, 0), R.id.order_item_tv_status)));
        // Strips the "Order No. " prefix so show can rebuild the full text.
        String sn = text(row(orders, 0), R.id.order_item_tv_sn).substring("Order No. ".length());
        assertEquals("Items: 1", text(row(orders, 0), R.id.order_item_tv_count));
        assertEquals("$42.70", text(row(orders, 0), R.id.order_item_tv_total));
        assertEquals("All", selectedTabs());
        // Tab 4 (Delivered) must be empty for the new order, and tab 1 (Pending) must list it
        // alone.
        show(4, null);
        assertEquals("Delivered", selectedTabs());
        show(1, sn);
        assertEquals("Pending", selectedTabs());
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void aTappedOrderOpensWithItsDetails() {
        String uid = Shop.newShopper(true);
        Shop.order(uid, "103", "WELCOME10");
        openOrders();
        String sn = text(row(orders, 0), R.id.order_item_tv_sn);
        click(row(orders, 0));
        OrderDetailsActivity details = next();
        TextView total = details.findViewById(R.id.details_tv_total);
        waitFor(() -> total.length() > 0);
        assertEquals(sn + "\nPending", text(details, R.id.details_tv_status));
        assertEquals("Asha Patel\n12 MG Road\nPune 411001, India", text(details, R.id.details_tv_address));
        assertEquals("Striped Cotton T-Shirt (Blue)  x1  $7.50",
                ((TextView) ((ViewGroup) details.findViewById(R.id.details_ll_goods)).getChildAt(0)).getText().toString());
        assertEquals("Shipping (Express Courier)  $16.44", text(details, R.id.details_tv_shipping));
        assertEquals("Coupon  -$0.75", text(details, R.id.details_tv_coupon));
        // Worked total: $7.50 item + $16.44 shipping − $0.75 coupon (10% of $7.50) = $23.19.
        assertEquals("Total  $23.19", total.getText().toString());
    }

    @Test
    public void statusTabsFilterAndTheListReloadsOnFUpdateAndWhenShownAgain() {
        String uid = Shop.newShopper(true);
        int shipped = Shop.order(uid, "101", "");
        // Status 3 moves the order under tab 3, so tabs 1 and 2 show the empty view.
        Shop.call("set_order_status", "u_id", uid, "id", "" + shipped, "status", "3");
        openOrders();
        String sn = text(row(orders, 0), R.id.order_item_tv_sn).substring("Order No. ".length());
        show(1, null);
        show(3, sn);
        show(2, null);

        int ordered = Shop.order(uid, "102", "");
        Shop.call("set_order_status", "u_id", uid, "id", "" + ordered, "status", "2");
        EventBus.getDefault().post("fUpdate");
        // A count of 1 would also match the empty view, so the row must also have an order number.
        waitFor(() -> orders.getAdapter().getItemCount() == 1 && text(row(orders, 0), R.id.order_item_tv_sn) != null);
        Shop.call("set_order_status", "u_id", uid, "id", "" + shipped, "status", "2");
        click(main, R.id.ll_tab_five);
        click(main, R.id.ll_tab_three);
        // Status tab 2 stays selected after switching away and back, so both orders, now status 2,
        // are listed.
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
    }
}
