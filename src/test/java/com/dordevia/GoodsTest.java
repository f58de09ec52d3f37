/*
 * Tests browsing under Robolectric: the goods list with its category tabs, paging, sort, filter
 * and freight dialogs, the goods detail screen and search. The helpers open the dresses list from
 * the home screen, wait for a list's first page, read goods names by binding each goods row into a
 * fresh holder, tap views inside rows, fetch dialog fragments by tag, and drive the filter panel
 * and its price slider. The paging tests read the refresh layout's private noMoreData flag and
 * swap RetrofitProxy's static retrofit for one whose requests fail, restoring it afterwards.
 */
package com.dordevia;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordevia.ui.activity.GoodsActivity;
import com.dordevia.ui.activity.GoodsDetailActvity;
import com.dordevia.ui.activity.Main1Activity;
import com.dordevia.ui.activity.MainActivity;
import com.dordevia.ui.activity.SearchActivity;
import com.dordevia.ui.fragment.OptionsFragment;
import com.dordevia.ui.fragment.PreparationFragment;
import com.dordevia.ui.fragment.SizeDialogFragment;
import com.library_base.constans.Constans;
import com.library_base.wedget.MyWebView;
import com.library_netapi.RetrofitProxy;
import com.pelnono.AppTest;
import com.pelnono.Shop;
import com.quadator.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods list, sorting, filter, goods detail and search. */
public class GoodsTest extends AppTest {
    /** The goods list of the home's first page's first section item (Women › Dresses), loaded. */
    static GoodsActivity dresses() {
        Shop.newShopper(true);
        Main1Activity home = launch();
        // The home's first row opens a MainActivity page; the first item of that page's first
        // section then opens the goods list.
        click(row(home.findViewById(R.id.rcv_main), 0));
        MainActivity page = next();
        click(row(row(page.findViewById(R.id.main_rcv_content), 0).findViewById(R.id.main_item_rcv), 0));
        return loaded(next());
    }

    /** The goods list once its first page has arrived (its title is set then). */
    static GoodsActivity loaded(GoodsActivity goods) {
        waitFor(() -> text(goods, R.id.heard_title).length() > 0);
        return goods;
    }

