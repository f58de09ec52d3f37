/*
 * Finds each view the buy-car screen uses in a source view tree, casts it to the declared type and
 * stores it in the matching field of a BuyCarActivity. It also sends taps on seven of those views
 * to the activity's single onViewClicked method, which tells them apart by view id. The clickable
 * views are also kept in this object's own fields, including two that have no field on the
 * activity, so that unbind() can detach their listeners later. unbind() clears every activity
 * field and listener and may be called only once per binding.
 */
package com.dordevia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordevia.R;

/**
 * Implements ButterKnife's Unbinder so the owner of this binding can release the views with a
 * single unbind() call.
 */
public class BuyCarActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as already cleared,
     * and unbind() checks it before doing anything else.
     */
    private BuyCarActivity target;

    /**
     * These seven views carry click listeners, and each listener holds a reference to the
     * activity, so unbind() needs these references to remove the listeners.
     */
    private View heardBackView;
    private View mainRlAirView;
    private View mainRlOceanView;
    private View mainBuycarCommitView;
    private View mainRlAir0View;
    private View mainBuycarCountryView;
    private View llFreightView;

    /**
     * Uses the window's decor view as the search root, which covers the whole activity layout;
     * call it only after setContentView, or the required lookups find nothing and throw.
     */
    @UiThread
    public BuyCarActivity_ViewBinding(BuyCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCarActivity_ViewBinding(final BuyCarActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once as a plain View, cast for the activity
        // field, then given the listener.
        View view;
        target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
        target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
        heardBackView = view;
        // The debouncing listener drops a second tap that comes before its reset runs on the main
        // thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view along so the activity can branch on its id; all seven
                // listeners share this one handler.
                target.onViewClicked(p0);
            }
        });
        target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
        target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
        target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
        target.mainBuycarCountrylogo = Utils.findRequiredViewAsType(source, R.id.main_buycar_countrylogo, "field 'mainBuycarCountrylogo'", ImageView.class);
        // Only stores the RecyclerView; its layout manager and adapter must be set by the
        // activity.
        target.mainRcvBuycar = Utils.findRequiredViewAsType(source, R.id.main_Rcv_buycar, "field 'mainRcvBuycar'", RecyclerView.class);
        target.mainBuycarDesc = Utils.findRequiredViewAsType(source, R.id.main_buycar_desc, "field 'mainBuycarDesc'", TextView.class);
        target.mainBuycartTotalPrice = Utils.findRequiredViewAsType(source, R.id.main_buycart_totalPrice, "field 'mainBuycartTotalPrice'", TextView.class);
        target.mainBuycarIvAirchose = Utils.findRequiredViewAsType(source, R.id.main_buycar_iv_airchose, "field 'mainBuycarIvAirchose'", ImageView.class);
        target.mainBuycarAriicon = Utils.findRequiredViewAsType(source, R.id.main_buycar_ariicon, "field 'mainBuycarAriicon'", ImageView.class);
        target.mainLl01 = Utils.findRequiredViewAsType(source, R.id.main_ll_01, "field 'mainLl01'", LinearLayout.class);
        target.mainBuycarTvAirTime = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_airTime, "field 'mainBuycarTvAirTime'", TextView.class);
        target.mainBuycarTvAirPrice = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_airPrice, "field 'mainBuycarTvAirPrice'", TextView.class);
        // The air row uses the same pattern as the back button: a field of its own plus a click
        // listener.
        view = Utils.findRequiredView(source, R.id.main_rl_air, "field 'mainRlAir' and method 'onViewClicked'");
        target.mainRlAir = Utils.castView(view, R.id.main_rl_air, "field 'mainRlAir'", RelativeLayout.class);
        mainRlAirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainBuycarIvAirchose1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_iv_airchose1, "field 'mainBuycarIvAirchose1'", ImageView.class);
        target.mainBuycarAriicon1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_ariicon1, "field 'mainBuycarAriicon1'", ImageView.class);
        target.mainLl011 = Utils.findRequiredViewAsType(source, R.id.main_ll_011, "field 'mainLl011'", LinearLayout.class);
        target.mainBuycarTvAirTime1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_airTime1, "field 'mainBuycarTvAirTime1'", TextView.class);
        target.mainBuycarTvAirPrice1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_airPrice1, "field 'mainBuycarTvAirPrice1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_rl_ocean, "field 'mainRlOcean' and method 'onViewClicked'");
        target.mainRlOcean = Utils.castView(view, R.id.main_rl_ocean, "field 'mainRlOcean'", RelativeLayout.class);
        mainRlOceanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit control is cast to TextView, not Button, so the activity field must be
        // declared as a TextView or a subtype.
        view = Utils.findRequiredView(source, R.id.main_buycar_commit, "field 'mainBuycarCommit' and method 'onViewClicked'");
        target.mainBuycarCommit = Utils.castView(view, R.id.main_buycar_commit, "field 'mainBuycarCommit'", TextView.class);
        mainBuycarCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Some field names differ from their ids, for example countryName is bound to
        // main_buycar_countryName; the quoted string always names the field, not the id.
        target.countryName = Utils.findRequiredViewAsType(source, R.id.main_buycar_countryName, "field 'countryName'", TextView.class);
        target.distans1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_distans1, "field 'distans1'", TextView.class);
        target.distans2 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_distans2, "field 'distans2'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.main_buycart_weight, "field 'weight'", TextView.class);
        target.mainBuycarIvAirchose0 = Utils.findRequiredViewAsType(source, R.id.main_buycar_iv_airchose0, "field 'mainBuycarIvAirchose0'", ImageView.class);
        target.mainBuycarAriicon0 = Utils.findRequiredViewAsType(source, R.id.main_buycar_ariicon0, "field 'mainBuycarAriicon0'", ImageView.class);
        target.mainLl010 = Utils.findRequiredViewAsType(source, R.id.main_ll_010, "field 'mainLl010'", LinearLayout.class);
        target.mainBuycarTvAirTime0 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_airTime0, "field 'mainBuycarTvAirTime0'", TextView.class);
        target.mainBuycarTvMin0 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_min0, "field 'mainBuycarTvMin0'", TextView.class);
        target.mainBuycarTvAirPrice0 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_airPrice0, "field 'mainBuycarTvAirPrice0'", TextView.class);
        target.mainBuycarTvRemarks0 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_remarks0, "field 'mainBuycarTvRemarks0'", TextView.class);
        // The air0 row gets a listener like the air and ocean rows, so all three option rows reach
        // the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.main_rl_air0, "field 'mainRlAir0' and method 'onViewClicked'");
        target.mainRlAir0 = Utils.castView(view, R.id.main_rl_air0, "field 'mainRlAir0'", RelativeLayout.class);
        mainRlAir0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainBuycarTvMin = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_min, "field 'mainBuycarTvMin'", TextView.class);
        target.mainBuycarTvRemarks = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_remarks, "field 'mainBuycarTvRemarks'", TextView.class);
        target.mainBuycarTvMin1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_min1, "field 'mainBuycarTvMin1'", TextView.class);
        target.mainBuycarTvRemarks1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_tv_remarks1, "field 'mainBuycarTvRemarks1'", TextView.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.main_buycar_desc1, "field 'tvDesc1'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.main_buycart_totalPrice1, "field 'tvPrice1'", TextView.class);
        target.tvModePre = Utils.findRequiredViewAsType(source, R.id.tv_mode_pre, "field 'tvModePre'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.tvModeText = Utils.findRequiredViewAsType(source, R.id.tv_mode_text, "field 'tvModeText'", TextView.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax_text, "field 'tvTax'", TextView.class);
        target.tvTotalTax = Utils.findRequiredViewAsType(source, R.id.tv_totalTax, "field 'tvTotalTax'", TextView.class);
        // This view has no field on the target, only a click handler, so it is kept solely in
        // mainBuycarCountryView for unbind().
        view = Utils.findRequiredView(source, R.id.main_buycar_country, "method 'onViewClicked'");
        mainBuycarCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the country view, the freight view exists here only for its click listener and has
        // no matching activity field.
        view = Utils.findRequiredView(source, R.id.ll_freight, "method 'onViewClicked'");
        llFreightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCarActivity target = this.target;
        // A second unbind() throws here instead of acting on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later call, even one that follows a failure further
        // down, take the throw above.
        this.target = null;

        // Nulling every activity field lets the view tree be freed once this binding is dropped;
        // the activity must not touch these fields after unbind().
        target.heardTitle = null;
        target.heardBack = null;
        target.heardIvMenu = null;
        target.heardTvMenu = null;
        target.rlMenu = null;
        target.rlHead = null;
        target.mainBuycarCountrylogo = null;
        target.mainRcvBuycar = null;
        target.mainBuycarDesc = null;
        target.mainBuycartTotalPrice = null;
        target.mainBuycarIvAirchose = null;
        target.mainBuycarAriicon = null;
        target.mainLl01 = null;
        target.mainBuycarTvAirTime = null;
        target.mainBuycarTvAirPrice = null;
        target.mainRlAir = null;
        target.mainBuycarIvAirchose1 = null;
        target.mainBuycarAriicon1 = null;
        target.mainLl011 = null;
        target.mainBuycarTvAirTime1 = null;
        target.mainBuycarTvAirPrice1 = null;
        target.mainRlOcean = null;
        target.mainBuycarCommit = null;
        target.countryName = null;
        target.distans1 = null;
        target.distans2 = null;
        target.weight = null;
        target.mainBuycarIvAirchose0 = null;
        target.mainBuycarAriicon0 = null;
        target.mainLl010 = null;
        target.mainBuycarTvAirTime0 = null;
        target.mainBuycarTvMin0 = null;
        target.mainBuycarTvAirPrice0 = null;
        target.mainBuycarTvRemarks0 = null;
        target.mainRlAir0 = null;
        target.mainBuycarTvMin = null;
        target.mainBuycarTvRemarks = null;
        target.mainBuycarTvMin1 = null;
        target.mainBuycarTvRemarks1 = null;
        target.tvDesc1 = null;
        target.tvPrice1 = null;
        target.tvModePre = null;
        target.tvMode = null;
        target.tvModeText = null;
        target.tvTax = null;
        target.tvTotalTax = null;

        // Each anonymous listener captured the final target, so leaving it in place would keep the
        // activity reachable from its view.
        heardBackView.setOnClickListener(null);
        heardBackView = null;
        mainRlAirView.setOnClickListener(null);
        mainRlAirView = null;
        mainRlOceanView.setOnClickListener(null);
        mainRlOceanView = null;
        mainBuycarCommitView.setOnClickListener(null);
        mainBuycarCommitView = null;
        mainRlAir0View.setOnClickListener(null);
        mainRlAir0View = null;
        // These two views have no activity field, so these fields are the only way to reach and
        // detach their listeners.
        mainBuycarCountryView.setOnClickListener(null);
        mainBuycarCountryView = null;
        llFreightView.setOnClickListener(null);
        llFreightView = null;
    }
}
