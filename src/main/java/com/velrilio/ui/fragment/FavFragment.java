/*
 * Shows the user's favourites in a two-column grid. It reloads them from fav_list on setup, when
 * the fragment is unhidden, on resume after the first load, and when an "updateColloUrl"
 * MsgUrlBean arrives. Each load posts the freight icon URL and the cart count over EventBus.
 * Tapping a cell opens goods detail with the item id as cateId. Tapping its delete area calls
 * add_fav and, on success, drops that entry from the local list by id. isLoding is passed to
 * NetSubscriber and also gates reloads in onResume.
 */
package com.velrilio.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseFragment;
import com.library_base.bean.MessageBean;
import com.library_base.bean.MsgUrlBean;
import com.library_base.utils.ToastUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.velrilio.R;
import com.velrilio.adapter.GoodsAdapter;
import com.velrilio.api.RequestClient;
import com.velrilio.bean.FavListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/goodsFragment/GoodsFragment")
public class FavFragment extends BaseFragment {
    @BindView(R.id.goods_rcv)
    RecyclerView goodsRcv;
    Unbinder unbinder;
    @BindView(R.id.main_iv_search)
    ImageView search;
    /**
     * Inflated once in setUpView and reused as the adapter's empty view whenever the list comes
     * back empty.
     */
    private LinearLayout empty;
    private TextView tips;
    /**
     * Click positions index into this list. It is replaced by non-empty loads and shrunk by
     * deletions.
     */
    List<FavListBean.Fav> data = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Copy of the last reply's cart_count, forwarded in the "visible" MessageBean.
     */
    private int cart_count;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.goods_fragment_layout;
    }

    /**
     * Stays true until the first reply arrives. onResume reloads only when it is false and sets it
     * true first. So the first resume after setup is skipped, and a later resume cannot start a
     * second load while the flag is still true.
     */
    private boolean isLoding = true;
    @Override
    protected void setUpView() {
        // Registration lets updata receive MsgUrlBean events on the main thread.
        EventBus.getDefault().register(this);
        empty = (LinearLayout) LayoutInflater.from(getMContext()).inflate(R.layout.empty_layout, null);
        tips = empty.findViewById(R.id.tv_tips);
        tips.setText("NO DATA~");
        adapter = new GoodsAdapter(R.layout.goods_item_goods_layout, null);
        goodsRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 20 pixels on the left and right and 40 on the top and bottom of every cell.
                outRect.set(20, 40, 20, 40);
            }
        });
        goodsRcv.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        goodsRcv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the two view ids GoodsAdapter registered for child clicks.
                int id = view.getId();

                if (id == R.id.fav_ll_item) {
                    ARouter.getInstance().build("/mainActivity/GoodsDetail")
                            .withInt("cateId", data.get(position).id).navigation();

                } else if (id == R.id.goods_item_rl_delete) {
                    // Passes the id, not the position, so the later removal does not depend on
                    // where the item sits in the list.
                    delFav(data.get(position).id);

                }
            }
        });
    }
    @Override
    protected void setUpData() {
        getData();
    }
    private void getData() {
        // isLoding is read when the request is made, so a reload from onResume passes true.
        addSubscription(RequestClient.GetList(getMContext(), new NetSubscriber<BaseResultBean<FavListBean>>(getMContext(),isLoding) {
            @Override
            public void onResultNext(BaseResultBean<FavListBean> result) {
                isLoding = false;
                cart_count = result.data.cart_count;
                // Tagged "updateMainUrl". updata here reacts only to "updateColloUrl", so this
                // post does not trigger another load in this fragment.
                EventBus.getDefault().post(new MsgUrlBean(result.data.freight_icon,"updateMainUrl"));
                EventBus.getDefault().post(new MessageBean("visible", cart_count));
                // An empty list clears the adapter and shows the shared empty view instead of
                // rows.
                if (result.data.fav_list.size() > 0) {
                    data = result.data.fav_list;

                    adapter.setNewData(result.data.fav_list);
                }else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(empty);
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // unbinder is null if onCreateView never bound this fragment.
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refreshes when the fragment is shown again after being hidden.
            getData();
        }
    }

    private void delFav(int id) {
        addSubscription(RequestClient.AddFav(id, getMContext(), new NetSubscriber<BaseResultBean>(getMContext(),true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                // Removed by id: the position captured at click time may point elsewhere by now.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).id == id) {
                        data.remove(i);
                        break;
                    }
                }
                // Same rule as loading: the last deletion switches to the empty view.
                if (data.size()>0){
                    adapter.setNewData(data);
                }else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(empty);
                }
                // Shows the message text returned by the server.
                ToastUtils.toast(result.msg, getMContext());
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder keeps this binding; onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.main_iv_search)
    public void onViewClicked() {
        ARouter.getInstance().build("/mainActivity/Search").navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MsgUrlBean msg){
        // Any other tag, including the "updateMainUrl" this fragment posts, is ignored.
        if ("updateColloUrl".equals(msg.from)){
                getData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Example: at setup isLoding is true, so the first onResume is skipped. The first reply
        // sets it false, and the next onResume sets it true and reloads.
        if (!isLoding){
            isLoding = true;
            getData();
        }
    }
}
