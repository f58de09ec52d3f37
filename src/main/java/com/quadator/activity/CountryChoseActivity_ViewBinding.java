/*
 * Binds CountryChoseActivity's view fields to views found under a root view, and sends clicks on
 * the back header to onViewClicked. unbind later sets every bound field to null and removes that
 * click listener. The single-argument constructor uses the window's decor view as the root, so the
 * layout must already be set when it runs. A view that cannot be found makes binding fail at once,
 * before later fields are set.
 */
package com.quadator.activity;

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

import com.quadator.R;

public class CountryChoseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private CountryChoseActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View heardBackView;

  @UiThread
  public CountryChoseActivity_ViewBinding(CountryChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryChoseActivity_ViewBinding(final CountryChoseActivity target, View source) {
    this.target = target;

    View view;
    target.loginRcvCountry = Utils.findRequiredViewAsType(source, R.id.login_rcv_country, "field 'loginRcvCountry'", RecyclerView.class);
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
    target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    heardBackView = view;
    // Butterknife's debouncing listener ignores rapid repeat taps, so finish is not triggered
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
    target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryChoseActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginRcvCountry = null;
    target.heardBack = null;
    target.heardIvMenu = null;
    target.heardTvMenu = null;
    target.rlMenu = null;
    target.rlHead = null;
    target.heardTitle = null;

    heardBackView.setOnClickListener(null);
    heardBackView = null;
  }
}
