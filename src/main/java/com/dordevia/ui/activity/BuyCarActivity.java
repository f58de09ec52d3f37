/*
 * Shows the shopping cart, lets the user pick a destination country and one of three freight
 * options, and sends them to checkout. Each change (country pick, freight tap, item delete,
 * quantity change, or an EventBus event) calls getData. getData asks the server for the cart with
 * the current countryId and freId, then redraws the list, the totals and the three freight rows
 * from the response. The response also writes back countryId, freId and the per-row disabled
 * flags, so the next request and the click handlers work from the server's latest view. The
 * checkout button is enabled by the server's check_out value, while a freight tap enables it
 * straight away.
 */
package com.dordevia.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.library_base.utils.ImageUtils;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.adapter.BuyCarAdapter;
import com.dordevia.adapter.BuycarTypeAdapter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.CartBean;
import com.dordevia.bean.CartMsgBean;
import com.dordevia.bean.MsgBean;
import com.dordevia.ui.fragment.FreightFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
@Route(path = "/mainActivity/Buycar")
public class BuyCarActivity extends BaseActivity {

    @BindView(R.id.heard_title)
    TextView heardTitle;
    @BindView(R.id.heard_iv_menu)
    ImageView heardIvMenu;
    @BindView(R.id.heard_tv_menu)
    TextView heardTvMenu;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R.id.rl_head)
    LinearLayout rlHead;
    @BindView(R.id.country_name)
    TextView countryName;
    @BindView(R.id.main_buycar_countrylogo)
    ImageView mainBuycarCountrylogo;
    @BindView(R.id.main_buycar_desc)
    TextView mainBuycarDesc;
    @BindView(R.id.main_buycart_total_price)
    TextView mainBuycartTotalPrice;
    @BindView(R.id.main_rcv_buycar)
    RecyclerView mainRcvBuycar;
    @BindView(R.id.main_buycar_ariicon)
    ImageView mainBuycarAriicon;
    @BindView(R.id.main_buycar_iv_airchose)
    ImageView mainBuycarIvAirchose;
    @BindView(R.id.main_buycar_tv_min)
    TextView mainBuycarTvMin;
    @BindView(R.id.main_buycar_tv_airTime)
    TextView mainBuycarTvAirTime;
    @BindView(R.id.main_buycar_tv_remarks)
    TextView mainBuycarTvRemarks;
    @BindView(R.id.main_buycar_tv_airPrice)
    TextView mainBuycarTvAirPrice;
    @BindView(R.id.main_rl_air)
    RelativeLayout mainRlAir;
    @BindView(R.id.main_buycar_ariicon0)
    ImageView mainBuycarAriicon0;
    @BindView(R.id.main_buycar_iv_airchose0)
    ImageView mainBuycarIvAirchose0;
    @BindView(R.id.main_buycar_tv_min0)
    TextView mainBuycarTvMin0;
    @BindView(R.id.main_buycar_tv_airTime0)
    TextView mainBuycarTvAirTime0;
    @BindView(R.id.main_buycar_tv_remarks0)
    TextView mainBuycarTvRemarks0;
    @BindView(R.id.main_buycar_tv_airPrice0)
    TextView mainBuycarTvAirPrice0;
    @BindView(R.id.main_rl_air0)
    RelativeLayout mainRlAir0;
    @BindView(R.id.main_buycar_ariicon1)
    ImageView mainBuycarAriicon1;
    @BindView(R.id.main_buycar_iv_airchose1)
    ImageView mainBuycarIvAirchose1;
    @BindView(R.id.main_buycar_tv_min1)
    TextView mainBuycarTvMin1;
    @BindView(R.id.main_buycar_tv_airTime1)
    TextView mainBuycarTvAirTime1;
    @BindView(R.id.main_buycar_tv_remarks1)
    TextView mainBuycarTvRemarks1;
    @BindView(R.id.main_buycar_tv_airPrice1)
    TextView mainBuycarTvAirPrice1;
    @BindView(R.id.main_rl_ocean)
    RelativeLayout mainRlOcean;
    @BindView(R.id.main_buycar_commit)
    TextView mainBuycarCommit;
    @BindView(R.id.heard_back)
    LinearLayout heardBack;
    @BindView(R.id.desc1)
    TextView tvDesc1;
    @BindView(R.id.price1)
    TextView tvPrice1;
    @BindView(R.id.main_ll_01)
    LinearLayout mainLl01;
    @BindView(R.id.main_ll_010)
    LinearLayout mainLl010;
    @BindView(R.id.main_ll_011)
    LinearLayout mainLl011;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.tv_modePre)
    TextView tvModePre;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_modeText)
    TextView tvModeText;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.total_tax)
    TextView tvTotalTax;
    @BindView(R.id.distans1)
    TextView distans1;
    @BindView(R.id.distans2)
    TextView distans2;
    private BuyCarAdapter adapter;
    /**
     * Stays -1 until a country is picked or a cart response arrives. Until then, -1 is what
     * getData sends as the country.
     */
    private int countryId = -1;
    /**
     * Freight option id sent to the server and on to checkout. 1, 2 and 3 match the main_rl_air0,
     * main_rl_air and main_rl_ocean rows. It stays -1 until a row is tapped or a response marks
     * one selected.
     */
    private int freId = -1;
    /**
     * Replaced by each cart response. The item click handler indexes it by adapter position, so it
     * must stay the same list that was passed to adapter.setNewData.
     */
    public List<CartBean.Cart> cart_list = new ArrayList<>();
    /**
     * Set to 1 when the server disables the matching freight row. The click handlers check these
     * flags so that tapping another row does not overwrite a disabled row's icon with the plain
     * unselected one.
     */
    private int airDisable = 0;
    private int oceanDisable = 0;
    private int courierDisable = 0;
    /**
     * Passed to each NetSubscriber that getData creates, and read when the request is built. It is
     * cleared after the first successful load and set again by onResume and the freight dialog, so
     * it also marks whether a load has finished since the last reset.
     */
    private boolean isShow = true;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_buycar_layout);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        heardTitle.setText("MY CART");
        // The adapter starts with no data; the first getData response fills it.
        adapter = new BuyCarAdapter(R.layout.main_item_buycar_layout, null);
        mainRcvBuycar.setLayoutManager(new LinearLayoutManager(this));
        mainRcvBuycar.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 2-pixel gap above every row to act as a divider.
                outRect.set(0, 2, 0, 0);     //调整之间的距离
            }
        });
        mainRcvBuycar.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // position comes from the adapter, so cart_list must hold the same items in
                    // the same order as the adapter's data.
                    case R.id.rl_delete:
                        del(cart_list.get(position).id);
                        break;
                    case R.id.main_buycar_item_goodslogo:
                        // The product's pro_id is passed under the "cateId" key, which is the key
                        // the detail screen reads.
                        ARouter.getInstance().build("/mainActivity/GoodsDetail")
                                .withInt("cateId", cart_list.get(position).pro_id)
                                .navigation();
                        break;
                }
            }
        });
        // Fills the quantity picker with "0" to "100", 101 entries. Each index equals its value,
        // so index 7 holds "7".
        for (int i = 0; i < 101; i++) {
            options1Items.add(i + "");
        }
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.heard_back, R.id.main_rl_air, R.id.main_rl_ocean, R.id.main_buycar_commit, R.id.main_buycar_country,
            R.id.main_rl_air0, R.id.ll_freight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.heard_back:
                finish();
                break;
            // The three freight rows work the same way. Set freId, mark this row chosen, reset the
            // other two to unchosen unless the server disabled them, then refetch so prices
            // reflect the new option. Commit is enabled here before the server's check_out value
            // arrives.
            case R.id.main_rl_air0:
                mainBuycarCommit.setEnabled(true);
                freId = 1;
                mainBuycarIvAirchose0.setBackgroundResource(R.drawable.main_chose_icon);
                if (oceanDisable != 1) {
                    mainBuycarIvAirchose1.setBackgroundResource(R.drawable.main_nochose_icon);
                }
                if (airDisable != 1) {
                    mainBuycarIvAirchose.setBackgroundResource(R.drawable.main_nochose_icon);
                }
                getData();
                break;
            case R.id.main_rl_air:
                mainBuycarCommit.setEnabled(true);
                freId = 2;
                mainBuycarIvAirchose.setBackgroundResource(R.drawable.main_chose_icon);
                if (oceanDisable != 1) {
                    mainBuycarIvAirchose1.setBackgroundResource(R.drawable.main_nochose_icon);
                }
                if (courierDisable != 1) {
                    mainBuycarIvAirchose0.setBackgroundResource(R.drawable.main_nochose_icon);
                }
                getData();
                break;
            case R.id.main_rl_ocean:
                freId = 3;
                mainBuycarCommit.setEnabled(true);
                mainBuycarIvAirchose1.setBackgroundResource(R.drawable.main_chose_icon);
                if (airDisable != 1) {
                    mainBuycarIvAirchose.setBackgroundResource(R.drawable.main_nochose_icon);
                }
                if (courierDisable != 1) {
                    mainBuycarIvAirchose0.setBackgroundResource(R.drawable.main_nochose_icon);
                }
                getData();
                break;

            case R.id.main_buycar_commit:
                // Only freId is passed; the checkout screen gets everything else on its own.
                ARouter.getInstance().build("/mainActivity/Checkout")
                        .withInt("freight_id", freId)
                        .navigation();
                break;

            case R.id.main_buycar_country:
                // The result comes back through onActivityResult.
                ARouter.getInstance().build("/loginActivity/Country")
                        .navigation(this, 1000);
                break;
            case R.id.ll_freight:
                // Setting isShow here means the next getData, for example one started by the
                // dialog's MsgBean, is built with isShow true.
                isShow = true;
                FreightFragment freightFragment = new FreightFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "buycart");
                freightFragment.setArguments(bundle);
                freightFragment.show(getSupportFragmentManager(), "freight");
                break;
        }

    }

    /**
     * 切换国家
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted by resultCode 1000, not by requestCode. A missing "id" extra
        // gives country 0.
        if (resultCode == 1000 && data != null) {
            countryId = data.getIntExtra("id", 0);
            String img = data.getStringExtra("img");
            countryName.setText(data.getStringExtra("name"));
            ImageUtils.loadUrlCircleImage(this, img, mainBuycarCountrylogo);
            // BuycarTypeAdapter is given the country through a static setter, so it must be
            // updated here as well as in getData.
            BuycarTypeAdapter.setCountryId(countryId);
            // Commit stays disabled until the new cart response reports check_out == 1.
            mainBuycarCommit.setEnabled(false);
            getData();
        }

    }

    /**
     * 获取购物车
     */
    private void getData() {
        // Every refresh goes through here. The response replaces cart_list and the adapter data,
        // overwrites countryId with the server's country_id, and redraws all three freight rows.
        addSubscription(RequestClient.GetCart(countryId, freId, this, new NetSubscriber<BaseResultBean<CartBean>>(this, isShow) {
            @Override
            public void onResultNext(BaseResultBean<CartBean> result) {
                // Cleared after the first successful load. onResume later uses false to tell that
                // a reload is needed.
                isShow = false;
                cart_list = result.data.cart_list;
                // The server's country wins over the local one. This is how the first request,
                // sent with -1, learns the default country.
                countryId = result.data.country_id;
                BuycarTypeAdapter.setCountryId(result.data.country_id);
                adapter.setNewData(result.data.cart_list);
                mainBuycarDesc.setText(result.data.total_qty_text);
                mainBuycartTotalPrice.setText(result.data.total_qty);

                tvDesc1.setText(result.data.total_amount_text);
                tvPrice1.setText(result.data.total_amount);
                weight.setVisibility(View.GONE);

                // The server's freight ids map to rows: 2 to main_rl_air, 3 to main_rl_ocean, 1 to
                // main_rl_air0. Entries with other ids are skipped, and a row the response omits
                // keeps what it showed before.
                for (int i = 0; i < result.data.freight.size(); i++) {
                    if (result.data.freight.get(i).id == 2) {
                        mainBuycarTvAirPrice.setText(result.data.freight.get(i).freight_price);
                        mainBuycarTvMin.setText(result.data.freight.get(i).freight_text);
                        mainBuycarTvAirTime.setText(result.data.freight.get(i).small_text);
                        mainBuycarTvRemarks.setText(result.data.freight.get(i).remarks);
                        // A disabled row is made unclickable and shows the cannot-choose icon. Its
                        // flag is kept so the click handlers leave that icon in place.
                        if (result.data.freight.get(i).is_disabled == 1) {
                            airDisable = 1;
                            mainRlAir.setEnabled(false);
                            mainBuycarIvAirchose.setBackgroundResource(R.drawable.cannotchose_);
                        } else {
                            airDisable = 0;
                            mainRlAir.setEnabled(true);
                            // freId follows whichever enabled entry is marked selected. If several
                            // are, the last one in the list wins. If none is, freId keeps its
                            // previous value.
                            if (result.data.freight.get(i).is_selected == 1) {
                                freId = result.data.freight.get(i).id;
                                mainBuycarIvAirchose.setBackgroundResource(R.drawable.main_chose_icon);
                            } else {
                                mainBuycarIvAirchose.setBackgroundResource(R.drawable.main_nochose_icon);
                            }
                        }

                    } else if (result.data.freight.get(i).id == 3) {
                        mainBuycarTvAirPrice1.setText(result.data.freight.get(i).freight_price);
                        mainBuycarTvMin1.setText(result.data.freight.get(i).freight_text);
                        mainBuycarTvAirTime1.setText(result.data.freight.get(i).small_text);
                        mainBuycarTvRemarks1.setText(result.data.freight.get(i).remarks);
                        if (result.data.freight.get(i).is_disabled == 1) {
                            oceanDisable = 1;
                            mainRlOcean.setEnabled(false);
                            mainBuycarIvAirchose1.setBackgroundResource(R.drawable.cannotchose_);
                        } else {
                            oceanDisable = 0;
                            mainRlOcean.setEnabled(true);
                            if (result.data.freight.get(i).is_selected == 1) {
                                freId = result.data.freight.get(i).id;
                                mainBuycarIvAirchose1.setBackgroundResource(R.drawable.main_chose_icon);
                            } else {
                                mainBuycarIvAirchose1.setBackgroundResource(R.drawable.main_nochose_icon);
                            }
                        }
                    } else if (result.data.freight.get(i).id == 1) {
                        mainBuycarTvAirPrice0.setText(result.data.freight.get(i).freight_price);
                        mainBuycarTvMin0.setText(result.data.freight.get(i).freight_text);
                        mainBuycarTvAirTime0.setText(result.data.freight.get(i).small_text);
                        mainBuycarTvRemarks0.setText(result.data.freight.get(i).remarks);
                        if (result.data.freight.get(i).is_disabled == 1) {
                            courierDisable = 1;
                            mainRlAir0.setEnabled(false);
                            mainBuycarIvAirchose0.setBackgroundResource(R.drawable.cannotchose_);
                        } else {
                            courierDisable = 0;
                            mainRlAir0.setEnabled(true);
                            if (result.data.freight.get(i).is_selected == 1) {
                                freId = result.data.freight.get(i).id;
                                mainBuycarIvAirchose0.setBackgroundResource(R.drawable.main_chose_icon);
                            } else {
                                mainBuycarIvAirchose0.setBackgroundResource(R.drawable.main_nochose_icon);
                            }
                        }
                    }
                }
                ImageUtils.loadUrlCircleImage(BuyCarActivity.this, result.data.country_img, mainBuycarCountrylogo);
                countryName.setText(result.data.country_text);

                // discounts is read without a null check, so the response must always include it.
                distans1.setText(result.data.discounts.text);

                distans2.setText(result.data.discounts.amount);
                tvModePre.setText(result.data.ship_mode_pre);
                tvMode.setText(result.data.ship_mode);
                tvModeText.setText(result.data.ship_mode_text);
                tvTax.setText(result.data.total_tax_text);

                tvTotalTax.setText(result.data.total_tax);

                // The server decides whether checkout is allowed. This can undo the enabling done
                // by a freight tap.
                if (result.data.check_out == 1) {//是否可以提交订单 0 不可以 1 可以
                    mainBuycarCommit.setEnabled(true);
                } else {
                    mainBuycarCommit.setEnabled(false);
                }

            }
        }));
    }

    /**
     * 删除
     *
     * @param id 购物车条目id
     */
    private void del(int id) {
        // On success, the whole cart is reloaded instead of removing the row locally, so totals
        // and freight prices are recalculated by the server.
        addSubscription(RequestClient.DelCart(id, this, new NetSubscriber<BaseResultBean>(this, true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                getData();
            }
        }));

    }

    /**
     * 切换国家或运费方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MsgBean bean) {
        // A coutryId of 0 means "keep the current country". freId is always overwritten, even when
        // the event only concerns the country.
        if (bean.coutryId != 0) {
            countryId = bean.coutryId;
        }
        freId = bean.freId;
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUpda(String from) {
        // Any other string posted on the bus is ignored here.
        if ("updata".equals(from)) {
            getData();
        }
    }


    /**
     * 数量增减
     */
    private List<String> options1Items = new ArrayList<>();

    /**
     * Posted by the cart item views when the quantity is tapped. Opens a one-column picker
     * preselected at bean.position, and sends the picked quantity for bean.id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCar(CartMsgBean bean) {
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                updata(bean.id, Integer.parseInt(options1Items.get(options1)));
            }
        }).setSelectOptions(bean.position).build();
        picker.setPicker(options1Items);  //设置数量选项
        picker.show();
    }

    /**
     * Sends the new quantity and, on success, reloads the whole cart so totals and freight prices
     * come from the server.
     */
    private void updata(int cartId, int qty) {
        // The current countryId is sent so the server can reprice for it.
        addSubscription(RequestClient.UpdateCart(cartId, qty, countryId, this, new NetSubscriber<BaseResultBean>(this, true) {
            @Override
            public void onResultNext(BaseResultBean result) {
                getData();
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a load has completed, returning to this screen (from checkout or product detail,
        // say) refetches the cart. On the first resume isShow is usually still true, so init's
        // request is not sent twice.
        if (isShow == false) {
            isShow = true;
            getData();
        }
    }
}
