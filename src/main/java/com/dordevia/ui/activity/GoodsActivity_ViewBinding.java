/*
 * Binds GoodsActivity's views under a root view into the activity's fields, and routes clicks on
 * eleven of them to the single onViewClicked method. The constructor finds each view by id. Views
 * that take clicks are looked up once, cast into their field when they have one, and kept in this
 * object's own fields. unbind runs the steps in reverse. It clears the activity's fields and
 * detaches each kept listener. A second call throws instead of repeating the work.
 */
package com.dordevia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordevia.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private GoodsActivity target;

  /**
   * The views that got a click listener, kept so unbind can detach them; llheardOptions and
   * rlFreight have no activity field, so these are their only references.
   */
  private View heardBackView;
  private View llheardOptionsView;
  private View mainIvSearchView;
  private View mainRlLeftView;
  private View mainRlRightView;
  private View llTabOneView;
  private View llTabTwoView;
  private View llTabThreeView;
  private View llTabFourView;
  private View llTabFiveView;
  private View rlFreightView;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from the description string, when the id is
    // absent under the root or the view has another type.
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    target.mainRcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'mainRcvTitle'", RecyclerView.class);
    target.mainRcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'mainRcvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.heardOptions = Utils.findRequiredViewAsType(source, R.id.heard_options, "field 'heardOptions'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    // A view that is both a field and a click source is found once, and the same instance is cast
    // into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onViewClicked'");
    target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    llTabOneView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // runs the re-enable it posts, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so the activity has to tell them
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'llTabTwo' and method 'onViewClicked'");
    // Unlike the other tabs, this one is cast to RelativeLayout; the layout's view must match or
    // the cast fails.
    target.llTabTwo = Utils.castView(view, R.id.ll_tab_two, "field 'llTabTwo'", RelativeLayout.class);
    llTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_three, "field 'llTabThree' and method 'onViewClicked'");
    target.llTabThree = Utils.castView(view, R.id.ll_tab_three, "field 'llTabThree'", LinearLayout.class);
    llTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "field 'llTabFour' and method 'onViewClicked'");
    target.llTabFour = Utils.castView(view, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
    llTabFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_five, "field 'llTabFive' and method 'onViewClicked'");
    target.llTabFive = Utils.castView(view, R.id.ll_tab_five, "field 'llTabFive'", LinearLayout.class);
    llTabFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cartCount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.ivFreight = Utils.findRequiredViewAsType(source, R.id.iv_freight, "field 'ivFreight'", ImageView.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
    target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
    target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
    target.ivTabFive = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'ivTabFive'", ImageView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'barLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.main_rl_left, "field 'mainRlLeft' and method 'onViewClicked'");
    target.mainRlLeft = Utils.castView(view, R.id.main_rl_left, "field 'mainRlLeft'", RelativeLayout.class);
    mainRlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rl_right, "field 'mainRlRight' and method 'onViewClicked'");
    target.mainRlRight = Utils.castView(view, R.id.main_rl_right, "field 'mainRlRight'", RelativeLayout.class);
    mainRlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
    target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    heardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_iv_search, "field 'mainIvSearch' and method 'onViewClicked'");
    target.mainIvSearch = Utils.castView(view, R.id.main_iv_search, "field 'mainIvSearch'", ImageView.class);
    mainIvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a listener, with no field, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.llheard_options, "method 'onViewClicked'");
    llheardOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freight, "method 'onViewClicked'");
    rlFreightView = view;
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
    GoodsActivity target = this.target;
    // The local copy lets the field be cleared first while the rest of the method still reaches
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these fields; each one is null until a new
    // binding is made.
    target.heardTitle = null;
    target.mainRcvTitle = null;
    target.mainRcvGoods = null;
    target.refreshLayout = null;
    target.heardOptions = null;
    target.llBar = null;
    target.llTabOne = null;
    target.llTabTwo = null;
    target.llTabThree = null;
    target.llTabFour = null;
    target.llTabFive = null;
    target.cartCount = null;
    target.count = null;
    target.ivFreight = null;
    target.ivTabOne = null;
    target.ivTabTwo = null;
    target.ivTabThree = null;
    target.ivTabFour = null;
    target.ivTabFive = null;
    target.barLayout = null;
    target.mainRlLeft = null;
    target.mainRlRight = null;
    target.heardBack = null;
    target.rlHead = null;
    target.mainIvSearch = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    heardBackView.setOnClickListener(null);
    heardBackView = null;
    llheardOptionsView.setOnClickListener(null);
    llheardOptionsView = null;
    mainIvSearchView.setOnClickListener(null);
    mainIvSearchView = null;
    mainRlLeftView.setOnClickListener(null);
    mainRlLeftView = null;
    mainRlRightView.setOnClickListener(null);
    mainRlRightView = null;
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
    llTabThreeView.setOnClickListener(null);
    llTabThreeView = null;
    llTabFourView.setOnClickListener(null);
    llTabFourView = null;
    llTabFiveView.setOnClickListener(null);
    llTabFiveView = null;
    rlFreightView.setOnClickListener(null);
    rlFreightView = null;
  }
}
