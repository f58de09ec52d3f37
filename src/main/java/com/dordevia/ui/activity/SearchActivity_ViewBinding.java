/*
 * Connects SearchActivity's annotated fields to the views of its layout and routes clicks to its
 * onViewClicked. The constructor looks up each id in the source view, casts the view to the
 * field's type and assigns it. For the four clickable views it also keeps the view and installs a
 * debouncing listener that forwards the click. unbind reverses this: it nulls every field and
 * removes the four listeners, and a second call fails because target has already been cleared.
 */
package com.dordevia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordevia.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the listeners installed on these views.
   */
  private View heardBackView;
  private View mainRlSearchView;
  private View rlRightView;
  private View rlLeftView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source given, the activity's window decor view is searched, so the content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent from the
    // source; the description strings exist for that message.
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
    target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    heardBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainIvSearch = Utils.findRequiredViewAsType(source, R.id.main_iv_search, "field 'mainIvSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_rl_search, "field 'mainRlSearch' and method 'onViewClicked'");
    target.mainRlSearch = Utils.castView(view, R.id.main_rl_search, "field 'mainRlSearch'", RelativeLayout.class);
    mainRlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRcvSearch = Utils.findRequiredViewAsType(source, R.id.main_rcv_search, "field 'mainRcvSearch'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.main_rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.main_goods_tv_carCount, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.main_rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreigth = Utils.findRequiredViewAsType(source, R.id.iv_freight, "field 'ivFreigth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target also marks whether the binding is live: it is cleared first, so a repeated unbind
    // throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heardTitle = null;
    target.heardBack = null;
    target.mainIvSearch = null;
    target.mainRlSearch = null;
    target.mainRcvSearch = null;
    target.search = null;
    target.rlRight = null;
    target.tvCartNum = null;
    target.rlLeft = null;
    target.ivFreigth = null;

    // Removing the listeners drops the references these views held to the activity through the
    // forwarding callbacks.
    heardBackView.setOnClickListener(null);
    heardBackView = null;
    mainRlSearchView.setOnClickListener(null);
    mainRlSearchView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
