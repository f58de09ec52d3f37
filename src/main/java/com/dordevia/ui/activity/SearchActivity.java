/*
 * Shows a two-column grid of goods found by a keyword search and lets the user open a good, add it
 * to the cart or toggle a favourite from each cell. The keyboard search action or a tap on the
 * search button calls search. Its result replaces goodsBeans and the adapter data, sets the cart
 * count and freight icon, and shows the left and right buttons. Item callbacks index into
 * goodsBeans by adapter position, so the two must stay in step. addCart and addFav update the
 * matching bean after the server replies, cart, favourite and header actions open login when no
 * user id is stored, and an EventBus message tagged "search" re-runs the current query.
 */
package com.dordevia.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library_base.base.BaseActivity;
import com.library_base.bean.MsgUrlBean;
import com.library_base.constans.Constans;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.library_base.utils.ToastUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.R2;
import com.dordevia.adapter.GoodsAdapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.ListBean;
import com.dordevia.ui.fragment.FreightFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mainActivity/Search")
public class SearchActivity extends BaseActivity {


    @BindView(R2.id.heard_title)
    TextView heardTitle;
    @BindView(R2.id.heard_back)
    LinearLayout heardBack;
    @BindView(R2.id.main_iv_search)
    ImageView mainIvSearch;
    @BindView(R2.id.main_rl_search)
    RelativeLayout mainRlSearch;
    @BindView(R2.id.main_rcv_search)
    RecyclerView mainRcvSearch;
    @BindView(R2.id.main_search)
    EditText search;
    @BindView(R2.id.main_rl_right)
    RelativeLayout rlRight;
    @BindView(R2.id.main_goods_tv_carCount)
    TextView tvCartNum;
    @BindView(R2.id.main_rl_left)
    RelativeLayout rlLeft;

