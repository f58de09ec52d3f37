/*
 * Shows one product's detail screen. ARouter injects the product id into cateId, and init then
 * wires the header fade, the horizontal recommendation list and its clicks before calling
 * getDetails. The response is stored in bean, is_fav, imgUrl and cart_count, and fillView pushes
 * it into the bound views. Later taps on favourite, size, cart and recommendation read those
 * fields, so they act on whatever the last response set. The isShow flag links the fetches:
 * onResume refetches only after a response has cleared it, and a MsgUrlBean whose from is
 * "details" also refetches. Actions that need an account first check the stored user id and send
 * an empty one to the login route.
 */
package com.dordevia.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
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
import com.library_base.wedget.MyWebView;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.R2;
import com.dordevia.adapter.GoodsAdapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.GoodsDetailsBean;
import com.dordevia.ui.fragment.FreightFragment;
import com.dordevia.ui.fragment.SizeDialogFragment;
import com.dordevia.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.Arrays;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The recommendation click navigates to this same path, so tapping a recommended item opens a new
 * instance of this screen for that item.
 */
@Route(path = "/mainActivity/GoodsDetail")
public class GoodsDetailActvity extends BaseActivity {
    /**
     * Filled by ARouter from the "cateId" extra; it stays 0 when the extra is absent and is the
     * goods id sent for details, favourite and cart requests.
     */
    @Autowired
    int cateId;
    @BindView(R2.id.main_goods_tv_name)
    TextView mainGoodsTvName;
    @BindView(R2.id.tv_sku)
    TextView tvSku;
    @BindView(R2.id.main_goods_tv_start_price)
    TextView mainGoodsTvStartPrice;
    @BindView(R2.id.main_goods_tv_end_price)
    TextView mainGoodsTvEndPrice;
    @BindView(R2.id.iv_freight)
    ImageView ivFreight;
    @BindView(R2.id.main_goods_ll02)
    LinearLayout mainGoodsLl02;
    @BindView(R2.id.main_rcv_like)
    RecyclerView mainRcvLike;
    @BindView(R2.id.main_goods_tv_type1)
    TextView mainGoodsTvType1;
    @BindView(R2.id.main_goods_tv_pirce1)
    TextView mainGoodsTvPirce1;
    @BindView(R2.id.line_01)
    ImageView line01;
    @BindView(R2.id.maingoods_tv_01)
    TextView maingoodsTv01;
    @BindView(R2.id.main_goods_tv_type2)
    TextView mainGoodsTvType2;
    @BindView(R2.id.main_goods_tv_pirce2)
    TextView mainGoodsTvPirce2;
    @BindView(R2.id.line_02)
    ImageView line02;
    @BindView(R2.id.maingoods_tv_02)
    TextView maingoodsTv02;
    @BindView(R2.id.main_goods_tv_type3)
    TextView mainGoodsTvType3;
    @BindView(R2.id.main_goods_tv_pirce3)
    TextView mainGoodsTvPirce3;
    @BindView(R2.id.line_03)
    ImageView line03;
    @BindView(R2.id.main_goods_ll01)
    LinearLayout mainGoodsLl01;
    @BindView(R2.id.fav)
    ImageView fav;
    @BindView(R2.id.main_goods_tv_addCar)
    TextView mainGoodsTvAddCar;
    @BindView(R2.id.main_goods_ll03)
    LinearLayout mainGoodsLl03;
    @BindView(R2.id.line_04)
    ImageView line04;
    @BindView(R2.id.main_goods_banner)
    Banner mainGoodsBanner;
    @BindView(R2.id.maingoods_tv_show)
    TextView tvShow;
    @BindView(R2.id.webView)
    MyWebView webView;
    @BindView(R2.id.arrt_title)
    TextView arrtTitle;
    @BindView(R2.id.arrt_content)
    TextView arrtContent;
    @BindView(R2.id.main_goods_tv_count)
    TextView mainGoodsTvCount;
    @BindView(R2.id.main_rl_share)
    RelativeLayout mainRlShare;
    @BindView(R2.id.main_rl_state)
    RelativeLayout mainRlState;
    @BindView(R2.id.heard_back)
    RelativeLayout heardBack;
    @BindView(R2.id.heard_title)
    TextView heardTitle;
    @BindView(R2.id.iv_size)
    ImageView ivSize;
    @BindView(R2.id.ll_heard)
    LinearLayout llHeard;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.main_rl_left)
    RelativeLayout rlLeft;
    /**
     * True until a details response arrives, and passed to NetSubscriber with each fetch; onResume
     * uses a false value as its cue to refresh.
     */
    private boolean isShow = true;
    private GoodsAdapter adapter;
    /**
     * Seeded from each details response, then raised locally by one after every successful
     * add-to-cart instead of refetching.
     */
    private int cart_count = 0;
    /**
     * 0 hides the description web view and any other value shows it; seeded by fillView and
     * flipped by the show/hide tap.
     */
    private int detalsIsShow = 0;
    /**
     * Null until the first response arrives; the recommendation clicks and the list branch of
     * addFav index into its recommond_list.
     */
    GoodsDetailsBean bean;
    /**
     * 1 means the product is currently a favourite, which decides whether the favourite tap sends
     * types 1 or 0.
     */
    private int is_fav;

    /**
     * The sizes value of the last response, handed to the size dialog as "url"; it is null until a
     * response arrives.
     */
    private String imgUrl;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Called for each view the inflater creates, so AutoSize's global density adaptation is
        // reapplied before default view creation.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_goodsdetail_layout);
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the M requirement on init.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void init() {
        // Registers for MsgUrlBean events; BaseActivity.onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The header starts fully transparent over the banner; mutate keeps the alpha change from
        // reaching other users of the same drawable.
        llHeard.getBackground().mutate().setAlpha(0);
        // Must run before getDetails, because the request uses the injected cateId.
        ARouter.getInstance().inject(this);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is banner height minus header height: with a 600px banner and a
                // 120px header, scrollY 481 makes the header opaque and titled, and 479 clears it.
                // At exactly 480 neither strict test matches, so the header keeps its state.
                if (scrollY > (mainGoodsBanner.getMeasuredHeight() - llHeard.getMeasuredHeight())) {
                    llHeard.getBackground().mutate().setAlpha(255);
                    heardTitle.setText(mainGoodsTvName.getText().toString().trim());
                }
                if (scrollY < (mainGoodsBanner.getMeasuredHeight() - llHeard.getMeasuredHeight())) {
                    heardTitle.setText("");
                    llHeard.getBackground().mutate().setAlpha(0);
                }
            }
        });
        // The list starts empty; fillView later supplies the response's recommond_list.
        adapter = new GoodsAdapter(R.layout.main_like_item_goods_layout, null);
        adapter.setType(1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainRcvLike.setLayoutManager(manager);
        mainRcvLike.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 20px gap to the right of every item in the horizontal row.
                outRect.set(0, 0, 20, 0);
            }
        });
        mainRcvLike.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Tapping the item body opens another detail screen for that recommended product's
                // id.
                if (id == R.id.main_goods_ll_item) {
                    ARouter.getInstance().build("/mainActivity/GoodsDetail")
                            .withInt("cateId", bean.recommond_list.get(position).id).navigation();
                } else if (id == R.id.goods_item_rl_like) {
                    if (StrUtils.isEmpty(SPUtils.getInstance(GoodsDetailActvity.this).getString(Constans.USER_ID))) {
                        ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
                    } else {
                        // A favourited item sends types 1 and any other sends 0; from 1 tells
                        // addFav to update list entry position rather than the main product.
                        if (bean.recommond_list.get(position).is_fav == 1) {
                            addFav(bean.recommond_list.get(position).id, 1, 1, position);
                        } else {
                            addFav(bean.recommond_list.get(position).id, 0, 1, position);
                        }
                    }
                }
            }
        });
        getDetails();
    }

    private void getDetails() {
        addSubscription(RequestClient.GetDetails(cateId, this, new NetSubscriber<BaseResultBean<GoodsDetailsBean>>(this, isShow) {
            @Override
            public void onResultNext(BaseResultBean<GoodsDetailsBean> bean) {
                // Clearing the flag after a response lets the next onResume trigger a refresh.
                isShow = false;
                GoodsDetailActvity.this.bean = bean.data;
                // The freight icon is loaded here from the raw response rather than in fillView.
                ImageUtils.loadUrlImage(GoodsDetailActvity.this,bean.data.freight_icon,ivFreight);
                imgUrl = bean.data.sizes;
                is_fav = GoodsDetailActvity.this.bean.is_fav;
                fillView(bean.data);
            }
        }));
    }

    private void fillView(GoodsDetailsBean bean) {
        detalsIsShow = bean.show_details;
        // When show_available is 0, both rows are hidden and the size row's enabled state is left
        // as it was; otherwise show_sizes decides whether the size row is tappable and its icon
        // shown.
        if (bean.show_available == 0) {
            mainGoodsLl02.setVisibility(View.GONE);
            mainGoodsLl03.setVisibility(View.GONE);
        } else {
            if (bean.show_sizes == 0) {
                ivSize.setVisibility(View.GONE);
                mainGoodsLl02.setEnabled(false);
            } else {
                mainGoodsLl02.setEnabled(true);
                ivSize.setVisibility(View.VISIBLE);
            }
        }
        // Sets the initial description state; later the show/hide tap flips it through
        // detalsIsShow.
        if (bean.show_details==0){
            tvShow.setText("+");
            webView.setVisibility(View.GONE);
        }else {
            tvShow.setText("-");
            webView.setVisibility(View.VISIBLE);
        }
        arrtTitle.setText(bean.attr_txt_title);
        // Together with horizontal scrolling, this lets long attribute lines scroll inside the
        // text view instead of wrapping.
        arrtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        arrtContent.setHorizontallyScrolling(true);
        arrtContent.setText(bean.attr_txt_content);
        mainGoodsBanner.setImageLoader(new GlideImageLoader());
        // thumbs holds comma-separated image URLs, so "a.jpg,b.jpg" gives the banner two pages.
        mainGoodsBanner.setImages(Arrays.asList(bean.thumbs.split(",")));
        mainGoodsBanner.start();
        cart_count = bean.cart_count;
        // The count badge is shown only for a positive count, e.g. 3 shows "3" and 0 hides it.
        if (bean.cart_count > 0) {
            mainGoodsTvCount.setVisibility(View.VISIBLE);
            mainGoodsTvCount.setText(bean.cart_count + "");
        } else {
            mainGoodsTvCount.setVisibility(View.GONE);
        }
        if (bean.is_fav == 1) {
            fav.setBackgroundResource(R.drawable.icon_on);
        } else {
            fav.setBackgroundResource(R.drawable.icon_off);
        }
        mainGoodsTvName.setText(bean.pro_name);
        mainGoodsTvStartPrice.setText(bean.market_price);
        tvSku.setText(bean.sku_title);
        // Indexes 0 to 2 each fill a fixed tier row, so price must hold at least three entries.
        mainGoodsTvType1.setText(bean.price.get(0).qty);
        mainGoodsTvPirce1.setText(bean.price.get(0).price);
        mainGoodsTvType2.setText(bean.price.get(1).qty);
        mainGoodsTvPirce2.setText(bean.price.get(1).price);
        mainGoodsTvType3.setText(bean.price.get(2).qty);
        mainGoodsTvPirce3.setText(bean.price.get(2).price);
        adapter.setNewData(bean.recommond_list);
        setWebView(bean.details);
    }

    /**
     * One handler serves eight views and branches on the clicked view's id.
     */
    @OnClick({R2.id.heard_back, R2.id.main_rl_share, R2.id.main_rl_state, R2.id.main_goods_tv_addCar, R2.id.main_goods_toBuycart, R2.id.main_goods_ll02,R2.id.maingoods_tv_show,R2.id.main_rl_left})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.heard_back) {
            finish();
        } else if (id == R.id.main_goods_toBuycart) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
            } else {
                ARouter.getInstance().build("/mainActivity/Buycar").withInt("index", -1).navigation();
            }
        } else if (id == R.id.main_rl_share) {
            // sharing has no action
        } else if (id == R.id.main_rl_state) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
            } else {
                // from 0 targets the main product, so the position argument is not read; types
                // mirrors is_fav as in the list case.
                if (is_fav == 1) {
                    addFav(cateId, 1, 0, 0);
                } else {
                    addFav(cateId, 0, 0, 0);
                }
            }
        } else if (id == R.id.main_goods_tv_addCar) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))) {
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", -1).navigation();
            } else {
                addCart(cateId);
            }
        } else if (id == R.id.main_goods_ll02) {
            // The dialog receives imgUrl as "url", which is null if no details response has
            // arrived yet.
            SizeDialogFragment fragment=new SizeDialogFragment();
            Bundle bundle=new Bundle();
            bundle.putString("url",imgUrl);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(),"size");
        } else if (id == R.id.maingoods_tv_show) {
            // Each tap flips detalsIsShow and keeps the +/- label in step with the web view's
            // visibility.
            if (detalsIsShow == 0) {
                detalsIsShow = 1;
                tvShow.setText("-");
                webView.setVisibility(View.VISIBLE);
            } else {
                detalsIsShow = 0;
                tvShow.setText("+");
                webView.setVisibility(View.GONE);
            }
        } else if (id == R.id.main_rl_left) {
            if (StrUtils.isEmpty(SPUtils.getInstance(this).getString(Constans.USER_ID))){
                // Unlike the other login redirects, this one passes index 3.
                ARouter.getInstance().build("/loginActivity/Login").withInt("index", 3).navigation();
            }else {
                // With isShow true again, a later getDetails (such as one started by a "details"
                // MsgUrlBean) passes true to NetSubscriber, and onResume starts no fetch of its
                // own until a response clears the flag.
                isShow = true;
                FreightFragment freightFragment=new FreightFragment();
                Bundle bundle=new Bundle();
                bundle.putString("from","details");
                freightFragment.setArguments(bundle);
                freightFragment.show(getSupportFragmentManager(),"freight");
            }
        }

    }


    /**
     * Adds one unit of the goods to the cart, then updates the local badge, posts the new count on
     * EventBus and shows the server's message.
     */
    private void addCart(int goodsId) {
        addSubscription(RequestClient.AddCart(goodsId, this, new NetSubscriber<BaseResultBean>(this, true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                // The count is raised locally rather than reread, e.g. 2 becomes 3 and the badge
                // shows "3".
                cart_count = cart_count + 1;
                mainGoodsTvCount.setVisibility(View.VISIBLE);
                mainGoodsTvCount.setText(cart_count + "");
                // Posts the updated count as a MessageBean tagged "visible" so EventBus
                // subscribers elsewhere can refresh their cart state.
                EventBus.getDefault().post(new MessageBean("visible", cart_count));
                ToastUtils.toast(bean.msg, GoodsDetailActvity.this);
            }
        }));
    }

    /**
     * types 0 makes the goods a favourite and 1 removes it, judging by the state each branch sets;
     * from 0 updates the main product's icon and is_fav, while from 1 updates recommendation entry
     * pos.
     */
    private void addFav(int goodsId, int types, int from, int pos) {
        addSubscription(RequestClient.AddFav(goodsId, types, this, new NetSubscriber<BaseResultBean>(this, true) {
            @Override
            public void onResultNext(BaseResultBean bean) {
                if (from == 0) {
                    if (types == 0) {
                        is_fav = 1;
                        fav.setBackgroundResource(R.drawable.icon_on);
                    } else {
                        is_fav = 0;
                        fav.setBackgroundResource(R.drawable.icon_off);
                    }
                } else {
                    // The list entry's stored flag is flipped rather than set from types, and the
                    // whole list is then re-bound.
                    if (GoodsDetailActvity.this.bean.recommond_list.get(pos).is_fav == 1) {
                        GoodsDetailActvity.this.bean.recommond_list.get(pos).is_fav = 0;
                    } else {
                        GoodsDetailActvity.this.bean.recommond_list.get(pos).is_fav = 1;
                    }
                    adapter.setNewData(GoodsDetailActvity.this.bean.recommond_list);
                }

                ToastUtils.toast(bean.msg, GoodsDetailActvity.this);
            }
        }));
    }

    /**
     * Configures the description web view and loads the product's HTML into it.
     */
    private void setWebView(String html) {
        WebSettings mWebSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);    //支持缩放，默认为true。是下面那个的前提。
        //设置缩放工具
        mWebSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该 WebView 不可缩放
        //设置自适应屏幕
        mWebSettings.setUseWideViewPort(true);   //将图片调整到适合 WebView 的大小
        // SINGLE_COLUMN lays content out in one column at the view's width, and overview mode
        // starts the page zoomed out to fit.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        // An empty details string loads nothing and leaves the web view as it was.
        if (!StrUtils.isEmpty(html)) {
            // A null base URL means relative links have no origin to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

    }

    /**
     * Delivered on the main thread, and only a bean whose from is "details" refetches; other
     * senders are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MsgUrlBean bean) {
        if ("details".equals(bean.from)){
            getDetails();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // While isShow is still true, as it is before any response arrives, no extra fetch starts.
        // After a response it refetches on every resume, e.g. on return from the cart screen, so
        // the badge reflects the server again.
        if (isShow==false){
            isShow=true;
            getDetails();
        }
    }
}
