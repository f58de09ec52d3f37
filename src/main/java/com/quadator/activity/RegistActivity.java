/*
 * Runs the sign-up screen. The user fills in name, company, password, email, phone, gender, birth
 * date (from three pickers), country (returned by a separate country screen) and any number of
 * five business types shown in a two-column grid. On submit, check() validates the fields in a
 * fixed order. setRegistMap() then builds the request map from the views and fields, and regist()
 * sends it. A successful reply stores the user's id, name and avatar and opens the main screen. A
 * failed reply shows the server's email error.
 */
package com.quadator.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseActivity;
import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.library_base.utils.StringUtils;
import com.library_base.utils.ToastUtils;
import com.library_netapi.NetSubscriber;
import com.quadator.R;
import com.quadator.R2;
import com.quadator.adapter.BusinessTypeAdapter;
import com.quadator.api.RequestClient;
import com.quadator.bean.BusiniessTypeBean;
import com.quadator.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Route(path = "/loginActivity/Regist")
public class RegistActivity extends BaseActivity {
    /**
     * Holds the five business-type beans built in init(). The adapter and both click handlers read
     * and flip isSelect on these same objects, and setRegistMap() reads them when building the
     * request.
     */
    private List<BusiniessTypeBean>types=new ArrayList<>();
    private BusinessTypeAdapter adapter;
    private List<String>typesString=new ArrayList<>();
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_regist_layout);
    }

    @BindView(R2.id.heard_back) LinearLayout heardBack;
    @BindView(R2.id.heard_iv_menu) ImageView heardIvMenu;
    @BindView(R2.id.heard_title) TextView heardTitle;
    @BindView(R2.id.heard_tv_menu) TextView heardTvMenu;
    @BindView(R2.id.btn_submit) Button btnSubmit;
    @BindView(R2.id.rl_head) LinearLayout rlHead;
    @BindView(R2.id.ns) NestedScrollView ns;
    @BindView(R2.id.et_name) EditText etName;
    @BindView(R2.id.et_companyName) EditText etCompanyName;
    @BindView(R2.id.et_psw) EditText etPsw;
    @BindView(R2.id.tv_dd) TextView tvDD;
    @BindView(R2.id.tv_mm) TextView tvMM;
    @BindView(R2.id.tv_yy) TextView tvYY;
    @BindView(R2.id.ll_all) LinearLayout llAll;
    @BindView(R2.id.all_state) ImageView allState;
    @BindView(R2.id.recycleview_type) RecyclerView recycleviewType;
    @BindView(R2.id.tv_phone1) TextView tvPhone1;
    @BindView(R2.id.et_phone) EditText etPhone;
    @BindView(R2.id.regist_tv_terms) TextView tvTerms;
    @BindView(R2.id.regist_tv_privacy) TextView tvPrivacy;
    @BindView(R2.id.regist_tv_tell) TextView tvTell;
    @BindView(R2.id.rl_menu) RelativeLayout rlMenu;
    @BindView(R2.id.login_ll_country) LinearLayout loginLlCountry;
    @BindView(R2.id.et_country) TextView etCoutry;
    @BindView(R2.id.iv_state0) ImageView ivState0;
    @BindView(R2.id.iv_state1) ImageView ivGuy;
    @BindView(R2.id.iv_state2) ImageView ivGirl;
    @BindView(R2.id.et_phone1) EditText etEmail;
    @BindView(R2.id.registRedline1) ImageView registRedline1;
    @BindView(R2.id.registRedline2) ImageView registRedline2;
    @BindView(R2.id.registRedline3) ImageView registRedline3;
    @BindView(R2.id.registRedline4) ImageView registRedline4;
    @BindView(R2.id.registTvTip1) TextView registTvTip1;
    @BindView(R2.id.registTvTip2) TextView registTvTip2;
    @BindView(R2.id.registTvTip3) TextView registTvTip3;
    @BindView(R2.id.registTvTip4) TextView registTvTip4;
    @BindView(R2.id.registTvTip5) TextView registTvTip5;
    @BindView(R2.id.registTvTip6) TextView registTvTip6;
    @BindView(R2.id.registLine1) ImageView registLine1;
    @BindView(R2.id.registTvTip0) TextView registTvTip0;
    @BindView(R2.id.registTvTip00) TextView registTvTip00;
    /**
     * Starts at 37, so the country check passes without visiting the country screen. It becomes 0
     * only if that screen returns resultCode 1000 with data that has no "id" extra.
     */
    private int countryId=37;
    @Override
    protected void init() {
        // Girl is 0, guy is 1 and default is 2 in onViewClicked, so a user who never taps a gender
        // option is sent as 0.
        gender_id=0;
        btnSubmit.setEnabled(true);
        heardTitle.setText("SIGN UP USING YOUR EMAIL ADDRESS");
        // Paint.setFlags replaces the whole flag set, so these three paints keep only the
        // underline flag rather than adding it to their existing flags.
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTerms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTell.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Builds one bean per index 0 to 4, giving typeNum "1" to "5". These numbers, not the
        // names, are what setRegistMap() sends.
        for (int i = 0; i <5 ; i++) {
            BusiniessTypeBean businiessTypeBean=new BusiniessTypeBean();
            switch (i){
                case 0:
                    businiessTypeBean.typeName="Retail";
                    businiessTypeBean.typeNum="1";
                    break;
                case 1:
                    businiessTypeBean.typeName="Wholesale";
                    businiessTypeBean.typeNum="2";
                    break;
                case 2:
                    businiessTypeBean.typeName="Distribution";
                    businiessTypeBean.typeNum="3";
                    break;
                case 3:
                    businiessTypeBean.typeName="Reselling";
                    businiessTypeBean.typeNum="4";
                    break;
                case 4:
                    businiessTypeBean.typeName="Franchise";
                    businiessTypeBean.typeNum="5";
                    break;
                default:
                    break;
            }
            types.add(businiessTypeBean);
        }

        adapter=new BusinessTypeAdapter(R.layout.login_item_businesstype_layout,types);
        // With a span count of 2, the five types fill three rows and the last row has one cell.
        recycleviewType.setLayoutManager(new GridLayoutManager(this,2));
        recycleviewType.setAdapter(adapter);

        setListener();

    }

    private boolean isAll=false;
    /**
     * Must run after init() has created the adapter, because it attaches the listener to that
     * adapter.
     */
    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the tapped item, then recomputes the "all" icon from the whole
                // list. For example, with four types selected, tapping the fifth makes isAll true
                // and shows type_yes.
                if(types.get(position).isSelect){
                    types.get(position).isSelect=false;
                }else{
                    types.get(position).isSelect=true;
                }
                // "all" is set only when every type is selected
                isAll=true;
                for (int i = 0; i <types.size() ; i++) {
                    isAll=isAll&&types.get(i).isSelect;
                }
                if(isAll){
                    allState.setBackgroundResource(R.drawable.type_yes);
                }else {
                    allState.setBackgroundResource(R.drawable.type_no);
                }
                // Passes the same list back so the grid redraws with the changed isSelect values.
                adapter.setNewData(types);

            }
        });
    }

    @OnClick({R2.id.heard_back, R2.id.ll_location, R2.id.btn_submit,R2.id.all_state,
            R2.id.regist_ll_deflut,R2.id.regist_ll_girl,R2.id.regist_ll_guy,
            R2.id.ll_data1,R2.id.ll_data2,R2.id.ll_data3,
            R2.id.regist_tv_tell,R2.id.regist_tv_terms,R2.id.regist_tv_privacy,R2.id.ll_all})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.heard_back) {
            finish();
        } else if (id == R.id.ll_location) {
            // Opens the country screen with request code 1000. onActivityResult reacts to
            // resultCode 1000, so the country screen has to return that result code for the choice
            // to apply.
            ARouter.getInstance().build("/loginActivity/Country").withString("from","buycart").navigation(this,1000);
        } else if (id == R.id.ll_all || id == R.id.all_state) {
            // Acts on the stored isAll flag. If every type is selected, the tap clears them all;
            // in any other case it selects them all.
            if(isAll){
                allState.setBackgroundResource(R.drawable.type_no);
                isAll=false;
                for (int i = 0; i <types.size() ; i++) {
                    types.get(i).isSelect=false;
                }
            }else {
                isAll=true;
                allState.setBackgroundResource(R.drawable.type_yes);
                for (int i = 0; i <types.size() ; i++) {
                    types.get(i).isSelect=true;
                }
            }
            adapter.setNewData(types);
        } else if (id == R.id.btn_submit) {
            // check() stops at the first invalid field. Only when it passes are the map built and
            // the request sent, so regist() always uses a map made from the current inputs.
            if(check()){
                setRegistMap();
                regist();
            }
        } else if (id == R.id.regist_ll_deflut) {
            // Each gender branch sets gender_id and shows chose_true_icon on the matching icon and
            // chose_flase_icon on the other two, so only one icon appears chosen at a time.
            gender_id=2;
            ivState0.setBackgroundResource(R.drawable.chose_true_icon);
            ivGirl.setBackgroundResource(R.drawable.chose_flase_icon);
            ivGuy.setBackgroundResource(R.drawable.chose_flase_icon);
        } else if (id == R.id.regist_ll_girl) {
            gender_id=0;
            ivGirl.setBackgroundResource(R.drawable.chose_true_icon);
            ivGuy.setBackgroundResource(R.drawable.chose_flase_icon);
            ivState0.setBackgroundResource(R.drawable.chose_flase_icon);

        } else if (id == R.id.regist_ll_guy) {
            gender_id=1;
            ivGirl.setBackgroundResource(R.drawable.chose_flase_icon);
            ivGuy.setBackgroundResource(R.drawable.chose_true_icon);
            ivState0.setBackgroundResource(R.drawable.chose_flase_icon);

        } else if (id == R.id.ll_data1) {
            // The first picker lists 1900 to 2018. Its value goes into year and becomes the first
            // part of the birth string.
            options1Items.clear();
            for (int i = 1900; i < 2019; i++) {
                options1Items.add(""+i);
            }
            showPickView(1);
        } else if (id == R.id.ll_data2) {
            // The month picker lists 1 to 12. The value is stored without zero padding, so March
            // is "3".
            options1Items.clear();
            for (int i = 1; i < 13; i++) {
                options1Items.add(""+i);
            }
            showPickView(2);
        } else if (id == R.id.ll_data3) {
            options1Items.clear();
            // The last picker needs the second one already picked, because its length depends on
            // month. If month is unset, tapping does nothing.
            if(StrUtils.isEmpty(month)){
                return;
            }
            // Months 1, 3, 5, 7, 8, 10 and 12 get 31 entries. Every other month, including 2, gets
            // 30, whatever year was chosen.
            if(Integer.parseInt(month)==1||Integer.parseInt(month)==3||Integer.parseInt(month)==5||Integer.parseInt(month)==7||Integer.parseInt(month)==8||Integer.parseInt(month)==10||Integer.parseInt(month)==12){
                for (int i = 1; i < 32; i++) {
                    options1Items.add(""+i);
                }

            }else {
                for (int i = 1; i < 31; i++) {
                    options1Items.add(""+i);
                }
            }
            showPickView(3);
        } else if (id == R.id.regist_tv_tell) {
            // Each of the three links opens the web screen with Constans.HOST plus a fixed page
            // path.
            ARouter.getInstance().build("/loginActivity/Web").withString("url", Constans.HOST+"tellmemoreaboutthese").navigation();

        } else if (id == R.id.regist_tv_privacy) {
            ARouter.getInstance().build("/loginActivity/Web").withString("url",Constans.HOST+"privacypolicy").navigation();
        } else if (id == R.id.regist_tv_terms) {
            ARouter.getInstance().build("/loginActivity/Web").withString("url", Constans.HOST+"termsandconditions").navigation();

        }
    }

    /**
     * Hides the marks of the fields it checks first, then shows only the first failing field, in this order:
     * name, company, password, country, phone. Email and birth date are not checked here.
     */
    private boolean check() {
        registRedline2.setVisibility(View.GONE);
        registTvTip2.setVisibility(View.GONE);

        registRedline3.setVisibility(View.GONE);
        registTvTip3.setVisibility(View.GONE);

        registRedline4.setVisibility(View.GONE);
        registTvTip4.setVisibility(View.GONE);

        registTvTip5.setVisibility(View.GONE);

        registTvTip6.setVisibility(View.GONE);

        if (etName.getText().toString().trim().equals("")) {
            registRedline2.setVisibility(View.VISIBLE);
            registTvTip2.setVisibility(View.VISIBLE);
            ns.scrollTo(0, 0);
            return false;
        } else if (etCompanyName.getText().toString().trim().equals("")) {
            registRedline3.setVisibility(View.VISIBLE);
            registTvTip3.setVisibility(View.VISIBLE);
            ns.scrollTo(0, 0);
            return false;
        } else if (etPsw.getText().toString().trim().equals("") || etPsw.getText().length() < 8) {
            registTvTip00.setVisibility(View.GONE);
            registRedline4.setVisibility(View.VISIBLE);
            registTvTip4.setVisibility(View.VISIBLE);
            ns.scrollTo(0, 0);
            return false;
        } else if(countryId==0) {
            registTvTip5.setVisibility(View.VISIBLE);
            // The country and phone tips are further down the form, so these failures scroll to
            // fixed offsets 600 and 700 instead of to the top.
            ns.scrollTo(0, 600);
            return false;
        }else if(StrUtils.isEmpty(etPhone.getText().toString().trim())) {
            registTvTip6.setVisibility(View.VISIBLE);
            ns.scrollTo(0, 700);
            return false;
        }
        return true;

    }

    /**
     * Filled only by setRegistMap(). Being a TreeMap, it keeps its keys in sorted order.
     */
    private Map<String,Object>registMap;
    private String birth;
    private void setRegistMap() {
        // Joins the three picker values with dashes and no padding. For example, year "1990",
        // month "5" and day "7" give "1990-5-7". Any part never picked is null, so it appears as
        // "null" in the string.
        birth=year+"-"+month+"-"+day;
        registMap=new TreeMap<>();
        registMap.put("user_names",etName.getText().toString().trim());
        registMap.put( "email",etEmail.getText().toString().trim());
        // countryId and gender_id go in as integers. Every other value except business_type is a
        // trimmed string read from a view.
        registMap.put("countrys",countryId);
        registMap.put("password",etPsw.getText().toString().trim());
        registMap.put( "last_name",etCompanyName.getText().toString().trim());
        registMap.put("gender_id",gender_id);
        registMap.put("birth",birth);
        registMap.put("mobi",etPhone.getText().toString().trim());
        // Sends whatever dialing code the country result last put in tvPhone1.
        registMap.put("code_int",tvPhone1.getText().toString().trim());
        // typesString is reused across submits, so it is cleared first to avoid keeping selections
        // from an earlier attempt.
        typesString.clear();
        for (BusiniessTypeBean bean:types) {
            if (bean.isSelect){
                typesString.add(bean.typeNum);
            }
        }
        // Joins the selected typeNums in list order. For example, Retail and Distribution selected
        // give "1,3".
        registMap.put("business_type",StringUtils.join(typesString,","));
    }

    private void regist() {
        // Sends registMap, which must already have been built by setRegistMap(). The subscription
        // is registered through addSubscription.
        addSubscription(RequestClient.Regist(registMap, this, new NetSubscriber<UserBean>(this,true,1) {
            @Override
            public void onResultNext(UserBean t) {
                // A code of 1 means success. Any other code is handled as an email error, and the
                // message shown comes from the reply's email_err.
                if (t.code==1) {
                    // Each of the three values is committed separately before the toast and
                    // navigation run.
                    SPUtils.getInstance(RegistActivity.this).saveString(Constans.USER_ID,t.u_id).commit();
                    SPUtils.getInstance(RegistActivity.this).saveString(Constans.USER_NAME,t.username).commit();
                    SPUtils.getInstance(RegistActivity.this).saveString(Constans.USER_AVATAR,t.avatar).commit();
                    ToastUtils.toast(t.alert.reg_succ,RegistActivity.this);
                    // Opens the main screen with index 0, then closes this screen.
                    ARouter.getInstance().build("/mainActivity/Main1").withInt("index",0).navigation();
                    RegistActivity.this.finish();
                } else {
                    // Scrolls to the top and replaces the normal email line and tip with the red
                    // line and an error tip. The red markers are not hidden by check(), so they
                    // stay visible on later submits.
                    ns.scrollTo(0, 0);
                    registLine1.setVisibility(View.GONE);
                    registTvTip0.setVisibility(View.GONE);


                    registRedline1.setVisibility(View.VISIBLE);
                    registTvTip1.setVisibility(View.VISIBLE);
                    registTvTip1.setText(t.email_err);


                }

            }
        }));


    }


    private int gender_id=0;

    private String year;
    private String month;
    private String day;
    /**
     * Shared by all three pickers. Each tap on a date field clears it and refills it before
     * showPickView runs.
     */
    private List<String> options1Items=new ArrayList<>();


    /**
     * part picks which of year, month or day the chosen entry goes to. options1Items must be
     * filled before calling.
     */
    private void showPickView(final int part) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The listener looks up options1Items at the moment the user confirms. It
                // therefore relies on the list still holding the entries the picker was shown
                // with.
                if(part==1){
                    //返回的分别是三个级别的选中位置
                    year = options1Items.get(options1);
                    tvDD.setText(year);
                }else if(part==2) {
                    //返回的分别是三个级别的选中位置
                    month = options1Items.get(options1);
                    tvMM.setText(month);
                }else if(part==3){
                    //返回的分别是三个级别的选中位置
                    day = options1Items.get(options1);
                    tvYY.setText(day);
                }
            }
        }).build();
        // Only the first level is set, so options2 and options3 in the callback are not used.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. Any result code of 1000 updates the
        // country, its name and the dialing code.
        if(resultCode==1000){
            if(data!=null){
                // A missing "id" extra falls back to 0. That value then fails the country check in
                // check().
                countryId=data.getIntExtra("id",0);
                etCoutry.setText(data.getStringExtra("name"));
                tvPhone1.setText(data.getStringExtra("codeInt"));
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound the views before init; this binds them again.
        ButterKnife.bind(this);

    }
}
