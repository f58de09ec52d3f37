/*
 * Shows one order's details. init sets the header, makes the back header close the screen and
 * requests order_details for the intent's id, or 0 when the extra is absent. The response fills
 * the status, the address, a goods list built in code, and the shipping, coupon and total lines,
 * all from strings the server has already formatted.
 */
package com.selnenor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.library_base.base.BaseActivity;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.selnenor.R;
import com.selnenor.api.RequestClient;
import com.selnenor.bean.OrderDetailsBean;

/**
 * One order, opened from the order list with its "id" extra: status, address, goods, shipping,
 * coupon and total.
 */
@Route(path = "/orderActivity/OrderDetailsActivity")
public class OrderDetailsActivity extends BaseActivity {
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.order_activity_details_layout);
    }

    @Override
    protected void init() {
        setText(R.id.heard_title, "ORDER DETAILS");
        findView(R.id.heard_back).setOnClickListener(this);
        addSubscription(RequestClient.GetOrderDetails(getIntent().getIntExtra("id", 0), this, new NetSubscriber<BaseResultBean<OrderDetailsBean>>(this, true) {
            @Override
            public void onResultNext(BaseResultBean<OrderDetailsBean> result) {
                OrderDetailsBean order = result.data;
                OrderDetailsBean.Address address = order.address;
                setText(R.id.details_tv_status, "Order No. " + order.order_sn + "\n" + order.status_text);
                // The address is laid out on three lines: the name, the street, then "city
                // zipcode, country".
                setText(R.id.details_tv_address, address.first_name + " " + address.last_name + "\n" + address.res_address
                        + "\n" + address.city + " " + address.zipcode + ", " + address.country);
                // One plain TextView per goods item is created in code, coloured txt_dark and
                // appended in response order; an empty goods list adds no rows.
                LinearLayout goods = findView(R.id.details_ll_goods);
                for (OrderDetailsBean.Goods item : order.goods) {
                    TextView row = new TextView(OrderDetailsActivity.this);
                    row.setTextColor(getResources().getColor(R.color.txt_dark));
                    // Each row reads like "name (sku)  x2  price", with the price string as the
                    // server sent it.
                    row.setText(item.pro_name + " (" + item.sku_title + ")  x" + item.qty + "  " + item.price);
                    goods.addView(row);
                }
                setText(R.id.details_tv_shipping, "Shipping (" + order.freight_text + ")  " + order.shipping);
                setText(R.id.details_tv_coupon, "Coupon  " + order.coupon);
                setText(R.id.details_tv_total, "Total  " + order.totaltopay);
            }
        }));
    }

    @Override
    public void onUserClick(View v) {
        // The back header is the only view this class registers, so any click closes the screen.
        finish();
    }
}