    /** The goods names a list shows, in order. */
    static List<String> names(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows of view type 0 are goods, and every other row is skipped, so 13 adapter
            // items yield 12 names.
            if (adapter.getItemViewType(i) == 0) {
                // Each row is bound into a freshly created holder, so its name can be read even
                // when the row is off screen.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, i);
                names.add(text(holder.itemView, R.id.goods_item_tv_name));
            }
        }
        return names;
    }

    /** Taps the view with the given id in the row at the adapter position. */
    static void clickIn(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        // Returns null when no fragment has the tag, which the sort test relies on once the dialog
        // has closed.
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void goodsListWithTabsCartFavouriteDetailAndTabBar() {
        GoodsActivity dresses = dresses();
        RecyclerView list = dresses.findViewById(R.id.rcv_goods);
        assertEquals("Dresses", text(dresses, R.id.heard_title));
        assertEquals("2 items", text(dresses, R.id.main_tv_items));
        assertEquals(Arrays.asList("Sleeveless Linen Summer Dress", "Floral Chiffon Midi Dress"), names(list));

        RecyclerView tabs = dresses.findViewById(R.id.rcv_title);
        // Tapping a category tab opens a new goods list activity for that category rather than
        // reloading this one.
        click(row(tabs, 2));
        GoodsActivity tops = loaded(next());
        assertEquals("Tops", text(tops, R.id.heard_title));
        assertEquals(Arrays.asList("Long Sleeve Office Blouse", "Striped Cotton T-Shirt"), names(tops.findViewById(R.id.rcv_goods)));

        // These taps go back to the dresses list opened first; its position 0 is not a goods row,
        // so positions 1 and 2 are the two dresses.
        clickIn(list, 1, R.id.rl_buycart);
        waitForToast("Added to cart");
        assertEquals("1", text(dresses, R.id.cart_count));
        clickIn(list, 1, R.id.goods_item_rl_like);
        waitForToast("Added to favourites");
        clickIn(list, 1, R.id.goods_item_rl_like);
        waitForToast("Removed from favourites");

        clickIn(list, 2, R.id.main_goods_ll_item);
        Intent detail = nextIntent();
        assertEquals(GoodsDetailActvity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id 101 in its cateId extra.
        assertEquals(101, detail.getIntExtra("cateId", 0));

        click(dresses, R.id.ll_tab_four);
        // The fourth tab bar entry starts an intent with index 3.
        assertEquals(3, nextIntent().getIntExtra("index", -1));
    }

    @Test
    public void aGuestPagesTheCatalogueToAnEmptyPageAndIsSentToLogin() throws Exception {
        // The list is opened straight through the router without a shopper, so this test runs as a
        // guest.
        ARouter.getInstance().build("/mainActivity/Goods").navigation();
        GoodsActivity all = loaded(next());
        RecyclerView list = all.findViewById(R.id.rcv_goods);
        assertEquals(10, names(list).size());
        // Scrolling far past the end makes the footer ask for page 2, which brings the adapter to
        // 13 items.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // page 3 comes back empty: loading ends there
        list.scrollBy(0, 100000);
        waitForNoMoreData(all);
        // Twelve goods in all: ten from page 1 and two from page 2.
        assertEquals(12, names(list).size());

        for (int id : new int[]{R.id.rl_buycart, R.id.goods_item_rl_like}) {
            // Position 12 is the last goods row; for a guest, both the cart tap and the favourite
            // tap open login with index -1 instead of acting.
            clickIn(list, 12, id);
            Intent login = nextIntent();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(-1, login.getIntExtra("index", 0));
        }
    }

    /** Waits until the list's footer has been told that no more pages follow. */
    static void waitForNoMoreData(GoodsActivity goods) throws Exception {
        SmartRefreshLayout refresh = goods.findViewById(R.id.refreshLayout);
        // noMoreData is a private field of SmartRefreshLayout, so it is read by reflection.
        Field noMore = SmartRefreshLayout.class.getDeclaredField("noMoreData");
        noMore.setAccessible(true);
        waitFor(() -> { try { return noMore.getBoolean(refresh); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
    }

    /** Scrolls the list to its end, so that the footer asks for the next page. */
    static void toEnd(RecyclerView list) {
        // Stepping back one pixel first makes sure the long scroll really moves the list, even
        // when it already sits at the end.
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
    }

    @Test
    public void aFailedPageIsAskedForAgainAndReloadsStartFromPageOne() throws Exception {
        Shop.newShopper(true);
        ARouter.getInstance().build("/mainActivity/Goods").navigation();
        // The activity is built with a controller rather than taken from next(), so the test can
        // pause and resume it later.
        ActivityController<GoodsActivity> controller = Robolectric.buildActivity(GoodsActivity.class, nextIntent()).setup();
        GoodsActivity all = loaded(controller.get());
        RecyclerView list = all.findViewById(R.id.rcv_goods);
        // page 2 fails (the server can't be reached), then is asked for again
        setStatic(RetrofitProxy.class, "retrofit", new Retrofit.Builder().baseUrl(Constans.HOST + "offline/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build());
        // The swapped retrofit is reset to null in finally, so the swap cannot outlive this block
        // even if the toast never comes.
        try {
            toEnd(list);
            waitForToast("Network error, please try again.");
        } finally {
            setStatic(RetrofitProxy.class, "retrofit", null);
        }
        // The same page 2 is asked for again and now arrives, giving 13 items.
        toEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // back on the screen: page one again, not page 2 twice
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // paged to the empty page 3, then a freight chosen: page one again, and paging works anew
        toEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        toEnd(list);
        waitForNoMoreData(all);
        // Choosing a freight in the dialog reloads from page one and clears the no-more-data
        // state, so paging to page 2 works again.
        click(all, R.id.rl_freight);
        DialogFragment freight = dialog(all, "freight");
        click(row(freight.getView().findViewById(R.id.freight_rcv), 1));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        toEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aSortChoiceReloadsTheListInThatOrder() {
        GoodsActivity dresses = dresses();
        assertEquals("New Arrivals", text(dresses, R.id.heard_options));
        click(dresses, R.id.llheard_options);
        OptionsFragment options = dialog(dresses, "options");
        // Row 2 of the options is Price: High to Low; the header label changes and the list
        // reloads with the dearer dress first.
        click(row(options.getView().findViewById(R.id.rcv_options), 2));
        RecyclerView list = dresses.findViewById(R.id.rcv_goods);
        waitFor(() -> "Price: High to Low".equals(text(dresses, R.id.heard_options)));
        waitFor(() -> names(list).get(0).equals("Floral Chiffon Midi Dress"));
        assertEquals(Arrays.asList("Floral Chiffon Midi Dress", "Sleeveless Linen Summer Dress"), names(list));
        // The options dialog is gone once a choice has been made.
        assertEquals(null, dialog(dresses, "options"));
    }

    static PreparationFragment openFilter(GoodsActivity goods) {
        click(goods, R.id.main_rl_left);
        PreparationFragment filter = dialog(goods, "preparation");
        waitFor(() -> filter.getView().findViewById(R.id.avi).getVisibility() == View.GONE);
        return filter;
    }

    static GoodsActivity commit(PreparationFragment filter) {
        click(filter.getView().findViewById(R.id.commit));
        return loaded(next());
    }

    static void drag(View bar, float from, float to) {
        // The touches run along the bar's vertical middle, from x=from to x=to, as one down, move
        // and up gesture at times 0, 10 and 20 ms.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void filterChoicesAndPriceRangeNarrowTheListAndResetClearsThem() throws Exception {
        GoodsActivity dresses = dresses();
        // Tab 0 opens the parent category list, Women, which shows five goods.
        click(row(dresses.findViewById(R.id.rcv_title), 0));
        GoodsActivity women = loaded(next());
        assertEquals(5, names(women.findViewById(R.id.rcv_goods)).size());

        // reset tapped before the groups have arrived (the server is held meanwhile) changes nothing
        PreparationFragment filter;
        // The lock on the Store class is held while the panel opens and reset is tapped, so the
        // groups cannot arrive before it is released.
        synchronized (Class.forName("stub.server.Store")) {
            click(women, R.id.main_rl_left);
            filter = dialog(women, "preparation");
            click(filter.getView().findViewById(R.id.reset));
        }
        View loading = filter.getView().findViewById(R.id.avi);
        waitFor(() -> loading.getVisibility() == View.GONE);
        // group 0, Retail Price (14 to 89): its low end dragged to the middle, 51
        View retail = filter.getView().findViewById(R.id.double_slide_withoutrule);
        assertEquals(View.VISIBLE, retail.getVisibility());
        drag(retail, 0, retail.getWidth() / 2f);
        // Committing opens a new goods list; only the coat lies in the narrowed price range.
        GoodsActivity dear = commit(filter);
        assertEquals(Arrays.asList("Lantern Sleeve Wool Coat"), names(dear.findViewById(R.id.rcv_goods)));

        filter = openFilter(dear);
        RecyclerView options = filter.getView().findViewById(R.id.rcv_right);
        // Ticking two options of one group matches goods with either of them, and the list comes
        // back with three goods.
        click(row(filter.getView().findViewById(R.id.rcv_left), 6));
        click(row(options, 1));
        click(row(options, 2));
        GoodsActivity filtered = commit(filter);
        // White or Red: color_id "2,3"
        assertEquals(Arrays.asList("Long Sleeve Office Blouse", "Sleeveless Linen Summer Dress", "Floral Chiffon Midi Dress"),
                names(filtered.findViewById(R.id.rcv_goods)));

        filter = openFilter(filtered);
        click(row(filter.getView().findViewById(R.id.rcv_left), 5));
        click(row(filter.getView().findViewById(R.id.rcv_right), 3));
        // Row 3 of group 5 leaves no goods, and the list then shows its empty tip.
        GoodsActivity none = commit(filter);
        assertEquals("NO DATA~", text(none, R.id.tv_tips));

        filter = openFilter(none);
        // Reset clears every choice, so the commit shows all five goods again.
        click(filter.getView().findViewById(R.id.reset));
        GoodsActivity all = commit(filter);
        assertEquals(5, names(all.findViewById(R.id.rcv_goods)).size());
    }

    @Test
    public void detailShowsTheGoodsAndTakesFavouriteCartSizeChartAndDetails() {
        GoodsActivity dresses = dresses();
        // Position 2 is the Floral Chiffon Midi Dress row.
        clickIn(dresses.findViewById(R.id.rcv_goods), 2, R.id.main_goods_ll_item);
        GoodsDetailActvity detail = next();
        waitFor(() -> text(detail, R.id.main_goods_tv_name).length() > 0);
        assertEquals("Floral Chiffon Midi Dress", text(detail, R.id.main_goods_tv_name));
        assertEquals("$39.90", text(detail, R.id.main_goods_tv_startPrice));
        assertEquals("Red", text(detail, R.id.maingoods_tv00));
        assertEquals("30+ $18.80", text(detail, R.id.main_goods_tv_type3) + " " + text(detail, R.id.main_goods_tv_pirce3));
        Banner banner = detail.findViewById(R.id.main_goods_banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        MyWebView web = detail.findViewById(R.id.main_goods_webview);
        // The description is loaded as HTML data with a base URL, so the check reads Robolectric's
        // record of that call rather than a loaded URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("chiffon midi dress"));
        assertEquals("-", text(detail, R.id.maingoods_tv_show));
        // The toggle flips from - to + and hides the description's web view.
        click(detail, R.id.maingoods_tv_show);
        assertEquals("+", text(detail, R.id.maingoods_tv_show));
        assertEquals(View.GONE, web.getVisibility());
        // a freight chosen in the dialog opened from here reloads the details
        click(detail, R.id.main_rl_left);
        DialogFragment freight = dialog(detail, "freight");
        assertEquals("details", freight.getArguments().getString("from"));
        click(row(freight.getView().findViewById(R.id.freight_rcv), 1));
        // The reload shows as the toggle going back to -.
        waitFor(() -> "-".equals(text(detail, R.id.maingoods_tv_show)));

        click(detail, R.id.main_goods_ll02);
        SizeDialogFragment size = dialog(detail, "size");
        // The size dialog gets the chart's full URL, built from Constans.HOST, in its arguments.
        assertEquals(Constans.HOST + "uploads/sizes/women.png", size.getArguments().getString("url"));
        // the chart loaded from the url replaces the layout's placeholder
        ImageView chart = size.getView().findViewById(R.id.iv_size);
        // Robolectric bitmaps record how they were made, so a description without main_placeholder
        // shows the downloaded chart has replaced the placeholder.
        waitFor(() -> chart.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) chart.getDrawable()).getBitmap()).getDescription().contains("main_placeholder"));
        size.dismiss();

        click(detail, R.id.main_rl_state);
        waitForToast("Added to favourites");
        click(detail, R.id.main_rl_state);
        waitForToast("Removed from favourites");
        click(detail, R.id.main_goods_tv_addCar);
        waitForToast("Added to cart");
        assertEquals("1", text(detail, R.id.main_goods_tv_count));

        clickIn(detail.findViewById(R.id.main_rcv_like), 0, R.id.main_goods_ll_item);
        // The first related goods row opens goods 102.
        assertEquals(102, nextIntent().getIntExtra("cateId", 0));
    }

    @Test
    public void searchListsMatchesWithCartFavouriteDetailAndAnEmptyResult() {
        Shop.newShopper(true);
        Main1Activity home = launch();
        click(home, R.id.main_iv_search);
        SearchActivity search = next();
        EditText box = search.findViewById(R.id.main_search);
        RecyclerView list = search.findViewById(R.id.main_rcv_search);
        box.setText("dress");
        // Sending IME_ACTION_SEARCH to the box starts the search, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Sleeveless Linen Summer Dress", "Floral Chiffon Midi Dress"), names(list));

        clickIn(list, 0, R.id.goods_item_iv_buycar);
        waitForToast("Added to cart");
        // The search screen's own cart badge shows the new count.
        assertEquals("1", text(search, R.id.main_goods_tv_carCount));
        clickIn(list, 0, R.id.goods_item_rl_like);
        waitForToast("Added to favourites");
        clickIn(list, 1, R.id.main_goods_ll_item);
        assertEquals(101, nextIntent().getIntExtra("cateId", 0));

        box.setText("zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The tip view can only be found once the empty result has been shown, hence the wait for
        // it.
        waitFor(() -> search.findViewById(R.id.tv_tips) != null);
        assertEquals("NO DATA~", text(search, R.id.tv_tips));
    }
}
