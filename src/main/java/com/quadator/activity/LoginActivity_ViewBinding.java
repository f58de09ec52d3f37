/*
 * Binds LoginActivity's fields to views in its layout. Clicks on six views go to the activity's
 * onViewClicked through DebouncingOnClickListener, which ignores a quick repeated click. The
 * clickable views are also kept here, so unbind can remove their listeners and null both those
 * references and the activity's fields.
 */
package com.quadator.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadator.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can detach each listener. The Google sign-in view and the register link have no
   * field in the activity, so these references are the only handle on them.
   */
  private View fbLoginView;
  private View loginIvSignGlView;
  private View tvForgotPswView;
  private View btnSingInView;
  private View btnSignUpView;
  private View loginTvRegistView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler: found once, cast for the
    // field, then given the listener.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etEmailUp = Utils.findRequiredViewAsType(source, R.id.et_emailUp, "field 'etEmailUp'", EditText.class);
    target.etPswUp = Utils.findRequiredViewAsType(source, R.id.et_pswUp, "field 'etPswUp'", EditText.class);
    target.tvEmailErro = Utils.findRequiredViewAsType(source, R.id.tv_emailErro, "field 'tvEmailErro'", TextView.class);
    target.tvPswErro = Utils.findRequiredViewAsType(source, R.id.tv_pswErro, "field 'tvPswErro'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_forgotPsw, "field 'tvForgotPsw' and method 'onViewClicked'");
    target.tvForgotPsw = Utils.castView(view, R.id.tv_forgotPsw, "field 'tvForgotPsw'", TextView.class);
    tvForgotPswView = view;
    // Passes the clicked view on, so one onViewClicked serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPswConfirmUp = Utils.findRequiredViewAsType(source, R.id.et_pswConfirmUp, "field 'etPswConfirmUp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signIn, "field 'btnSingIn' and method 'onViewClicked'");
    target.btnSingIn = Utils.castView(view, R.id.btn_signIn, "field 'btnSingIn'", Button.class);
    btnSingInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_signUp, "field 'btnSignUp'", Button.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws unless the view with this id is a Button.
    view = Utils.findRequiredView(source, R.id.login_iv_signFb, "field 'fbLogin' and method 'onViewClicked'");
    target.fbLogin = Utils.castView(view, R.id.login_iv_signFb, "field 'fbLogin'", Button.class);
    fbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, with no field; the activity reaches this view only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_iv_signGl, "method 'onViewClicked'");
    loginIvSignGlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_regist, "method 'onViewClicked'");
    loginTvRegistView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.etEmail = null;
    target.etPsw = null;
    target.etEmailUp = null;
    target.etPswUp = null;
    target.tvEmailErro = null;
    target.tvPswErro = null;
    target.tvForgotPsw = null;
    target.etPswConfirmUp = null;
    target.btnSingIn = null;
    target.btnSignUp = null;
    target.fbLogin = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    fbLoginView.setOnClickListener(null);
    fbLoginView = null;
    loginIvSignGlView.setOnClickListener(null);
    loginIvSignGlView = null;
    tvForgotPswView.setOnClickListener(null);
    tvForgotPswView = null;
    btnSingInView.setOnClickListener(null);
    btnSingInView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    loginTvRegistView.setOnClickListener(null);
    loginTvRegistView = null;
  }
}
