/*
 * Checks the favourites grid on the R.id.ll_tab_two tab of MainActivity. The first test adds two
 * favourites and one cart item through Shop. It then checks the rows, the cart badge, the intent
 * from a tap, and deletion down to the empty view and an empty server list. The second test checks
 * that the grid reloads on a MsgUrlBean carrying "updateColloUrl", after switching tabs and back,
 * and when the tab's fragment view is rebuilt.
 */
package com.velrilio;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dordevia.ui.activity.GoodsDetailActvity;
import com.dordevia.ui.activity.MainActivity;
import com.library_base.bean.MsgUrlBean;
import com.pelnono.AppTest;
import com.pelnono.Shop;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The favourites tab. */
public class FavTest extends AppTest {
    @Test
    public void favouritesAreListedAndDeleted() {
        String uid = Shop.newShopper(true);
        Shop.call("add_fav", "u_id", uid, "id", "101", "types", "0");
        Shop.call("add_fav", "u_id", uid, "id", "102", "types", "0");
        Shop.call("add_cart", "u_id", uid, "id", "103");
        MainActivity main = Shop.openTab(R.id.ll_tab_two);
        RecyclerView grid = main.findViewById(R.id.goods_rcv);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Row 0 is 102, the favourite added last; row 1 is 101.
        assertEquals("Sleeveless Linen Summer Dress", text(row(grid, 0), R.id.goods_item_tv_name));
        assertEquals("$39.90", text(row(grid, 1), R.id.goods_item_tv_price1));
        // The cart badge counts the one cart item, 103, separately from the favourites.
        assertEquals("1", text(main, R.id.main_tv_carCount));
        click(row(grid, 0).findViewById(R.id.fav_ll_item));
        Intent detail = nextIntent();
        assertEquals(GoodsDetailActvity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("cateId", 0));

        // Deleting row 0 (102) moves 101 up to row 0.
        click(row(grid, 0).findViewById(R.id.goods_item_rl_delete));
        waitFor(() -> "Floral Chiffon Midi Dress".equals(text(row(grid, 0), R.id.goods_item_tv_name)));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        click(row(grid, 0).findViewById(R.id.goods_item_rl_delete));
        waitFor(() -> "NO DATA~".equals(text(row(grid, 0), R.id.tv_tips)));
        // The server list is checked as well, so the delete must reach the server and not only the
        // grid.
        assertEquals(0, Shop.call("fav_list", "u_id", uid).getAsJsonArray("fav_list").size());
    }

    @Test
    public void theListReloadsOnTheFreightEventAndWhenShownAgain() {
        String uid = Shop.newShopper(true);
        MainActivity main = Shop.openTab(R.id.ll_tab_two);
        RecyclerView grid = main.findViewById(R.id.goods_rcv);
        waitFor(() -> "NO DATA~".equals(text(row(grid, 0), R.id.tv_tips)));
        Shop.call("add_fav", "u_id", uid, "id", "101", "types", "0");
        EventBus.getDefault().post(new MsgUrlBean("", "updateColloUrl"));
        waitFor(() -> "Floral Chiffon Midi Dress".equals(text(row(grid, 0), R.id.goods_item_tv_name)));
        Shop.call("add_fav", "u_id", uid, "id", "102", "types", "0");
        click(main, R.id.ll_tab_five);
        click(main, R.id.ll_tab_two);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        // the tab's view is built anew (detached, attached) and loads again
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab2");
        // commitNow runs the detach at once, so 103 is added while the tab has no view.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        Shop.call("add_fav", "u_id", uid, "id", "103", "types", "0");
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // The detached view is gone, so the grid is looked up again in the new view.
        RecyclerView rebuilt = tab.getView().findViewById(R.id.goods_rcv);
        waitFor(() -> rebuilt.getAdapter().getItemCount() == 3);
    }
}
