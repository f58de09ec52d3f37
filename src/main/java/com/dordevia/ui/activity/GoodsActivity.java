/*
 * Shows a paged, two-column product grid with a horizontal strip of sibling categories, a cart
 * badge and a bottom tab bar. Filter fields come from the route via injection in init, and every
 * getData call sends all of them with the current page index and sort id. Page one replaces the
 * lists and header, and later pages append. The filter, sort and freight dialogs answer through
 * EventBus events that change the fields, reset index to 1 and reload. goodsBeans backs the grid,
 * and the cart and favourite callbacks edit it in place by position before pushing it back into
 * the adapter.
 */
package com.dordevia.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.library_base.base.BaseActivity;
import com.library_base.bean.MessageBean;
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
import com.dordevia.adapter.GoodsTitleAdapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.ChoseMsgBean;
import com.dordevia.bean.ListBean;
import com.dordevia.bean.OptionsBean;
import com.dordevia.bean.SortBean;
import com.dordevia.bean.SortingBean;
import com.dordevia.ui.fragment.FreightFragment;
import com.dordevia.ui.fragment.OptionsFragment;
import com.dordevia.ui.fragment.PreparationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A tap on the category strip routes to this same path again, so a new instance of this screen
 * opens over the current one.
 */
@Route(path = "/mainActivity/Goods")
public class GoodsActivity extends BaseActivity {
    /**
     * Sent as the first list filter; updata replaces it from ChoseMsgBean.category, and
     * PreparationFragment receives it under "cate_id".
     */
    @Autowired(name = "cateId")
    int cateId;
    @Autowired(name = "retailStart")
    int f_start_price;
    @Autowired(name = "retailEnd")
    int f_end_price;
    @Autowired(name = "wholesaleStart")
    int w_start_price;
    @Autowired(name = "wholesaleEnd")
    int w_end_price;
    @BindView(R2.id.heard_title)
    TextView heardTitle;
    @BindView(R2.id.rcv_title)
    RecyclerView mainRcvTitle;
    @BindView(R2.id.rcv_goods)
    RecyclerView mainRcvGoods;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This and the other string filters are null when the route omitted them, and they are passed
     * on unchanged to the request and to the next route.
     */
    @Autowired(desc = "0", name = "age")
    String age_id;
    @Autowired(desc = "0", name = "gender")
    String gender_id;
    @BindView(R2.id.heard_options)
    TextView heardOptions;
    @Autowired(name = "typeId") //可能为空
    String typeId;
    @Autowired(desc = "0", name = "season_id")
    String season_id;
    @Autowired(desc = "0", name = "color_id")
    String color_id;
    @Autowired(desc = "0", name = "occasion_id")
    String occasion_id;
    @Autowired(desc = "0", name = "sleeves_id")
    String sleeves_id;
    @Autowired(desc = "0", name = "pattern_id")
    String pattern_id;
    @Autowired(desc = "0", name = "fit_id")
    String fit_id;
    @Autowired(desc = "0", name = "fabric_id")
    String fabric_id;
    @Autowired(desc = "0", name = "material_id")
    String material_id;
    /**
     * The category picked from the title strip; updata never changes it, so it stays fixed for the
     * life of this screen.
     */
    @Autowired(name = "cat_id")
    public int  catId;
    /**
     * Inflated once in init and set as the grid's empty view when page one has no goods.
     */
    private LinearLayout empty;
    /**
     * Set to 1 by onResume, updata, options and updataIcon to reload; raised by load more and
     * lowered again when that later page fails.
     */
    private int index = 1;//请求页数
    private GoodsTitleAdapter titleAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Passed to the NetSubscriber of each list request. Any arriving page sets it to false, and so
     * does load more, which arms the reload in onResume.
     */
    private boolean isShow = true;
    /**
     * Replaced by each page-one response; the title strip's click handler reads ids from it by
     * position.
     */
    private List<ListBean.CateBean> cateBeans = new ArrayList<>();
    /**
     * Page one sets this to the response list and hands that same object to the adapter, and later
     * pages append to it. The cart and favourite handlers index it by the clicked position.
     */
    private List<ListBean.GoodsBean> goodsBeans = new ArrayList<>();
    @BindView(R2.id.ll_bar)
    LinearLayout llBar;
    @BindView(R2.id.ll_tab_one)
    LinearLayout llTabOne;
    @BindView(R2.id.ll_tab_two)
    RelativeLayout llTabTwo;
    @BindView(R2.id.ll_tab_three)
    LinearLayout llTabThree;
    @BindView(R2.id.ll_tab_four)
    LinearLayout llTabFour;
    @BindView(R2.id.ll_tab_five)
    LinearLayout llTabFive;
    @BindView(R2.id.cart_count)
    TextView cartCount;
    @BindView(R2.id.count)
    TextView count;
    /**
     * Taken from page one and raised by one after each successful addCart, with no refetch; it is
     * broadcast in every "visible" MessageBean.
     */
    private int cartCountNum=0;
    @BindView(R2.id.iv_freight)
    ImageView ivFreight;
    private TextView tips;
    @BindView(R2.id.iv_tab_one)
    ImageView ivTabOne;
    @BindView(R2.id.iv_tab_two)
    ImageView ivTabTwo;
    @BindView(R2.id.iv_tab_three)
    ImageView ivTabThree;
    @BindView(R2.id.iv_tab_four)
    ImageView ivTabFour;
    @BindView(R2.id.iv_tab_five)
    ImageView ivTabFive;
    @BindView(R2.id.appbarlayout)
    AppBarLayout barLayout;
    @BindView(R2.id.main_rl_left)
    RelativeLayout mainRlLeft;
    @BindView(R2.id.main_rl_right)
    RelativeLayout mainRlRight;
    /**
     * Sort id sent with every list request; only an OptionsBean event changes it, and getSort does
     * not.
     */
    private int sorting = 2;
    /**
     * Filled by getSort; the sort dialog opens only once this is non-empty.
     */
    public List<SortBean> sortingData = new ArrayList<>();
    /**
     * Added as the grid's header view; its text view shows the response's total_text.
     */
    private LinearLayout heardItems;//排序上面那个Items
    private TextView items;
    @BindView(R2.id.heard_back)
    LinearLayout heardBack;
    @BindView(R2.id.rl_head)
    LinearLayout rlHead;
    private  Bundle bundle;
    @BindView(R2.id.main_iv_search)
    ImageView mainIvSearch;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_goods_layout);
    }

    /**
     * Registers for events, injects route values, builds both lists and the pager, then makes the
     * first list and sort requests.
     */
    @Override
    protected void init() {
        // Needed for updata, options and updataIcon to receive their events.
        EventBus.getDefault().register(this);
        // Must run before getData at the end of init, because the request reads the injected
        // filter fields.
        ARouter.getInstance().inject(this);
        // Both layouts are inflated with no parent, because the adapter takes them as empty and
        // header views rather than as part of the screen layout.
        empty = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        heardItems = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.items_layout, null);
        tips = empty.findViewById(R.id.tv_tips);
        items = heardItems.findViewById(R.id.main_tv_items);
        tips.setText("NO DATA~");
        heardTitle.setText("");
        // Both adapters start with no data; page one of getData fills them.
        titleAdapter = new GoodsTitleAdapter(R.layout.main_item_goods_title_layout, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainRcvTitle.setLayoutManager(linearLayoutManager);
        mainRcvTitle.setAdapter(titleAdapter);
        goodsAdapter = new GoodsAdapter(R.layout.main_goods_item_goods_layout, null);
        mainRcvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        mainRcvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every grid item gets 20 px on the left and right and 40 px below, as raw pixels
                // rather than dp.
                outRect.set(20, 0, 20, 40);
            }
        });
        mainRcvGoods.setAdapter(goodsAdapter);
        mainRcvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("scorll", dy + "");
                // Any upward content scroll (dy > 0) hides the tab bar and both floating buttons;
                // a downward scroll or dy of 0 shows them again.
                if (dy <= 0) {
                    llBar.setVisibility(View.VISIBLE);
                    mainRlRight.setVisibility(View.VISIBLE);
                    mainRlLeft.setVisibility(View.VISIBLE);
                } else {
                    llBar.setVisibility(View.GONE);
                    mainRlRight.setVisibility(View.GONE);
                    mainRlLeft.setVisibility(View.GONE);
                }
            }
        });
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this screen that keeps every current filter but swaps
                // cat_id for the tapped category's id; cateId goes through unchanged.
                ARouter.getInstance().build("/mainActivity/Goods")
                        .withInt("cateId", cateId)
                        .withInt("cat_id", cateBeans.get(position).id)
                        .withInt("retailStart", f_start_price)
                        .withInt("retailEnd", f_end_price)
                        .withInt("wholesaleStart", w_start_price)
                        .withInt("wholesaleEnd", w_end_price)
                        .withString("age", age_id)
                        .withString("gender", gender_id)
                        .withString("typeId", typeId)
                        .withString("season_id", season_id)
                        .withString("color_id", color_id)
                        .withString("occasion_id", occasion_id)
                        .withString("sleeves_id", sleeves_id)
                        .withString("pattern_id", pattern_id)
                        .withString("fit_id", fit_id)
                        .withString("fabric_id", fabric_id)
                        .withString("material_id", material_id)
                        .navigation();
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child view in a product cell routes to a different action by its view id.
                int id = view.getId();
                if (id == R.id.main_goods_ll_item) {
                    // The product id goes out under the "cateId" key, which the detail route
                    // reads.
                    ARouter.getInstance().build("/mainActivity/GoodsDetail")
                            .withInt("cateId", goodsBeans.get(position).id)
                            .navigation();
                } else if (id == R.id.rl_buycart) {
                    // An empty stored USER_ID counts as logged out, and the login route gets index
                    // -1.
                    if (StrUtils.isEmpty(SPUtils.getInstance(GoodsActivity.this).getString(Constans.USER_ID))) {
                        ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
                    } else {
                        addCart(goodsBeans.get(position).id, position);
                    }
                } else if (id == R.id.goods_item_rl_like) {
                    if (StrUtils.isEmpty(SPUtils.getInstance(GoodsActivity.this).getString(Constans.USER_ID))) {
                        ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
                    } else {
                        // The type sent equals the current is_fav value (1 or 0), and addFav flips
                        // the flag once the request succeeds.
                        if (goodsBeans.get(position).is_fav == 1) {
                            addFav(goodsBeans.get(position).id, 1, position);
                        } else {
                            addFav(goodsBeans.get(position).id, 0, position);
                        }
                    }
                }
            }
        });
        /*下拉刷新*/
        refreshLayout.setEnableRefresh(false);//去除下拉刷新
        refreshLayout.setEnableLoadMore(true);//启用上拉加载
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setFooterTriggerRate(0.5f);//上拉触发比率
        refreshLayout.setEnableAutoLoadMore(true);//启用自动加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request; a failed request steps it back.
                index++;
                // Clearing isShow here passes false to the NetSubscriber for the next page
                // request.
                isShow = false;
                getData();
            }
        });
        // Added before any data arrives so the count text stays above the first row.
        goodsAdapter.addHeaderView(heardItems);
        // The list and sort requests go out together, and neither waits for the other.
        getData();
        getSort();
    }

    /**
     * Every call resends the full filter state; page one replaces the list and later pages append.
     * A later page that arrives after a reload has sent index back is dropped.
     */
    private void getData() {
        // Captured so the callbacks can compare this request's page with whatever index has become
        // by the time the response arrives.
        final int page = index;
        addSubscription(RequestClient.GetList(cateId, catId, age_id, gender_id,
                f_start_price, f_end_price, w_start_price, w_end_price,
                typeId,
                season_id, color_id, occasion_id, sleeves_id,
                pattern_id, fit_id, fabric_id, material_id, sorting,
                index,this, new NetSubscriber<BaseResultBean<ListBean>>(GoodsActivity.this,isShow) {
                    @Override
                    public void onResultNext(BaseResultBean<ListBean> bean) {
                        // Example: pages up to 3 are loaded (index 3), onResume resets index to 1,
                        // and then the page-3 response lands. Because 3 > 1 it is ignored, and
                        // only the footer spinner is stopped.
                        if (page > index) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        isShow=false;
                        // Page one resets everything, including the no-more-data state, so paging
                        // works again after an earlier end.
                        if (page == 1) {
                            refreshLayout.setNoMoreData(false);
                            ImageUtils.loadUrlImage(GoodsActivity.this,bean.data.freight_icon,ivFreight);
                            items.setText(bean.data.total_text);
                            cateBeans = bean.data.cate_list;
                            goodsBeans = bean.data.goods_list;
                            cartCountNum=bean.data.cart_count;
                            // Broadcasts the fresh cart count to other listeners with the
                            // "visible" tag.
                            EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
                            // Both lists jump back to the start, because their content has just
                            // been replaced.
                            mainRcvGoods.scrollToPosition(0);
                            mainRcvTitle.scrollToPosition(0);
                            heardTitle.setText(bean.data.title);
                            titleAdapter.setNewData(bean.data.cate_list);
                            // The badge only shows for a count above zero, and it stays in the
                            // layout while hidden.
                            if (cartCountNum > 0) {
                                cartCount.setVisibility(View.VISIBLE);
                                cartCount.setText("" + bean.data.cart_count);
                            } else {
                                cartCount.setVisibility(View.INVISIBLE);
                            }
                            if (bean.data.goods_list.size() > 0) {
                                goodsAdapter.setNewData(bean.data.goods_list);
                            } else {
                                // An empty page one clears the grid and shows the "NO DATA~" view;
                                // goodsBeans has already become that empty list.
                                goodsAdapter.setNewData(null);
                                goodsAdapter.setEmptyView(empty);
                            }
                        } else {
                            //加载更多
                            if (bean.data.goods_list.size() > 0) {
                                // Appends to the same list object that page one gave the adapter,
                                // then pushes it back in to refresh the grid.
                                goodsBeans.addAll(bean.data.goods_list);
                                goodsAdapter.setNewData(goodsBeans);
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty later page ends paging; index keeps that page's number
                                // until the next reset.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed later page that is still the newest one rolls back.
                        // Example: page 3 fails while index is 3, index returns to 2, and the next
                        // load more asks for page 3 again. A failed page one leaves index alone.
                        if (page > 1 && page == index) {
                            index--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                }));
    }

    /**
     * One handler for the header, the floating buttons, the five tabs and the freight button, told
     * apart by view id.
     */
    @OnClick({R2.id.heard_back,R2.id.llheard_options,R2.id.main_iv_search,R2.id.main_rl_left,R2.id.main_rl_right,R2.id.ll_tab_one, R2.id.ll_tab_two, R2.id.ll_tab_three, R2.id.ll_tab_four, R2.id.ll_tab_five, R2.id.rl_freight})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.heard_back) {
            finish();
            //排序
        }else if(id == R.id.llheard_options){
            // Does nothing until getSort has delivered options; the dialog's choice comes back as
            // an OptionsBean to options.
            if(sortingData.size()>0){
                OptionsFragment fragment = new OptionsFragment();
                bundle = new Bundle();
                bundle.putParcelableArrayList("data", (ArrayList<SortBean>) sortingData);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "options");
            }
            //搜索
        }else if(id == R.id.main_iv_search){
            ARouter.getInstance().build("/mainActivity/Search").navigation();
        }else if (id == R.id.main_rl_left) {//Preparation准备调整筛选
            // The bundle carries the category ids and string filters but none of the four price
            // bounds.
            PreparationFragment fragment = new PreparationFragment();
            bundle=new Bundle();
            bundle.putInt("cat_id",catId);
            bundle.putInt("cate_id",cateId);
            bundle.putString("age",age_id);
            bundle.putString("gender",gender_id);
            bundle.putString("typeId",typeId);
            bundle.putString("season_id", season_id);
            bundle.putString("color_id", color_id);
            bundle.putString("occasion_id", occasion_id);
            bundle.putString("sleeves_id", sleeves_id);
            bundle.putString("pattern_id", pattern_id);
            bundle.putString("fit_id", fit_id);
            bundle.putString("fabric_id", fabric_id);
            bundle.putString("material_id", material_id);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "preparation");
        } else if (id == R.id.main_rl_right) {//跳转到购物车
            // Logged-out users go to login with index -1 instead of the cart.
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
            } else {
                ARouter.getInstance().build("/mainActivity/Buycar").navigation();
            }
        } else if (id == R.id.ll_tab_one) {//Tab家
            // Each tab posts the current cart count, then opens Main at tab index 0 to 4.
            EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
            ARouter.getInstance().build("/mainActivity/Main").withInt("index", 0).navigation();
        } else if (id == R.id.ll_tab_two) {//Tab分类
            EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
            ARouter.getInstance().build("/mainActivity/Main").withInt("index", 1).navigation();
        } else if (id == R.id.ll_tab_three) {//Tab购物车（直接去Main）
            EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
            ARouter.getInstance().build("/mainActivity/Main").withInt("index", 2).navigation();
        } else if (id == R.id.ll_tab_four) {//Tab收藏
            EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
            ARouter.getInstance().build("/mainActivity/Main").withInt("index", 3).navigation();
        } else if (id == R.id.ll_tab_five) {//Tab个人中心
            EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
            ARouter.getInstance().build("/mainActivity/Main").withInt("index", 4).navigation();
        } else if (id == R.id.rl_freight) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                // For the freight button, the login route gets index 3, not -1.
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
            } else {
                // The "from" value set below is the one updataIcon checks before it reloads page
                // one. This local bundle shadows the bundle field.
                isShow = true;
                FreightFragment fragment = new FreightFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "updateGoodsUrl");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "freight");
            }
        }
    }

    /**
     * Once the server accepts the item, it is marked in-cart and the badge count goes up by one
     * locally instead of being reloaded.
     */
    private void addCart(int goods_id, int position) {//加入购物车
        addSubscription(RequestClient.AddCart(goods_id, this, new NetSubscriber<BaseResultBean>(GoodsActivity.this, true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                ToastUtils.toast(bean.msg, GoodsActivity.this);
                goodsBeans.get(position).is_cart = 1;
                goodsAdapter.setNewData(goodsBeans);
                cartCount.setVisibility(View.VISIBLE);
                cartCountNum=cartCountNum+1;
                EventBus.getDefault().post(new MessageBean("visible",cartCountNum));
                cartCount.setText(""+cartCountNum);
            }
        }));
    }

    /**
     * type holds the item's favourite state before the tap; success stores the opposite state and
     * redraws the grid.
     */
    private void addFav(int goods_id, int type, int position) {//收藏或取消收藏
        addSubscription(RequestClient.AddFav(goods_id, type, this, new NetSubscriber<BaseResultBean>(GoodsActivity.this, true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                if (type == 1) {
                    goodsBeans.get(position).is_fav = 0;
                } else {
                    goodsBeans.get(position).is_fav = 1;
                }
                goodsAdapter.setNewData(goodsBeans);
                ToastUtils.toast(bean.msg, GoodsActivity.this);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A loaded page clears isShow, so coming back to the screen reloads from page one.
        if (!isShow) {//返回页面时重新加载数据
            // On the first resume isShow is still true from its initializer, so the request made
            // in init is not repeated.
            isShow = true;
            index = 1;
            getData();
        }
    }

    /**
     * Replaces every filter except catId and the sort id, then reloads page one. Integer.parseInt
     * throws NumberFormatException if category is null or not a whole number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(ChoseMsgBean bean) {
        age_id = bean.age;
        gender_id = bean.gender;
        cateId = Integer.parseInt(bean.category);
        typeId = bean.typeId;
        f_start_price = bean.retailStart;
        f_end_price = bean.retailEnd;
        w_start_price = bean.wholesaleStart;
        w_end_price = bean.wholesaleEnd;
        season_id = bean.season_id;
        color_id = bean.color_id;
        occasion_id = bean.occasion_id;
        sleeves_id = bean.sleeves_id;
        pattern_id = bean.pattern_id;
        fit_id = bean.fit_id;
        fabric_id = bean.fabric_id;
        material_id = bean.material_id;
        index = 1;
        getData();
    }
    /**
     * Stores the chosen sort id, shows its name in the header, and reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void options(OptionsBean bean) {
        sorting =bean.id;
        heardOptions.setText(bean.name);
        index = 1;
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataIcon(MsgUrlBean msgBean) {
        // Only the freight dialog opened from this screen tags its event this way; it reloads
        // from page one.
        if ("updateGoodsUrl".equals(msgBean.from)) {
            index = 1;
            getData();
        }
    }
    /**
     * Shows the title of each option flagged is_default; if several are flagged, the last one
     * wins. The sort id sent with requests stays unchanged until an OptionsBean arrives.
     */
    private void getSort() {
        addSubscription(RequestClient.GetSorting(this, new NetSubscriber<BaseResultBean<SortingBean>>(GoodsActivity.this) {
            @Override
            public void onResultNext(BaseResultBean<SortingBean> bean) {
                sortingData = bean.data.sorting;
                for(int i=0;i<sortingData.size();i++){
                    if(sortingData.get(i).is_default==1){
                        heardOptions.setText(sortingData.get(i).title);
                    }
                }
            }
        }));
    }
}
