/*
 * Forgot-password screen. init binds the back and submit buttons to onUserClick. Back closes the
 * screen. Submit trims the email and stops with a toast if it is empty; otherwise it calls
 * RequestClient.RestPwd with a progress dialog and puts data.results.text into the result view.
 */
package com.quadator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library_base.base.BaseActivity;
import com.library_base.utils.StrUtils;
import com.library_base.utils.ToastUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.quadator.R;
import com.quadator.api.RequestClient;
import com.quadator.bean.RestBean;

/**
 * Forgot password: sends the email to reset_pwd and shows the answer's text.
 */
public class NewPswActivity extends BaseActivity {
    private EditText etEmail;
    private TextView tvResult;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_newpsw_layout);
    }

    @Override
    protected void init() {
        TextView title = findView(R.id.heard_title);
        title.setText("FORGOT PASSWORD");
        etEmail = findView(R.id.newpsw_et_email);
        tvResult = findView(R.id.newpsw_tv_result);
        findView(R.id.heard_back).setOnClickListener(this);
        findView(R.id.newpsw_btn_submit).setOnClickListener(this);
    }

    @Override
    public void onUserClick(View v) {
        if (v.getId() == R.id.heard_back) {
            finish();
        } else if (v.getId() == R.id.newpsw_btn_submit) {
            String email = etEmail.getText().toString().trim();
            // Only an empty input is rejected here. An answer whose code is not 1 is shown as a
            // toast by NetSubscriber and never reaches onResultNext.
            if (StrUtils.isEmpty(email)) {
                ToastUtils.toast("Please enter email.", this);
                return;
            }
            // true shows a progress dialog until the answer or an error arrives. addSubscription
            // keeps the call with the screen's subscriptions.
            addSubscription(RequestClient.RestPwd(email, this, new NetSubscriber<BaseResultBean<RestBean>>(this, true) {
                @Override
                public void onResultNext(BaseResultBean<RestBean> result) {
                    tvResult.setText(result.data.results.text);
                }
            }));
        }
    }
}
