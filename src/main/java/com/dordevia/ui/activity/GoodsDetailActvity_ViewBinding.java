/*
 * Looks up the goods-detail views inside a root view, stores them in fields of GoodsDetailActvity,
 * and sends clicks on eight of them to the activity's single onViewClicked method. Construction
 * does all the binding at once, so it must run after the layout is in place. unbind later reverses
 * it. It first clears the saved target, then nulls every activity field, then detaches each click
 * listener through the view references kept here. unbind is meant to run once per binding, and a
 * second call throws.
 */
package com.dordevia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library_base.wedget.MyWebView;
import com.dordevia.R;
import com.youth.banner.Banner;

public class GoodsDetailActvity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in, and the marker unbind checks: once it is null, the bindings
   * count as cleared.
   */
  private GoodsDetailActvity target;

  /**
   * These eight references exist only so unbind can remove the click listeners. unbind nulls the
   * activity's fields first, and the buy-cart view never had an activity field.
   */
  private View heardBackView;
  private View mainGoodsLl02View;
  private View mainRlShareView;
  private View mainRlStateView;
  private View mainGoodsTvAddCarView;
  private View tvShowView;
  private View rlLeftView;
  private View toBuycartView;

  @UiThread
  public GoodsDetailActvity_ViewBinding(GoodsDetailActvity target) {
    // Using the window's decor view as the root makes every lookup search the whole activity
    // hierarchy. If setContentView has not run yet, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActvity_ViewBinding(final GoodsDetailActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted description, when the id is
    // not under source. castView also throws if the view is not a RelativeLayout, so a layout
    // change surfaces here at once.
    view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
    target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", RelativeLayout.class);
    heardBackView = view;
    // Every listener in this constructor calls the same onViewClicked, so the activity tells the
    // clicks apart by the view's id. ButterKnife's debouncing listener ignores further clicks on
    // any such view until a re-enable step queued on the main thread has run, so a fast double tap
    // fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need a field but no
    // listener. It throws the same way when the id is missing or the type does not match.
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    target.mainGoodsTvCount = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_count, "field 'mainGoodsTvCount'", TextView.class);
    target.mainGoodsBanner = Utils.findRequiredViewAsType(source, R.id.main_goods_banner, "field 'mainGoodsBanner'", Banner.class);
    target.mainGoodsTvName = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_name, "field 'mainGoodsTvName'", TextView.class);
    target.mainGoodsTvStartPrice = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_startPrice, "field 'mainGoodsTvStartPrice'", TextView.class);
    target.mainGoodsTvEndPrice = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_endPrice, "field 'mainGoodsTvEndPrice'", TextView.class);
    target.mainGoodsTvType1 = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_type1, "field 'mainGoodsTvType1'", TextView.class);
    target.mainGoodsTvPirce1 = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_pirce1, "field 'mainGoodsTvPirce1'", TextView.class);
    target.mainGoodsTvType2 = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_type2, "field 'mainGoodsTvType2'", TextView.class);
    target.mainGoodsTvPirce2 = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_pirce2, "field 'mainGoodsTvPirce2'", TextView.class);
    target.mainGoodsTvType3 = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_type3, "field 'mainGoodsTvType3'", TextView.class);
    target.mainGoodsTvPirce3 = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_pirce3, "field 'mainGoodsTvPirce3'", TextView.class);
    target.mainGoodsLl01 = Utils.findRequiredViewAsType(source, R.id.main_goods_ll01, "field 'mainGoodsLl01'", LinearLayout.class);
    target.line01 = Utils.findRequiredViewAsType(source, R.id.line01, "field 'line01'", ImageView.class);
    // main_goods_ll02 is bound both as a field and as a click source, while the neighbouring ll01
    // and ll03 are fields only.
    view = Utils.findRequiredView(source, R.id.main_goods_ll02, "field 'mainGoodsLl02' and method 'onViewClicked'");
    target.mainGoodsLl02 = Utils.castView(view, R.id.main_goods_ll02, "field 'mainGoodsLl02'", LinearLayout.class);
    mainGoodsLl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line02 = Utils.findRequiredViewAsType(source, R.id.line02, "field 'line02'", ImageView.class);
    target.mainGoodsLl03 = Utils.findRequiredViewAsType(source, R.id.main_goods_ll03, "field 'mainGoodsLl03'", LinearLayout.class);
    target.line03 = Utils.findRequiredViewAsType(source, R.id.line03, "field 'line03'", ImageView.class);
    target.maingoodsTv01 = Utils.findRequiredViewAsType(source, R.id.maingoods_tv01, "field 'maingoodsTv01'", TextView.class);
    target.line04 = Utils.findRequiredViewAsType(source, R.id.line04, "field 'line04'", ImageView.class);
    target.maingoodsTv02 = Utils.findRequiredViewAsType(source, R.id.maingoods_tv02, "field 'maingoodsTv02'", TextView.class);
    target.mainRcvLike = Utils.findRequiredViewAsType(source, R.id.main_rcv_like, "field 'mainRcvLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main_rl_share, "field 'mainRlShare' and method 'onViewClicked'");
    target.mainRlShare = Utils.castView(view, R.id.main_rl_share, "field 'mainRlShare'", RelativeLayout.class);
    mainRlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rl_state, "field 'mainRlState' and method 'onViewClicked'");
    target.mainRlState = Utils.castView(view, R.id.main_rl_state, "field 'mainRlState'", RelativeLayout.class);
    mainRlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_goods_tv_addCar, "field 'mainGoodsTvAddCar' and method 'onViewClicked'");
    target.mainGoodsTvAddCar = Utils.castView(view, R.id.main_goods_tv_addCar, "field 'mainGoodsTvAddCar'", TextView.class);
    mainGoodsTvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeard = Utils.findRequiredViewAsType(source, R.id.ll_heard, "field 'llHeard'", LinearLayout.class);
    // The field name differs from its id, main_nes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_nes, "field 'scrollView'", NestedScrollView.class);
    target.arrtTitle = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_arrtTitle, "field 'arrtTitle'", TextView.class);
    target.arrtContent = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_arrtContent, "field 'arrtContent'", TextView.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.main_goods_fav, "field 'fav'", ImageView.class);
    target.ivSize = Utils.findRequiredViewAsType(source, R.id.main_iv_size, "field 'ivSize'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.main_goods_webview, "field 'webView'", MyWebView.class);
    // The field name tvShow does not follow its id maingoods_tv_show. A rename in the layout must
    // change this id, not the name.
    view = Utils.findRequiredView(source, R.id.maingoods_tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.maingoods_tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvSku is bound to the id maingoods_tv00, another case where the name and the id
    // differ.
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.maingoods_tv00, "field 'tvSku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.main_rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreight = Utils.findRequiredViewAsType(source, R.id.iv_freight, "field 'ivFreight'", ImageView.class);
    // This view gets only a click binding and no activity field. toBuycartView is therefore its
    // only reference, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.main_goods_toBuycart, "method 'onViewClicked'");
    toBuycartView = view;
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
    // The target is copied into a local and this.target is cleared before anything else, so a
    // repeated call trips the check below.
    GoodsDetailActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that still touches these fields, for example in a
    // late network callback, gets a NullPointerException. Such code must stop before unbind or
    // check for null.
    target.heardBack = null;
    target.heardTitle = null;
    target.mainGoodsTvCount = null;
    target.mainGoodsBanner = null;
    target.mainGoodsTvName = null;
    target.mainGoodsTvStartPrice = null;
    target.mainGoodsTvEndPrice = null;
    target.mainGoodsTvType1 = null;
    target.mainGoodsTvPirce1 = null;
    target.mainGoodsTvType2 = null;
    target.mainGoodsTvPirce2 = null;
    target.mainGoodsTvType3 = null;
    target.mainGoodsTvPirce3 = null;
    target.mainGoodsLl01 = null;
    target.line01 = null;
    target.mainGoodsLl02 = null;
    target.line02 = null;
    target.mainGoodsLl03 = null;
    target.line03 = null;
    target.maingoodsTv01 = null;
    target.line04 = null;
    target.maingoodsTv02 = null;
    target.mainRcvLike = null;
    target.mainRlShare = null;
    target.mainRlState = null;
    target.mainGoodsTvAddCar = null;
    target.llHeard = null;
    target.scrollView = null;
    target.arrtTitle = null;
    target.arrtContent = null;
    target.fav = null;
    target.ivSize = null;
    target.webView = null;
    target.tvShow = null;
    target.tvSku = null;
    target.rlLeft = null;
    target.ivFreight = null;

    // The listeners are removed through the saved views rather than the activity fields, which are
    // already null at this point. This lets the views drop their reference to the activity.
    heardBackView.setOnClickListener(null);
    heardBackView = null;
    mainGoodsLl02View.setOnClickListener(null);
    mainGoodsLl02View = null;
    mainRlShareView.setOnClickListener(null);
    mainRlShareView = null;
    mainRlStateView.setOnClickListener(null);
    mainRlStateView = null;
    mainGoodsTvAddCarView.setOnClickListener(null);
    mainGoodsTvAddCarView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    toBuycartView.setOnClickListener(null);
    toBuycartView = null;
  }
}
