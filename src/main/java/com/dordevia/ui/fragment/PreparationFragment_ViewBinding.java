/*
 * Binds nine views of a PreparationFragment, found under a given root, into its fields; unbind
 * clears them. Neither method attaches any click listener.
 */
package com.dordevia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordevia.widget.DoubleSlideSeekBar;
import com.dordevia.R;

public class PreparationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here makes a second unbind throw.
   */
  private PreparationFragment target;

  @UiThread
  public PreparationFragment_ViewBinding(final PreparationFragment target, View source) {
    this.target = target;

    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    // Two separate range bars use the ids doubleslide_withoutrule1 and double_slide_withoutrule.
    target.doubleslideWithoutrule1 = Utils.findRequiredViewAsType(source, R.id.doubleslide_withoutrule1, "field 'doubleslideWithoutrule1'", DoubleSlideSeekBar.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    target.ivDissmiss = Utils.findRequiredViewAsType(source, R.id.iv_dissmiss, "field 'ivDissmiss'", ImageView.class);
    target.doubleslideWithoutrule = Utils.findRequiredViewAsType(source, R.id.double_slide_withoutrule, "field 'doubleslideWithoutrule'", DoubleSlideSeekBar.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreparationFragment target = this.target;
    // Once the fields are cleared, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's fields stay null until it is bound again.
    target.reset = null;
    target.doubleslideWithoutrule1 = null;
    target.commit = null;
    target.rcvLeft = null;
    target.rcvRight = null;
    target.ivDissmiss = null;
    target.doubleslideWithoutrule = null;
    target.rl_back = null;
    target.avi = null;
  }
}
