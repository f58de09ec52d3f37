/*
 * Binds a checkout screen's views into fields of a CheckoutActivity and routes clicks on seven of
 * them to its onViewClicked method. The constructor looks up every view in a given root, casts
 * each to its declared widget type and stores it in the activity. It also keeps its own reference
 * to each clickable view and attaches a debouncing listener. unbind reverses all of this exactly
 * once: it nulls the activity's fields and then detaches the listeners. It must not be called
 * twice.
 */
package com.dordevia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordevia.R;

/**
 * Each instance binds one activity, and the binding lasts from construction until unbind.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what unbind uses to detect a
     * second call.
     */
    private CheckoutActivity target;

    /**
     * Each clickable view is kept here as the raw View so unbind can remove its listener later,
     * even after the activity's typed field has been nulled.
     */
    private View heardBackView;
    private View applyView;
    private View ivTipxView;
    private View llAddAddressView;
    private View llPaypalView;
    private View llPayofflineView;
    private View btnView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window.
     * The layout must already be set, or the first required lookup fails.
     */
    @UiThread
    public CheckoutActivity_ViewBinding(CheckoutActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. If an id is missing, or its view is not the expected type,
     * Butterknife throws an IllegalStateException that includes the quoted field description.
     * Construction then stops partway, with the earlier fields already assigned.
     */
    @UiThread
    public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
        this.target = target;

        // Temporary holder reused for each clickable view between its lookup, cast, caching and
        // listener setup.
        View view;
        target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
        // Clickable views are found as a plain View first and cast afterwards. This keeps the
        // uncast reference available for the cached field and for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
        target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
        heardBackView = view;
        // The listener captures the final target parameter. Until unbind clears it, the view holds
        // a reference to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven listeners call the same method with the clicked view, so the activity
                // must tell them apart by that view, for example by its id.
                target.onViewClicked(clickedView);
            }
        });
        target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
        target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
        target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        // Same pattern as above: find, cast, cache the raw view, then attach a debounced click
        // that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
        target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tipx, "field 'ivTipx' and method 'onViewClicked'");
        target.ivTipx = Utils.castView(view, R.id.iv_tipx, "field 'ivTipx'", ImageView.class);
        ivTipxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
        target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
        llAddAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The same layout type is used for both payment views: llPaypal and llPayoffline are cast
        // to RelativeLayout, even though their field names start with ll.
        view = Utils.findRequiredView(source, R.id.ll_paypal, "field 'llPaypal' and method 'onViewClicked'");
        target.llPaypal = Utils.castView(view, R.id.ll_paypal, "field 'llPaypal'", RelativeLayout.class);
        llPaypalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payoffline, "field 'llPayoffline' and method 'onViewClicked'");
        target.llPayoffline = Utils.castView(view, R.id.ll_payoffline, "field 'llPayoffline'", RelativeLayout.class);
        llPayofflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvShippprice = Utils.findRequiredViewAsType(source, R.id.tv_shippprice, "field 'tvShippprice'", TextView.class);
        target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
        // The last clickable view. The views bound after it have no click handling.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining lookups are plain field bindings with no listeners.
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvPayoffline = Utils.findRequiredViewAsType(source, R.id.tv_payoffline, "field 'tvPayoffline'", TextView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    }

    /**
     * Subclasses that override this must call super so the activity's fields and listeners are
     * still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CheckoutActivity target = this.target;
        // A second call finds target null and throws instead of silently doing nothing. For
        // example, bind, then unbind, then unbind again fails on the last call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the already-cleared state is recorded as soon as the
        // check passes.
        this.target = null;

        // Nulls every bound field in the activity, so any code that reads them after unbind sees
        // null rather than a view from the released layout.
        target.heardTitle = null;
        target.heardBack = null;
        target.heardIvMenu = null;
        target.heardTvMenu = null;
        target.rlMenu = null;
        target.rlHead = null;
        target.rcvGoods = null;
        target.ivSearch = null;
        target.search = null;
        target.apply = null;
        target.tvTips = null;
        target.ivTipx = null;
        target.rcvAddress = null;
        target.llAddAddress = null;
        target.llPaypal = null;
        target.llPayoffline = null;
        target.tvShippprice = null;
        target.tvTotalprice = null;
        target.tvCoupons = null;
        target.btn = null;
        target.llTips = null;
        target.llSearch = null;
        target.tvPayoffline = null;
        target.tv01 = null;
        target.tv02 = null;

        // Removing each listener drops the captured activity reference from the view. The cached
        // reference is then nulled so this object no longer holds the view either.
        heardBackView.setOnClickListener(null);
        heardBackView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        ivTipxView.setOnClickListener(null);
        ivTipxView = null;
        llAddAddressView.setOnClickListener(null);
        llAddAddressView = null;
        llPaypalView.setOnClickListener(null);
        llPaypalView = null;
        llPayofflineView.setOnClickListener(null);
        llPayofflineView = null;
        btnView.setOnClickListener(null);
        // After this, every cached view reference is null and target is null, which leaves the
        // object in its cleared state.
        btnView = null;
    }
}
