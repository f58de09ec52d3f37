/*
 * Shows the payment details of one order. init sets the title, wires the back button and
 * subscribes to the make_payment request, built from the intent's order id and offline flag. When
 * the response arrives, its text lines, goods, formatted amount, order id and offline details fill
 * the layout's text views. The request's Subscription is handed to addSubscription, which keeps it
 * with the activity.
 */
package com.qualero.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.library_base.base.BaseActivity;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.qualero.R;
import com.qualero.api.PayBean;
import com.qualero.api.RequestClient;

import java.util.Locale;

/**
 * 支付: what make_payment returns for the order in the extra "orderId" ("fod" 1 asks for the offline
 * payment): the three text lines, the goods name, currency and amount, the order id and the offline
 * payment details.
 */
@Route(path = "/pay/Pay")
public class PayActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.pay_activity_pay_layout);
    }

    @Override
    protected void init() {
        setText(R.id.heard_title, "PAYMENT");
        findView(R.id.heard_back).setOnClickListener(this);
        // Both extras fall back to 0 when absent, so a missing order id is sent as 0.
        addSubscription(RequestClient.MakePayment(getIntent().getIntExtra("orderId", 0), getIntent().getIntExtra("fod", 0), this,
                new NetSubscriber<BaseResultBean<PayBean>>(this, true) {
                    @Override
                    public void onResultNext(BaseResultBean<PayBean> bean) {
                        setText(R.id.pay_tv_lineone, bean.data.text.lineone);
                        setText(R.id.pay_tv_linetwo, bean.data.text.linetwo);
                        setText(R.id.pay_tv_linethree, bean.data.text.linethree);
                        setText(R.id.pay_tv_goodsname, bean.data.payment.goodsname);
                        // The amount is formatted with two decimals under Locale.US, so 5.5
                        // becomes "5.50" with a dot whatever the device locale.
                        setText(R.id.pay_tv_money, bean.data.payment.currency + " " + String.format(Locale.US, "%.2f", bean.data.payment.money));
                        setText(R.id.pay_tv_orderid, "Order ID: " + bean.data.payment.order_id);
                        setText(R.id.pay_tv_offline, bean.data.pay_offline);
                    }
                }));
    }

    @Override
    public void onUserClick(View v) {
        if (v.getId() == R.id.heard_back) {
            finish();
        }
    }
}
