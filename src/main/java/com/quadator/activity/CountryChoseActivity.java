/*
 * Lets the user pick a country from a list supplied by the server. init first injects the from
 * extra and sets up the list and its row-click handler, then requests countries, passing from as a
 * request argument. The response replaces datas and the adapter's contents. A tapped row either
 * posts a FreightMsgBean event with the country id, when from is "freight", or returns the
 * country's id, name, image and code as a result with code 1000. In both cases the screen then
 * closes.
 */
package com.quadator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.CustomProgress;
import com.library_base.base.BaseActivity;
import com.library_base.bean.FreightMsgBean;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.quadator.R;
import com.quadator.adapter.CountryAdapter;
import com.quadator.api.RequestClient;
import com.quadator.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/loginActivity/Country")
public class CountryChoseActivity extends BaseActivity {
    /**
     * Filled by ARouter's inject in init; null when no "from" extra was sent.
     */
    @Autowired
    String from;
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
    @BindView(R.id.heard_title)
    TextView heardTitle;
    @BindView(R.id.login_rcv_country)
    RecyclerView loginRcvCountry;
    private CountryAdapter adapter;
    /**
     * Starts empty and is replaced by the server list. The click handler reads it by row position,
     * so it must stay the same list the adapter shows.
     */
    private List<CountryBean> datas = new ArrayList<>();
    private CustomProgress customProgress;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_country_layout);
    }

    @Override
    protected void init() {
        // Must come before getCountry, which sends from to the server.
        ARouter.getInstance().inject(this);
        heardTitle.setText("DELIVER TO");
        customProgress = new CustomProgress(this);
        // Null data leaves the list empty until the response arrives.
        adapter = new CountryAdapter(R.layout.login_item_countryaddress_layout, null);
        loginRcvCountry.setLayoutManager(new LinearLayoutManager(this));
        loginRcvCountry.setAdapter(adapter);
        setReclyview();
        getCountry();
    }

    @OnClick(R.id.heard_back)
    public void onViewClicked() {
        finish();
    }

    private void setReclyview() {
        customProgress.show();
        customProgress.dismiss();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Freight path: it posts the event with the selected id and 1, then finishes
                // without setting any result.
                if ("freight".equals(from)) {
                    EventBus.getDefault().post(new FreightMsgBean(datas.get(position).id,1));
                } else {
                    Intent cIntent=new Intent();
                    cIntent.putExtra("id",datas.get(position).id);
                    cIntent.putExtra("name",datas.get(position).en);
                    cIntent.putExtra("img",datas.get(position).img);
                   cIntent.putExtra("codeInt",datas.get(position).code_int);
                   // The caller reads this result by matching code 1000 and the keys id, name, img
                   // and codeInt.
                   setResult(1000,cIntent);
                }
                finish();


            }
        });
    }

    private void getCountry() {
        addSubscription(RequestClient.GetCountry(from, this, new NetSubscriber<BaseResultBean<List<CountryBean>>>(this, true) {
            @Override
            public void onResultNext(BaseResultBean<List<CountryBean>> countryBeanBaseResultBean) {
                // The same list goes to datas and to the adapter, so a click at position p reads
                // the row shown at p.
                datas = countryBeanBaseResultBean.data;
                adapter.setNewData(datas);
            }
        }));
    }
}
