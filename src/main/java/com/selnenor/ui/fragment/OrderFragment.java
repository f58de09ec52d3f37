/*
 * Shows the user's orders under a horizontal row of five status tabs and reloads the list from the
 * server whenever the filter changes. A tab tap marks that tab alone as selected, copies its id
 * into type, and calls getData, which requests the list for that type and fills the order adapter
 * or shows an empty view. The same reload runs on first setup, when the fragment is shown again
 * after being hidden, and when a "fUpdate" string arrives on the main thread through EventBus.
 * Tapping an order opens its detail screen with the id of the order at that position.
 */
package com.selnenor.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseFragment;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.selnenor.R;
import com.selnenor.R2;
import com.selnenor.adapter.OrderAdapter;
import com.selnenor.adapter.OrderTitleAdapter;
import com.selnenor.api.RequestClient;
import com.selnenor.bean.OrderBean;
import com.selnenor.bean.OrderTitleBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/orderFragment/OrderFragment")
public class OrderFragment extends BaseFragment {
    /**
     * Tab models in display order. Each tab's id equals its position, 0 to 4, so position and
     * filter value match.
     */
    private List<OrderTitleBean> titleBeans = new ArrayList<>();
    private OrderTitleAdapter titleAdapter;
    private OrderAdapter adapter;
    /**
     * Status filter sent with every list request; 0 is the All tab, which starts selected.
     */
    private int type = 0;

    @BindView(R2.id.heard_title)
    TextView heardTitle;
    @BindView(R2.id.heard_back)
    LinearLayout heardBack;
    @BindView(R2.id.heard_iv_menu)
    ImageView heardIvMenu;
    @BindView(R2.id.heard_tv_menu)
    TextView heardTvMenu;
    @BindView(R2.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R2.id.rl_head)
    LinearLayout rlHead;
    @BindView(R2.id.order_rcv_title)
    RecyclerView orderRcvTitle;
    @BindView(R2.id.order_rcv_order)
    RecyclerView orderRcvOrder;
    Unbinder unbinder;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.order_fragment_layout;
    }

    /**
     * Orders from the last non-empty response; the order click handler reads ids from it by
     * adapter position.
     */
    public List<OrderBean.Order> order_list = new ArrayList<>();
    /**
     * Runs after the views are bound, building both lists, their click handlers and the first
     * request.
     */
    @Override
    protected void setUpView() {
        // Registered here so update() receives "fUpdate" messages; the base class unregisters it
        // when its view is destroyed.
        EventBus.getDefault().register(this);
        heardTitle.setText("MY ORDERS");
        OrderTitleBean allTab = new OrderTitleBean();
        allTab.isSelected = true;
        allTab.title = "All";
        allTab.id = 0;
        titleBeans.add(allTab);
        OrderTitleBean pendingTab = new OrderTitleBean();
        pendingTab.isSelected = false;
        pendingTab.title = "Pending";
        pendingTab.id = 1;
        titleBeans.add(pendingTab);
        OrderTitleBean orderedTab = new OrderTitleBean();
        orderedTab.id = 2;
        orderedTab.isSelected = false;
        orderedTab.title = "Ordered";
        titleBeans.add(orderedTab);
        OrderTitleBean shippedTab = new OrderTitleBean();
        shippedTab.id = 3;
        shippedTab.isSelected = false;
        shippedTab.title = "Shipped";
        titleBeans.add(shippedTab);
        OrderTitleBean deliveredTab = new OrderTitleBean();
        deliveredTab.id = 4;
        deliveredTab.isSelected = false;
        deliveredTab.title = "Delivered";

        titleBeans.add(deliveredTab);
        titleAdapter = new OrderTitleAdapter(R.layout.order_item_title_layout, titleBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderRcvTitle.setLayoutManager(manager);
        orderRcvTitle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 20 px to the right of every tab so neighbouring tabs do not touch.
                outRect.set(0, 0, 20, 0);
            }
        });
        orderRcvTitle.setAdapter(titleAdapter);
        // Created with no data; rows appear only after getData's first response.
        adapter = new OrderAdapter(R.layout.order_item_order_layout, null);
        orderRcvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 px above and below each order, so two adjacent cards sit 20 px apart.
                outRect.set(0, 10, 0, 10);
            }
        });
        orderRcvOrder.setLayoutManager(new LinearLayoutManager(getMContext()));
        orderRcvOrder.setAdapter(adapter);


        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other tab and sets the tapped one, keeping exactly one tab
                // selected; tapping position 3 leaves only "Shipped" true and sets type to 3.
                for (int i = 0; i < titleBeans.size(); i++) {
                    if (i == position) {
                        titleBeans.get(position).isSelected = true;
                    } else {
                        titleBeans.get(i).isSelected = false;
                    }
                }
                // Passing the same list back makes the adapter redraw every tab so the old
                // highlight goes away.
                titleAdapter.setNewData(titleBeans);
                type = titleBeans.get(position).id;
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the id by position in order_list, which holds the same list the adapter
                // was given.
                ARouter.getInstance().build("/orderActivity/OrderDetailsActivity")
                        .withInt("id", order_list.get(position).id)
                        .navigation();
            }
        });
        getData();
    }

    private void getData() {
        // The request is handed to addSubscription from the base fragment together with the
        // current type, so the result depends on which tab was last chosen.
        addSubscription(RequestClient.GetOrderList(type, getMContext(), new NetSubscriber<BaseResultBean<OrderBean>>(getMContext(), true) {
            @Override
            public void onResultNext(BaseResultBean<OrderBean> bean) {
                // A non-empty list replaces both order_list and the adapter data; an empty one
                // clears the adapter and shows empty_layout inside the order list instead.
                if (bean.data.order_list.size() > 0) {
                    order_list = bean.data.order_list;
                    adapter.setNewData(bean.data.order_list);
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.empty_layout, orderRcvOrder);
                }
            }
        }));
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Binding happens here, after the base class has inflated the layout, so the annotated fields
     * are set before setUpView uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so the fragment does not keep them
        // afterwards.
        unbinder.unbind();
    }

    /**
     * With show and hide switching, the fragment is not recreated, so this refetch keeps the list
     * current when it comes back into view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }
    /**
     * Runs on the main thread because getData touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String message) {
        if ("fUpdate".equals(message)) {
            getData();
        }
    }
}
