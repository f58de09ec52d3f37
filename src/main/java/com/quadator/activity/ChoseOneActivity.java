/*
 * Shows a country list fetched from the server and, when a country is tapped, saves that choice on
 * the server. On success it records locally that a country has been chosen and routes to
 * "/loginActivity/ChoseTwo". init builds the adapter and starts the list request. The reply
 * replaces both the adapter contents and the datas field that the click handler reads by position,
 * and it loads a background image. The back key calls ActivityUtil's exitSystem and then still
 * runs the default key handling.
 */
package com.quadator.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.ActivityUtil;
import com.library_base.base.BaseActivity;
import com.library_base.constans.Constans;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.SPUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.quadator.R;
import com.quadator.adapter.CountryAdapter;
import com.quadator.api.RequestClient;
import com.quadator.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ChoseTwoActivity's back handler navigates to this exact path string, so a change here must be
 * made there too.
 */
@Route(path = "/loginActivity/ChonseOne")
public class ChoseOneActivity extends BaseActivity {
    @BindView(R.id.rcv_chose_one)
    RecyclerView rcvChoseOne;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Holds the list most recently received. The click handler turns a row position into a country
     * id through this list, so it must always be the same list the adapter is showing.
     */
    private List<CountryBean> datas = new ArrayList<>();
    private CountryAdapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_choseone_layout);
    }

    @Override
    protected void init() {
        // The adapter starts with no rows; they appear only when the getCountry reply calls
        // setNewData.
        adapter = new CountryAdapter(R.layout.login_item_countryaddress_layout, null);
        adapter.setFrom(1);
        rcvChoseOne.setLayoutManager(new LinearLayoutManager(this));
        rcvChoseOne.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas, which lines up with the rows because getCountry
                // assigns the same list to both datas and the adapter.
                saveId(datas.get(position).id);
            }
        });
        getCountry();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of the content layout.
        ButterKnife.bind(this);
    }

    private void getCountry() {
        // The returned Subscription is handed to BaseActivity's addSubscription rather than being
        // dropped.
        addSubscription(RequestClient.SelectCountry(ChoseOneActivity.this, new NetSubscriber<BaseResultBean<List<CountryBean>>>(this,true) {
            @Override
            public void onResultNext(BaseResultBean<List<CountryBean>> result) {
                // The field and the adapter get the same list object, so click positions map to
                // the right ids. The background URL comes from the result wrapper itself (bg_img),
                // not from its data.
                datas = result.data;
                adapter.setNewData(datas);
                ImageUtils.loadUrlImage(ChoseOneActivity.this, result.bg_img, ivBg);
            }
        }));

    }

    private void saveId(int id) {
        addSubscription(RequestClient.SaveCountry(id, ChoseOneActivity.this, new NetSubscriber<BaseResultBean>(this,true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                // The IS_CHOSE_COUNTRY flag is set only after the server accepts the choice.
                // ChoseTwoActivity's back handler sets it back to false.
                SPUtils.getInstance(ChoseOneActivity.this).savaBoolean(Constans.IS_CHOSE_COUNTRY,true).commit();
                ARouter.getInstance().build("/loginActivity/ChoseTwo").navigation();
            }
        }));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // Exits through ActivityUtil. The method does not return early, so super.onKeyDown
                // still receives the back key afterwards.
                ActivityUtil.getInstance().exitSystem();

                break;
        }
        return super.onKeyDown(keyCode, event);

    }

}
