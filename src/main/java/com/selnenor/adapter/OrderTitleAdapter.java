/*
 * Renders the order status tabs through BaseQuickAdapter. Each bound OrderTitleBean sets its text
 * view's title, selected state and colours, so a change to isSelected only shows once the row is
 * bound again.
 */
package com.selnenor.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnenor.R;
import com.selnenor.bean.OrderTitleBean;

import java.util.List;

/**
 * The status tabs; the selected one is drawn red on a light red ground.
 */
public class OrderTitleAdapter extends BaseQuickAdapter<OrderTitleBean, BaseViewHolder> {
    public OrderTitleAdapter(int layoutResId, @Nullable List<OrderTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTitleBean item) {
        TextView tv = helper.getView(R.id.order_item_tv_title);
        tv.setText(item.title);
        tv.setSelected(item.isSelected);
        // Colours are resolved from resources at bind time: txt_red text on txt_red1 for the
        // selected tab, txt_dark text on gray3 for every other tab.
        tv.setTextColor(mContext.getResources().getColor(item.isSelected ? R.color.txt_red : R.color.txt_dark));
        tv.setBackgroundColor(mContext.getResources().getColor(item.isSelected ? R.color.txt_red1 : R.color.gray3));
    }
}
