/*
 * Binds each BusiniessTypeBean to a caller-supplied row layout, setting the name text from
 * typeName and the state icon from isSelect.
 */
package com.quadator.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadator.R;
import com.quadator.bean.BusiniessTypeBean;

import java.util.List;

public class BusinessTypeAdapter extends BaseQuickAdapter<BusiniessTypeBean, BaseViewHolder> {

    public BusinessTypeAdapter(int layoutId, @Nullable List<BusiniessTypeBean> items){
        super(layoutId,items);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusiniessTypeBean item) {
        ImageView ivSelect = helper.getView(R.id.logn_iv_state);
        helper.setText(R.id.login_tv_typeName,item.typeName);

        // Both branches set a drawable, so a recycled row always shows the current item's isSelect
        // state and never a previous item's.
        if (item.isSelect) ivSelect.setBackgroundResource(R.drawable.type_yes);
        else ivSelect.setBackgroundResource(R.drawable.type_no);
    }
}
