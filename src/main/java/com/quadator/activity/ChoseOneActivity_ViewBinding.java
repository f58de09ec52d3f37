/*
 * Binds ChoseOneActivity's list and background image from a root view and sets them into the
 * activity's fields. A lookup throws if a view is missing or of the wrong type. unbind nulls both
 * fields once.
 */
package com.quadator.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadator.R;

public class ChoseOneActivity_ViewBinding implements Unbinder {
  private ChoseOneActivity target;

  @UiThread
  public ChoseOneActivity_ViewBinding(ChoseOneActivity target) {
    // Searches the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseOneActivity_ViewBinding(final ChoseOneActivity target, View source) {
    this.target = target;

    target.rcvChoseOne = Utils.findRequiredViewAsType(source, R.id.rcv_chose_one, "field 'rcvChoseOne'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.rcvChoseOne = null;
    target.ivBg = null;
  }
}
