/*
 * Binds each business-type entry to a list row, setting its name text and a state image picked by
 * the entry's selection flag.
 */
package com.peldalix.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldalix.R;
import com.peldalix.bean.BusiniessTypeBean;

import java.util.List;

public class BusinessTypeAdapter extends BaseQuickAdapter<BusiniessTypeBean, BaseViewHolder> {

    public BusinessTypeAdapter(int layoutResId, @Nullable List<BusiniessTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusiniessTypeBean item) {
        ImageView ivState = helper.getView(R.id.logn_iv_state);
        helper.setText(R.id.login_tv_typeName, item.typeName);
        // Both branches set a background because rows are recycled, so a row reused from a
        // selected entry would otherwise keep the type_yes image.
        if (item.isSelect) {
            ivState.setBackgroundResource(R.drawable.type_yes);
        } else {
            ivState.setBackgroundResource(R.drawable.type_no);
        }
    }
}
