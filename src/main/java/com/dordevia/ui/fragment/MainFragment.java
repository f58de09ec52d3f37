package com.dordevia.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.library_base.base.BaseFragment;
import com.library_base.bean.MessageBean;
import com.library_base.bean.MsgUrlBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.adapter.MainAdapter;
import com.dordevia.adapter.MainTitleAdapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.MainBean;
import com.dordevia.bean.MsgBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类页: tab 0 of MainActivity, the page pageId of the home list (mainpage): its categories on top,
 * then its sections, whose items open the goods list.
 */
@Route(path = "/mainFragment/MainFragment")
public class MainFragment extends BaseFragment {
    /**
     * Starts from the "pageId" argument; a sticky MsgBean naming another page replaces it.
     */
    private int pageId;
    private MainTitleAdapter titleAdapter;
    private MainAdapter adapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.main_fragment_layout;
    }

    @Override
    protected void setUpView() {
        // The fragment must be created with arguments holding "pageId".
        pageId = getArguments().getInt("pageId");
        RecyclerView rcvTitle = getView().findViewById(R.id.main_rcv_title);
        titleAdapter = new MainTitleAdapter(R.layout.main_item_title_layout, null);
        // Categories are shown four to a row.
        rcvTitle.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        rcvTitle.setAdapter(titleAdapter);
        RecyclerView rcv = getView().findViewById(R.id.main_rcv_content);
        adapter = new MainAdapter(R.layout.main_item_layout, null);
        rcv.setLayoutManager(new LinearLayoutManager(getMContext()));
        rcv.setAdapter(adapter);
        // The home list posts the page sticky before it opens MainActivity, so a page chosen while
        // this fragment already exists still reaches it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpData() {
        getData();
    }

    private void getData() {
        // Added to the fragment's subscriptions, so the request is cancelled in onDestroy.
        addSubscription(RequestClient.GetMainData(pageId, getMContext(), new NetSubscriber<MainBean>(getMContext()) {
            @Override
            public void onResultNext(MainBean bean) {
                // The freight icon and the cart count go out on the bus for the screens that show
                // them.
                EventBus.getDefault().post(new MsgUrlBean(bean.data.freight_icon, "updateMainUrl"));
                EventBus.getDefault().post(new MessageBean("visible", bean.data.cart_count));
                titleAdapter.setNewData(bean.top_arr);
                adapter.setNewData(bean.maincontent);
            }
        }));
    }

    /** Only the home list's MsgBean names a page; the freight dialog's (for the cart) has none. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void page(MsgBean bean) {
        // 0 means the event names no page, and the current page is not fetched again; this also
        // covers the sticky event delivered when registering.
        if (bean.pageId != 0 && bean.pageId != pageId) {
            pageId = bean.pageId;
            getData();
        }
    }
}
