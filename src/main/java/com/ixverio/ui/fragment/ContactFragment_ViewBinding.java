/*
 * Wires ContactFragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each required view by id, casts it, stores it on the fragment, and attaches debounced
 * click listeners to four views. Those four views are also kept in fields so unbind can detach
 * their listeners. unbind clears every reference on the fragment and can run only once; a second
 * call throws.
 */
package com.ixverio.ui.fragment;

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

import sugarrush.com.ixverio.R;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are cleared.
   */
  private ContactFragment target;

  /**
   * These four fields exist only so unbind can remove the listeners attached here.
   */
  private View contactLlServiceView;
  private View contactLlCallView;
  private View ivSearchView;
  private View contactLlEmailView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    target.heardBack = Utils.findRequiredViewAsType(source, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
    target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    // A single temporary is reused for every view that both fills a field and gets a click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.contact_ll_service, "field 'contactLlService' and method 'onViewClicked'");
    target.contactLlService = Utils.castView(view, R.id.contact_ll_service, "field 'contactLlService'", LinearLayout.class);
    contactLlServiceView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along so the fragment can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_ll_call, "field 'contactLlCall' and method 'onViewClicked'");
    target.contactLlCall = Utils.castView(view, R.id.contact_ll_call, "field 'contactLlCall'", LinearLayout.class);
    contactLlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search icon maps to the no-argument overload, so no view is passed.
        target.onViewClicked();
      }
    });
    // Bindings without a listener need no stored view for unbind.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.faq_title = Utils.findRequiredViewAsType(source, R.id.faq_title, "field 'faq_title'", TextView.class);
    target.faq_intro = Utils.findRequiredViewAsType(source, R.id.faq_intro, "field 'faq_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_ll_email, "field 'contact_ll_email' and method 'onViewClicked'");
    target.contact_ll_email = Utils.castView(view, R.id.contact_ll_email, "field 'contact_ll_email'", LinearLayout.class);
    contactLlEmailView = view;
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
    ContactFragment target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.heardTitle = null;
    target.heardBack = null;
    target.heardIvMenu = null;
    target.heardTvMenu = null;
    target.rlMenu = null;
    target.rlHead = null;
    target.contactLlService = null;
    target.contactLlCall = null;
    target.ivSearch = null;
    target.rcv = null;
    target.search = null;
    target.faq_title = null;
    target.faq_intro = null;
    target.contact_ll_email = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    contactLlServiceView.setOnClickListener(null);
    contactLlServiceView = null;
    contactLlCallView.setOnClickListener(null);
    contactLlCallView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    contactLlEmailView.setOnClickListener(null);
    contactLlEmailView = null;
  }
}