    /**
     * Holds the beans of the last search result; item click handlers and the addCart and addFav
     * callbacks read and change it by adapter position. It starts empty, so nothing can be indexed
     * before the first search.
     */
    private List<ListBean.GoodsBean> goodsBeans=new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * Empty-state view inflated once in init and attached to the adapter whenever a search returns
     * no goods.
     */
    private LinearLayout empty;
    private TextView tips;
    @BindView(R2.id.iv_freight)
    ImageView ivFreigth;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_search_layout);
    }

    @Override
    protected void init() {

        //init Event
        EventBus.getDefault().register(this);

        // No parent is given, because the adapter hosts this view itself once it is set as the
        // empty view.
        empty= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.empty_layout,null);
        tips=empty.findViewById(R.id.tv_tips);
        tips.setText("NO DATA~");

        // Starts with no data; rows only arrive through setNewData in search and in the cart and
        // favourite callbacks.
        goodsAdapter=new GoodsAdapter(R.layout.main_goods_item_goods_layout,null);
        mainRcvSearch.setLayoutManager(new GridLayoutManager(this,2));
        mainRcvSearch.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 20 px left and right and 40 px top and bottom, so neighbouring
                // cells sit 40 px apart across and 80 px apart down.
                outRect.set(20,40,20,40);
            }
        });
        mainRcvSearch.setAdapter(goodsAdapter);
        // Child clicks are told apart by view id: the cell body opens the detail page, the cart
        // icon adds the good to the cart, and the like area toggles the favourite.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.main_goods_ll_item) {
                    //商品详情
                    ARouter.getInstance()
                            .build("/mainActivity/GoodsDetail")
                            .withInt("cateId",goodsBeans.get(position).id)
                            .navigation();
                } else if (id == R.id.goods_item_iv_buycar) {
                    // A missing or empty stored user id means no one is logged in, so the login
                    // route opens instead of a server call.
                    if(StrUtils.isEmpty(SPUtils.getInstance(SearchActivity.this).getString(Constans.USER_ID))){
                        //去登陆
                        ARouter.getInstance()
                                .build("/loginActivity/Login")
                                .withInt("index", -1)
                                .navigation();

                    }else {
                        addCart(goodsBeans.get(position).id,position);
                    }
                } else if (id == R.id.goods_item_rl_like) {
                    //是否关注
                    if(StrUtils.isEmpty(SPUtils.getInstance(SearchActivity.this).getString(Constans.USER_ID))){
                        //去登陆
                        ARouter.getInstance()
                                .build("/loginActivity/Login")
                                .withInt("index", -1)
                                .navigation();
                    }else {
                        // The current is_fav value is sent as the type, 1 when the good is already
                        // a favourite and 0 otherwise; addFav flips the local flag on success.
                        if(goodsBeans.get(position).is_fav==1){
                            addFav(goodsBeans.get(position).id,1,position);
                        }else {
                            addFav(goodsBeans.get(position).id,0,position);
                        }
                    }
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the editor's default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //do search new data
                    search(search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });


        mainRcvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling toward the top or a zero delta shows the cart and freight buttons, and
                // scrolling further down hides them; for example dy 12 hides both and dy -5 shows
                // them.
                if (dy<=0){
                    rlLeft.setVisibility(View.VISIBLE);
                    rlRight.setVisibility(View.VISIBLE);
                }else {
                    rlLeft.setVisibility(View.GONE);
                    rlRight.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound the views before init; this binds them again.
        ButterKnife.bind(this);

    }


    /**
     * The four clickable header views share this handler, which the binding class wires up; it
     * tells them apart by view id.
     */
    @OnClick({R2.id.heard_back, R2.id.main_rl_search, R2.id.main_rl_left, R2.id.main_rl_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.heard_back) {
            finish();
        } else if (id == R.id.main_rl_search) {
            search(search.getText().toString().trim());
        } else if (id == R.id.main_rl_left) {
            // Without a stored user id, both header buttons open login with index 3, while the
            // item buttons pass -1.
            if(StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))){
                //登陆页
                ARouter.getInstance()
                        .build("/loginActivity/Login")
                        .withInt("index", 3)
                        .navigation();
            }else{
                FreightFragment fragment = new FreightFragment();
                Bundle bundle=new Bundle();
                // The "from" argument "search" is the same tag updata checks, so a MsgUrlBean
                // carrying it re-runs the current query here.
                bundle.putString("from","search");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "freight");
            }
        } else if (id == R.id.main_rl_right) {
            if(StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))){
                //登陆页
                ARouter.getInstance()
                        .build("/loginActivity/Login")
                        .withInt("index", 3)
                        .navigation();
            }else {
                ARouter.getInstance()
                        .build("/mainActivity/Buycar")
                        .navigation();
            }
        }
    }


    /**
     * Sends the trimmed query text; an empty string is passed on unchanged, with no check here.
     */
    private void search(String keywords){
        addSubscription(RequestClient.Search(keywords,0, this, new NetSubscriber<BaseResultBean<ListBean>>(this,true) {
            @Override
            public void onResultNext(BaseResultBean<ListBean> bean) {

                // Fills the header from the response and shows again the two buttons that
                // scrolling may have hidden.
                ImageUtils.loadUrlImage(SearchActivity.this,bean.data.freight_icon,ivFreigth );
                rlRight.setVisibility(View.VISIBLE);
                rlLeft.setVisibility(View.VISIBLE);
                tvCartNum.setText(""+bean.data.cart_count);
                // goodsBeans is replaced even when the list is empty, which keeps it aligned with
                // the adapter positions the click handlers use.
                goodsBeans=bean.data.goods_list;
                if(bean.data.goods_list.size()>0){
                    goodsAdapter.setNewData(bean.data.goods_list);
                }else {
                    // Clearing with null before setting the empty view makes the adapter show the
                    // empty layout instead of rows left from an earlier query.
                    goodsAdapter.setNewData(null);
                    goodsAdapter.setEmptyView(empty);
                }
            }
        }));
    }

    /**
     * 添加购物车
     */
    private void addCart(int goodsId,final int position){
        addSubscription(RequestClient.AddCart(goodsId, this, new NetSubscriber<BaseResultBean>(this,true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                // Marks the bean as in the cart and sets the same list again so the adapter
                // redraws the cell.
                goodsBeans.get(position).is_cart=1;
                goodsAdapter.setNewData(goodsBeans);

                // Adds one to the shown count instead of fetching it again; for example "3"
                // becomes "4". The text holds the cart_count written by search, since there are
                // items to tap only after a search.
                tvCartNum.setText(""+(Integer.parseInt(tvCartNum.getText().toString().trim())+1));
                ToastUtils.toast(bean.msg, SearchActivity.this);
            }
        }));

    }

    /**
     * 添加关注
     */
    private void addFav(int goodsId, final int types, final int position){
        addSubscription(RequestClient.AddFav(goodsId, types, this, new NetSubscriber<BaseResultBean>(this,true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                // The string event "updataFav" is posted for other subscribers before the local
                // flag is flipped.
                EventBus.getDefault().post("updataFav");
                // types is the state before the call: 1 means the good was a favourite and becomes
                // 0, and any other value becomes 1.
                if(types==1){
                    goodsBeans.get(position).is_fav=0;
                }else {
                    goodsBeans.get(position).is_fav=1;
                }

                goodsAdapter.setNewData(goodsBeans);
                ToastUtils.toast(bean.msg, SearchActivity.this);
            }
        }));
    }

    /**
     * Delivered on the main thread; only messages whose from equals "search" trigger a reload,
     * using the text currently in the search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MsgUrlBean bean){
        if("search".equals(bean.from)){
            search(search.getText().toString().trim());
        }

    }

}
