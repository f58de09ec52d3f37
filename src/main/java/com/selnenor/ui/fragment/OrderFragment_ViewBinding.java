/*
 * Connects OrderFragment's annotated fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each view by id and assigns it to the matching field;
 * unbind then clears the stored target and every one of those fields. The fragment keeps the
 * returned Unbinder and calls unbind when its view is destroyed.
 */
package com.selnenor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnenor.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null on unbind, which marks the binding as
   * used up.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, and the quoted field name appears in that message.
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    target.heardBack = Utils.findRequiredViewAsType(source, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
    target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.orderRcvTitle = Utils.findRequiredViewAsType(source, R.id.order_rcv_title, "field 'orderRcvTitle'", RecyclerView.class);
    target.orderRcvOrder = Utils.findRequiredViewAsType(source, R.id.order_rcv_order, "field 'orderRcvOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind call finds target already null and throws here, so unbinding runs at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment holds no view references
    // after its view is destroyed.
    target.heardTitle = null;
    target.heardBack = null;
    target.heardIvMenu = null;
    target.heardTvMenu = null;
    target.rlMenu = null;
    target.rlHead = null;
    target.orderRcvTitle = null;
    target.orderRcvOrder = null;
  }
}
