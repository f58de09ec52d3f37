/*
 * Second selection step: loads freight options together with two title texts and a background
 * image, then saves the tapped option on the server. After the save succeeds it sets
 * IS_CHOSE_FREIGHT and opens "/mainActivity/Main1" with index 0. The back key undoes the first
 * step by clearing IS_CHOSE_COUNTRY and routing to the country screen, so the user picks a country
 * again. As in the country screen, the click handler reads ids from the data field, which getData
 * fills with the same list it gives the adapter.
 */
package com.quadator.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseActivity;
import com.library_base.constans.Constans;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.SPUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.quadator.R;
import com.quadator.adapter.FreightAdapter;
import com.quadator.api.RequestClient;
import com.quadator.bean.FreightBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/loginActivity/ChoseTwo")
public class ChoseTwoActivity extends BaseActivity {
    @BindView(R.id.rcv_chose_one)
    RecyclerView rcvChoseOne;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Last freight list received; click positions index into it to get the id sent to SaveKd.
     */
    private List<FreightBean.FreightData> data = new ArrayList<>();
    private FreightAdapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_chosetwo_layout);
    }

    @Override
    protected void init() {
        // Starts the freight request. The views and the adapter it writes into are set up by the
        // following lines.
        getData();
        adapter = new FreightAdapter(R.layout.item_loging_freight_layout, null);
        rcvChoseOne.setLayoutManager(new LinearLayoutManager(this));
        rcvChoseOne.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 20-pixel gap under every row and no other offset. Item offsets are raw
                // pixels, not dp.
                outRect.set(0, 0, 0, 20);
            }
        });
        // Keeps the list out of nested scrolling with any scrolling parent in the layout.
        rcvChoseOne.setNestedScrollingEnabled(false);
        rcvChoseOne.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data and the adapter receive the same freight list in getData, so the position
                // picks the tapped option's id.
                saveCourier(data.get(position).id);
            }
        });

    }

    private void getData() {
        addSubscription(RequestClient.SelectKd(ChoseTwoActivity.this, new NetSubscriber<BaseResultBean<FreightBean>>(this,true) {
            @Override
            public void onResultNext(BaseResultBean<FreightBean> result) {
                // FreightBean carries the list plus title_line, second_text and bg_img. Each of
                // these is written to its view here.
                data = result.data.freight;
                title.setText(result.data.title_line);
                title1.setText(result.data.second_text);
                ImageUtils.loadUrlImage(ChoseTwoActivity.this, result.data.bg_img, ivBg);
                adapter.setNewData(result.data.freight);
            }
        }));
    }

    private void saveCourier(int id) {
        addSubscription(RequestClient.SaveKd(id, ChoseTwoActivity.this, new NetSubscriber<BaseResultBean>(this,true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                SPUtils.getInstance(ChoseTwoActivity.this).savaBoolean(Constans.IS_CHOSE_FREIGHT,true).commit();
                // Passes index 0 as an extra to the main screen.
                ARouter.getInstance().build("/mainActivity/Main1").withInt("index",0).navigation();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Resets the country flag before navigating to "/loginActivity/ChonseOne", so the
                // stored state again says no country has been chosen.
                SPUtils.getInstance(ChoseTwoActivity.this).savaBoolean(Constans.IS_CHOSE_COUNTRY, false).commit();
                ARouter.getInstance().build("/loginActivity/ChonseOne").navigation();
                break;
        }
        // Default back handling still runs after the navigation has been started.
        return super.onKeyDown(keyCode, event);

    }
}
