/*
 * Binds RegistActivity's header, form fields, images, tips and lines to its layout. Clicks on
 * fourteen views go to the activity's single onViewClicked through debouncing handlers. Seven of
 * those views have no field in the activity, so all fourteen are kept here. unbind can then remove
 * their listeners, after nulling every activity field it set.
 */
package com.quadator.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

import com.quadator.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is caught.
   */
  private RegistActivity target;

  /**
   * One reference per clickable view. For the seven click-only views this is the only handle
   * unbind has for removing the listener.
   */
  private View heardBackView;
  private View llLocationView;
  private View btnSubmitView;
  private View allStateView;
  private View registLlDeflutView;
  private View registLlGirlView;
  private View registLlGuyView;
  private View llData1View;
  private View llData2View;
  private View llData3View;
  private View tvTellView;
  private View tvTermsView;
  private View tvPrivacyView;
  private View llAllView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches the activity's decor view, so setContentView must have run or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler: found once, cast for the
    // field, then given the listener.
    View view;
    // heard_back must be a LinearLayout in the layout; castView throws for any other type.
    view = Utils.findRequiredView(source, R.id.heard_back, "field 'heardBack' and method 'onViewClicked'");
    target.heardBack = Utils.castView(view, R.id.heard_back, "field 'heardBack'", LinearLayout.class);
    heardBackView = view;
    // Each handler forwards the clicked view to the same onViewClicked, so the activity has to
    // tell the fourteen sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three header views get fields only; no click handlers are attached to them.
    target.heardIvMenu = Utils.findRequiredViewAsType(source, R.id.heard_iv_menu, "field 'heardIvMenu'", ImageView.class);
    target.heardTitle = Utils.findRequiredViewAsType(source, R.id.heard_title, "field 'heardTitle'", TextView.class);
    target.heardTvMenu = Utils.findRequiredViewAsType(source, R.id.heard_tv_menu, "field 'heardTvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_head must be a LinearLayout and ns a NestedScrollView in the layout. Otherwise the lookup
    // throws, naming the field in its message.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // tvDD, tvMM and tvYY get fields only and take no clicks through this binding.
    target.tvDD = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tvDD'", TextView.class);
    target.tvMM = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMM'", TextView.class);
    target.tvYY = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYY'", TextView.class);
    // ll_all and all_state each get a field and a click handler; a tap on either reaches
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_state, "field 'allState' and method 'onViewClicked'");
    target.allState = Utils.castView(view, R.id.all_state, "field 'allState'", ImageView.class);
    allStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields only: the type list, a phone label and the phone input.
    target.recycleviewType = Utils.findRequiredViewAsType(source, R.id.recycleview_type, "field 'recycleviewType'", RecyclerView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The terms, privacy and tell texts are clickable TextViews, and each is stored for unbind.
    view = Utils.findRequiredView(source, R.id.regist_tv_terms, "field 'tvTerms' and method 'onViewClicked'");
    target.tvTerms = Utils.castView(view, R.id.regist_tv_terms, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.regist_tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_tv_tell, "field 'tvTell' and method 'onViewClicked'");
    target.tvTell = Utils.castView(view, R.id.regist_tv_tell, "field 'tvTell'", TextView.class);
    tvTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    // etCoutry is bound to et_country and cast only to TextView, so any TextView, EditText
    // included, passes the check.
    target.loginLlCountry = Utils.findRequiredViewAsType(source, R.id.login_ll_country, "field 'loginLlCountry'", LinearLayout.class);
    target.etCoutry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCoutry'", TextView.class);
    // ivState0, ivGuy and ivGirl are bound to iv_state0, iv_state1 and iv_state2. This binding
    // fixes the pairing, not the names.
    target.ivState0 = Utils.findRequiredViewAsType(source, R.id.iv_state0, "field 'ivState0'", ImageView.class);
    target.ivGuy = Utils.findRequiredViewAsType(source, R.id.iv_state1, "field 'ivGuy'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_state2, "field 'ivGirl'", ImageView.class);
    // etEmail is bound to et_phone1, while etPhone above is bound to et_phone.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etEmail'", EditText.class);
    // Red lines, tips and one line get fields without handlers. registTvTip0 and registTvTip00 are
    // two separate views.
    target.registRedline1 = Utils.findRequiredViewAsType(source, R.id.registRedline1, "field 'registRedline1'", ImageView.class);
    target.registRedline2 = Utils.findRequiredViewAsType(source, R.id.registRedline2, "field 'registRedline2'", ImageView.class);
    target.registRedline3 = Utils.findRequiredViewAsType(source, R.id.registRedline3, "field 'registRedline3'", ImageView.class);
    target.registRedline4 = Utils.findRequiredViewAsType(source, R.id.registRedline4, "field 'registRedline4'", ImageView.class);
    target.registTvTip1 = Utils.findRequiredViewAsType(source, R.id.registTvTip1, "field 'registTvTip1'", TextView.class);
    target.registTvTip2 = Utils.findRequiredViewAsType(source, R.id.registTvTip2, "field 'registTvTip2'", TextView.class);
    target.registTvTip3 = Utils.findRequiredViewAsType(source, R.id.registTvTip3, "field 'registTvTip3'", TextView.class);
    target.registTvTip4 = Utils.findRequiredViewAsType(source, R.id.registTvTip4, "field 'registTvTip4'", TextView.class);
    target.registTvTip5 = Utils.findRequiredViewAsType(source, R.id.registTvTip5, "field 'registTvTip5'", TextView.class);
    target.registTvTip6 = Utils.findRequiredViewAsType(source, R.id.registTvTip6, "field 'registTvTip6'", TextView.class);
    target.registLine1 = Utils.findRequiredViewAsType(source, R.id.registLine1, "field 'registLine1'", ImageView.class);
    target.registTvTip0 = Utils.findRequiredViewAsType(source, R.id.registTvTip0, "field 'registTvTip0'", TextView.class);
    target.registTvTip00 = Utils.findRequiredViewAsType(source, R.id.registTvTip00, "field 'registTvTip00'", TextView.class);
    // From here on, seven views take clicks without any field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_ll_deflut, "method 'onViewClicked'");
    registLlDeflutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_ll_girl, "method 'onViewClicked'");
    registLlGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_ll_guy, "method 'onViewClicked'");
    registLlGuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_data1 to ll_data3 each get their own handler, and all three forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_data1, "method 'onViewClicked'");
    llData1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data2, "method 'onViewClicked'");
    llData2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data3, "method 'onViewClicked'");
    llData3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once. After it, the activity's bound fields are null and the views no longer call into
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind is caught by the check above.
    this.target = null;

    // Every field set in the constructor is nulled, including those with click handlers. Their
    // listeners are removed separately below.
    target.heardBack = null;
    target.heardIvMenu = null;
    target.heardTitle = null;
    target.heardTvMenu = null;
    target.btnSubmit = null;
    target.rlHead = null;
    target.ns = null;
    target.etName = null;
    target.etCompanyName = null;
    target.etPsw = null;
    target.tvDD = null;
    target.tvMM = null;
    target.tvYY = null;
    target.llAll = null;
    target.allState = null;
    target.recycleviewType = null;
    target.tvPhone1 = null;
    target.etPhone = null;
    target.tvTerms = null;
    target.tvPrivacy = null;
    target.tvTell = null;
    target.rlMenu = null;
    target.loginLlCountry = null;
    target.etCoutry = null;
    target.ivState0 = null;
    target.ivGuy = null;
    target.ivGirl = null;
    target.etEmail = null;
    target.registRedline1 = null;
    target.registRedline2 = null;
    target.registRedline3 = null;
    target.registRedline4 = null;
    target.registTvTip1 = null;
    target.registTvTip2 = null;
    target.registTvTip3 = null;
    target.registTvTip4 = null;
    target.registTvTip5 = null;
    target.registTvTip6 = null;
    target.registLine1 = null;
    target.registTvTip0 = null;
    target.registTvTip00 = null;

    // Each stored view loses its listener before its reference is dropped. Otherwise the view
    // would keep the handler, and through it the activity.
    heardBackView.setOnClickListener(null);
    heardBackView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    allStateView.setOnClickListener(null);
    allStateView = null;
    registLlDeflutView.setOnClickListener(null);
    registLlDeflutView = null;
    registLlGirlView.setOnClickListener(null);
    registLlGirlView = null;
    registLlGuyView.setOnClickListener(null);
    registLlGuyView = null;
    llData1View.setOnClickListener(null);
    llData1View = null;
    llData2View.setOnClickListener(null);
    llData2View = null;
    llData3View.setOnClickListener(null);
    llData3View = null;
    tvTellView.setOnClickListener(null);
    tvTellView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
