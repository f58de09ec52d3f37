/*
 * Binds AddAddresssActivity's ButterKnife fields to views in its layout and routes clicks on the
 * back header, the country text and the button to onViewClicked. The constructor must run after
 * the layout is set, because each required lookup fails if its id is missing. unbind releases
 * every field and listener and may be called only once.
 */
package com.peldalix.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.peldalix.R;

public class AddAddresssActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private AddAddresssActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View heardBackView;

  private View userinfoTvCountryView;

  private View btnView;

  @UiThread
  public AddAddresssActivity_ViewBinding(AddAddresssActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddresssActivity_ViewBinding(final AddAddresssActivity target, View source) {
    this.target = target;

    View view;
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
    target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    heardBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable
    // posted after the accepted click, which damps rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
    target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.userinfoEtName1 = Utils.findRequiredViewAsType(source, R.id.userinfo_et_name1, "field 'userinfoEtName1'", EditText.class);
    target.userinfoEtName2 = Utils.findRequiredViewAsType(source, R.id.userinfo_et_name2, "field 'userinfoEtName2'", EditText.class);
    target.userinfoEtAddress = Utils.findRequiredViewAsType(source, R.id.userinfo_et_address, "field 'userinfoEtAddress'", EditText.class);
    target.userinfoEtCity = Utils.findRequiredViewAsType(source, R.id.userinfo_et_city, "field 'userinfoEtCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userinfo_tv_country, "field 'userinfoTvCountry' and method 'onViewClicked'");
    // castView checks the found view's type and fails with the given description if it is not a
    // TextView.
    target.userinfoTvCountry = Utils.castView(view, R.id.userinfo_tv_country, "field 'userinfoTvCountry'", TextView.class);
    userinfoTvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userinfoEtZip = Utils.findRequiredViewAsType(source, R.id.userinfo_et_zip, "field 'userinfoEtZip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // phone and the two company fields are bound like the rest but get no click handling.
    target.phone = Utils.findRequiredViewAsType(source, R.id.userinfo_et_phone, "field 'phone'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.userinfo_et_company, "field 'company'", EditText.class);
    target.company1 = Utils.findRequiredViewAsType(source, R.id.userinfo_et_company1, "field 'company1'", EditText.class);
  }

  /**
   * Order matters: target is nulled first so that a second unbind throws instead of clearing
   * twice. Then the fields and listeners are dropped, so no view references stay in the activity's
   * fields or in this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddAddresssActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heardTitle = null;
    target.heardBack = null;
    target.heardIvMenu = null;
    target.heardTvMenu = null;
    target.rlMenu = null;
    target.rlHead = null;
    target.userinfoEtName1 = null;
    target.userinfoEtName2 = null;
    target.userinfoEtAddress = null;
    target.userinfoEtCity = null;
    target.userinfoTvCountry = null;
    target.userinfoEtZip = null;
    target.btn = null;
    target.phone = null;
    target.company = null;
    target.company1 = null;

    // Listeners are detached before the stored views are nulled, because the views are needed to
    // reach setOnClickListener.
    heardBackView.setOnClickListener(null);
    heardBackView = null;
    userinfoTvCountryView.setOnClickListener(null);
    userinfoTvCountryView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
