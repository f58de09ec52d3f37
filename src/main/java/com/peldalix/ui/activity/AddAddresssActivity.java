/*
 * Shows a form for a new address and keeps the submit button enabled only while the required
 * fields are filled and a country has been picked. It posts the form through
 * RequestClient.AddAddress. The text watchers and the country result both feed check(), which
 * decides the button state. The country comes back from the "/loginActivity/Country" screen
 * through onActivityResult and is stored as coutryCode. On success the screen toasts the server
 * message, posts an EventBus string that depends on from, and closes.
 */
package com.peldalix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.library_base.base.BaseActivity;
import com.library_base.utils.StrUtils;
import com.library_base.utils.ToastUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.peldalix.R;
import com.peldalix.api.RequestClient;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/userActivity/AddAddress")
public class AddAddresssActivity extends BaseActivity {

    @BindView(R.id.heard_title)
    TextView heardTitle;
    @BindView(R.id.heard_back)
    LinearLayout heardBack;
    @BindView(R.id.heard_iv_menu)
    ImageView heardIvMenu;
    @BindView(R.id.heard_tv_menu)
    TextView heardTvMenu;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R.id.rl_head)
    LinearLayout rlHead;
    @BindView(R.id.userinfo_et_name1)
    EditText userinfoEtName1;
    @BindView(R.id.userinfo_et_name2)
    EditText userinfoEtName2;
    @BindView(R.id.userinfo_et_address)
    EditText userinfoEtAddress;
    @BindView(R.id.userinfo_et_city)
    EditText userinfoEtCity;
    @BindView(R.id.userinfo_tv_country)
    TextView userinfoTvCountry;
    @BindView(R.id.userinfo_et_zip)
    EditText userinfoEtZip;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.userinfo_et_phone)
    EditText phone;
    @BindView(R.id.userinfo_et_company)
    EditText company;
    @BindView(R.id.userinfo_et_company1)
    EditText company1;

    /**
     * Reused across submits: setMap rewrites every key it owns each time, and AddAddress then adds
     * u_id to this same map.
     */
    private Map<String, Object> map = new TreeMap<>();
    /**
     * Filled by ARouter.inject from the "form" extra. A value of 1 makes a successful submit post
     * "check"; any other value posts "addressUpdata".
     */
    @Autowired(name = "form")
    int from;
    /**
     * Country id from the picker; -1 means none has been chosen yet and keeps check() false.
     */
    private int coutryCode = -1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.userinfo_activity_addaddress_layout);
    }

    @Override
    protected void init() {
        // Must run before commit() reads from, because this call copies the "form" extra into
        // from.
        ARouter.getInstance().inject(this);
        heardTitle.setText("ADD ADDRESS");
        // Each watched field re-runs check() on every edit, so the button follows the whole form
        // rather than just the field that changed.
        userinfoEtName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        userinfoEtName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userinfoEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userinfoEtCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userinfoEtZip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The company fields are watched but are not part of check(), so editing them only
        // re-evaluates the other fields and the country.
        company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        company1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (check()) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * True only when first name, last name, address, city and zip each pass StrUtils.isEmpty as
     * non-empty after trimming, and a country is set. For example, all five filled but coutryCode
     * still -1 gives false. Phone and both company fields are not required.
     */
    private boolean check() {
        return !StrUtils.isEmpty(userinfoEtName1.getText().toString().trim()) &&
                !StrUtils.isEmpty(userinfoEtName2.getText().toString().trim()) &&
                !StrUtils.isEmpty(userinfoEtAddress.getText().toString().trim()) &&
                !StrUtils.isEmpty(userinfoEtCity.getText().toString().trim()) &&
                !StrUtils.isEmpty(userinfoEtZip.getText().toString().trim())&&coutryCode!=-1;
    }


    /**
     * Handles the three clickable views wired in the view binding: back closes the screen, the
     * country text opens the picker for a result, and the button submits.
     */
    @OnClick({R.id.heard_back, R.id.userinfo_tv_country, R.id.btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.heard_back) {
            finish();
        } else if (id == R.id.userinfo_tv_country) {
            // Uses request code 1000 here; onActivityResult accepts a pick by checking for
            // resultCode 1000, not the request code.
            ARouter.getInstance().build("/loginActivity/Country").navigation(this, 1000);
        } else if (id == R.id.btn) {
            commit();
        }
    }

    /**
     * Copies the trimmed form text into map under the server's field names. The country goes in as
     * the int coutryCode, and is_default is always 0 from this screen.
     */
    private void setMap() {
        map.put("first_name", userinfoEtName1.getText().toString().trim());
        map.put("last_name", userinfoEtName2.getText().toString().trim());
        map.put("city", userinfoEtCity.getText().toString().trim());
        map.put("zipcode", userinfoEtZip.getText().toString().trim());
        map.put("res_address", userinfoEtAddress.getText().toString().trim());
        map.put("countrys", coutryCode);
        map.put("is_default", 0);
        map.put("mobi", phone.getText().toString().trim());
        map.put("company", company.getText().toString().trim());
        map.put("company_gst", company1.getText().toString().trim());
    }

    /**
     * Runs setMap first so the request carries what is on screen now, then registers the call's
     * Subscription through addSubscription.
     */
    private void commit() {
        setMap();
        addSubscription(RequestClient.AddAddress(map, this, new NetSubscriber<BaseResultBean>(this, true) {
            @Override
            public void onResultNext(BaseResultBean o) {
                ToastUtils.toast(o.msg, AddAddresssActivity.this);
                if (from == 1) {
                    EventBus.getDefault().post("check");
                } else {
                    EventBus.getDefault().post("addressUpdata");
                }
                finish();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the pick only when resultCode is 1000 and data is present. A missing "id" extra
        // gives 0, which is not -1, so check() would then treat a country as chosen.
        if (resultCode == 1000 && data != null) {
            coutryCode = data.getIntExtra("id", 0);
            userinfoTvCountry.setText(data.getStringExtra("name"));
            // Only enables the button; when check() is false, the button keeps whatever state the
            // text watchers last set.
            if (check()){
                btn.setEnabled(true);
            }
        }
    }
}
