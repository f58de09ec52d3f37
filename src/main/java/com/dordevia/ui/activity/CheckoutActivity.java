/*
 * Runs a checkout screen for one freight_id: it loads cart items, addresses, coupon texts and
 * totals from the server, lets the user pick an address and a payment method, and then submits the
 * order. addressId and payType are the shared selection state, and the submit button is enabled
 * only when both differ from -1. The address tap, both payment taps and each reload work that rule
 * out again. Applying a coupon or getting a "check" event reloads the data. A successful submit
 * posts two EventBus events and opens the pay screen with the new order id.
 */
package com.dordevia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.R2;
import com.dordevia.adapter.AddressAdapter;
import com.dordevia.adapter.GoodsAdpter;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.CheckBean;
import com.dordevia.bean.SaveOrderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen through this path; its freight_id comes from the Intent extra of the
 * same name.
 */
@Route(path = "/mainActivity/Checkout")
public class CheckoutActivity extends BaseActivity {
    @BindView(R2.id.heard_back)
    LinearLayout heardBack;
    @BindView(R2.id.heard_title)
    TextView heardTitle;
    @BindView(R2.id.heard_iv_menu)
    ImageView heardIvMenu;
    @BindView(R2.id.heard_tv_menu)
    TextView heardTvMenu;
    @BindView(R2.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R2.id.rl_head)
    LinearLayout rlHead;
    @BindView(R2.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R2.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R2.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R2.id.search)
    EditText search;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.apply)
    TextView apply;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.tv_01)
    TextView tv01;
    @BindView(R2.id.tv_02)
    TextView tv02;
    @BindView(R2.id.tv_shippprice)
    TextView tvShippprice;
    @BindView(R2.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R2.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R2.id.ll_tips)
    LinearLayout llTips;
    @BindView(R2.id.ll_paypal)
    RelativeLayout llPaypal;
    @BindView(R2.id.ll_payoffline)
    RelativeLayout llPayoffline;
    @BindView(R2.id.btn)
    Button btn;
    @BindView(R2.id.tv_payoffline)
    TextView tvPayoffline;
    @BindView(R2.id.iv_tipx)
    ImageView ivTipx;
    /**
     * Filled by ARouter.inject in init(); with no extra it keeps the int default 0, and that 0 is
     * then sent to both requests.
     */
    @Autowired(name = "freight_id")
    int freight_id;

    private GoodsAdpter adpter;
    private AddressAdapter addressAdapter;
    /**
     * Starts empty, so the first load asks for no coupon; apply replaces it with the trimmed text
     * of the search field.
     */
    private String coupons = "";//优惠码
    private int payType = -1;//支付方式 0 PayPal 1 线下支付
    /**
     * -1 means no address picked; only a tap on an address item sets it, so addresses marked
     * default by the server do not count. Reloads mark the picked address in the list.
     */
    private int addressId = -1;//收货地址
    /**
     * Swapped for the server's list on each load; tap positions index into it because fillView
     * gives the address adapter that same list.
     */
    public List<CheckBean.AddressBean> address_list = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity_checkout_layout);
    }

    @Override
    protected void init() {
        // Must run before getData(), which reads freight_id for the request.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        heardTitle.setText("CHECKOUT");
        btn.setText("SUBMIT ORDER");
        // Both adapters start with no data; fillView supplies the lists after each successful
        // load.
        addressAdapter = new AddressAdapter(R.layout.checkout_item_address_layout, null);
        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
        rcvAddress.setAdapter(addressAdapter);
        adpter = new GoodsAdpter(R.layout.item_goods_layout, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvGoods.setLayoutManager(manager);
        rcvGoods.setAdapter(adpter);

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped row; for example, tapping the second of three rows gives
                // flags false, true, false and takes that row's address_id.
                addressId = address_list.get(position).address_id;
                for (int j = 0; j < address_list.size(); j++) {
                    if (j == position) {
                        address_list.get(j).is_default = true;
                    } else {
                        address_list.get(j).is_default = false;
                    }
                }
                addressAdapter.setNewData(address_list);
                if (addressId != -1 && payType != -1) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }
        });

        getData();
    }

    private void getData() {
        // Sends freight_id and the current coupon code; the success callback works through the
        // result, and nothing in this class runs on failure.
        addSubscription(RequestClient.ConfirmOrder(freight_id, coupons, CheckoutActivity.this,
                new NetSubscriber<BaseResultBean<CheckBean>>(CheckoutActivity.this, true) {
                    @Override
                    public void onResultNext(BaseResultBean<CheckBean> bean) {
                        // Replaces the list and marks the picked address in it again; a pick that
                        // the new list lacks is dropped.
                        address_list = bean.data.address_list;
                        if (addressId != -1) {
                            boolean found = false;
                            for (CheckBean.AddressBean address : address_list) {
                                address.is_default = address.address_id == addressId;
                                found = found || address.is_default;
                            }
                            if (!found) {
                                addressId = -1;
                            }
                        }
                        // Runs after the flags are reconciled so the address adapter shows the
                        // picked row marked.
                        fillView(bean.data);
                        if (addressId != -1 && payType != -1) {
                            btn.setEnabled(true);
                        } else {
                            btn.setEnabled(false);
                        }

                    }
                }));
    }

    private void fillView(CheckBean bean) {
        adpter.setNewData(bean.cart_list);
        addressAdapter.setNewData(bean.address_list);
        SpannableString spannableString = new SpannableString(bean.coupon.coupon_default_text);
        search.setHint(spannableString);
        tvTips.setText(bean.coupon.coupon_text);
        // Any value other than 0 shows the tips row, and the close icon can hide it again until
        // the next load.
        if (bean.coupon.is_coupon == 0) {
            llTips.setVisibility(View.GONE);
        } else {
            llTips.setVisibility(View.VISIBLE);
        }

        // Labels and prices are shown as text straight from the server; nothing is summed on this
        // side.
        tv01.setText(bean.total.shipping.text);
        tv02.setText(bean.total.coupon.text);
        tvShippprice.setText(bean.total.shipping.prices);
        tvTotalprice.setText(bean.total.totaltopay.prices);
        tvCoupons.setText(bean.total.coupon.prices);
    }

    @OnClick({R2.id.heard_back, R2.id.apply, R2.id.iv_tipx, R2.id.ll_add_address, R2.id.ll_paypal
            , R2.id.ll_payoffline, R2.id.btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.heard_back) {
            finish();
        } else if (id == R.id.apply) {
            // Trimming turns a blank entry into "", so apply then reloads with no coupon; the
            // address pick survives if the new list still has it.
            coupons = search.getText().toString().trim();
            getData();
        } else if (id == R.id.iv_tipx) {
            llTips.setVisibility(View.GONE);
        } else if (id == R.id.ll_add_address) {
            // Only the flag form=1 is sent; the list here is refreshed again only by apply or a
            // "check" event.
            ARouter.getInstance().build("/userActivity/AddAddress").withInt("form", 1).navigation();
        } else if (id == R.id.ll_paypal) {
            payType = 0;
            // The chosen row turns red and the other white; the offline text color changes too so
            // it stays readable on its background.
            llPaypal.setBackgroundColor(getResources().getColor(R.color.txt_red));
            llPayoffline.setBackgroundColor(getResources().getColor(R.color.white));
            tvPayoffline.setTextColor(getResources().getColor(R.color.txt_dark));
            if (addressId != -1 && payType != -1) {
                btn.setEnabled(true);
            } else {
                btn.setEnabled(false);
            }
        } else if (id == R.id.ll_payoffline) {
            payType = 1;
            llPaypal.setBackgroundColor(getResources().getColor(R.color.white));
            llPayoffline.setBackgroundColor(getResources().getColor(R.color.txt_red));
            tvPayoffline.setTextColor(getResources().getColor(R.color.white));
            if (addressId != -1 && payType != -1) {
                btn.setEnabled(true);
            } else {
                btn.setEnabled(false);
            }
        } else if (id == R.id.btn) {
            // check() only tests addressId; payType is held back only by the button being disabled
            // while it is -1.
            if (check()) {
                commit(freight_id);
            }
        }
    }

    private boolean check() {
        // True only once an address has been tapped and, after reloads, is still in the list.
        return addressId != -1;
    }

    private void commit(int freight_id) {
        // Sends the freight, coupon, picked address and payType; the order id comes back in the
        // response.
        addSubscription(RequestClient.SaveOrder(freight_id, coupons, addressId, payType, CheckoutActivity.this,
                new NetSubscriber<BaseResultBean<SaveOrderBean>>(CheckoutActivity.this, true) {
                    @Override
                    public void onResultNext(BaseResultBean<SaveOrderBean> bean) {
                        // Tells the order list to reload and sets the cart badges to 0.
                        EventBus.getDefault().post("fUpdate");
                        EventBus.getDefault().post(new MessageBean("visible", 0));
                        // Opens the pay screen with fod=1 and the new order id; this activity
                        // stays on the back stack.
                        ARouter.getInstance().build("/pay/Pay")
                                .withInt("fod", 1)
                                .withInt("orderId", bean.data.order_id).navigation();
                    }
                }));
    }

    /**
     * Any String posted on the default bus arrives here on the main thread; only "check" reloads,
     * so this class's own "fUpdate" post is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String info) {
        if ("check".equals(info)) {
            getData();
        }
    }
}
