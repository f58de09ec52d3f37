/*
 * Binds each order of the list to a row. BaseQuickAdapter inflates the given layout and calls
 * convert for every bound position, which fills five text views from the Order fields.
 */
package com.selnenor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnenor.R;
import com.selnenor.bean.OrderBean;

import java.util.List;

/**
 * One order per row: number, status, goods count, total and date.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean.Order, BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean.Order> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.Order item) {
        // The amount and date are shown exactly as the server sends them; only the number and the
        // count get a prefix, e.g. "Items: 3".
        helper.setText(R.id.order_item_tv_sn, "Order No. " + item.order_sn)
                .setText(R.id.order_item_tv_status, item.status_text)
                .setText(R.id.order_item_tv_count, "Items: " + item.total_qty)
                .setText(R.id.order_item_tv_total, item.total_amount)
                .setText(R.id.order_item_tv_date, item.created_at);
    }
}
