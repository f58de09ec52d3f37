/*
 * Binds each freight option to a row of three texts (freight_text, small_text and remarks) and an
 * icon loaded from its URL.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.FreightBean;

import java.util.List;

/**
 *  运费
 */

public class FreightAdapter extends BaseQuickAdapter<FreightBean.FreightData, BaseViewHolder> {


    public FreightAdapter(int layoutResId, @Nullable List<FreightBean.FreightData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightBean.FreightData item) {
        helper.setText(R.id.tv_01, item.freight_text);
        helper.setText(R.id.tv_02, item.small_text);
        helper.setText(R.id.tv_03, item.remarks);
        // The icon is loaded again on every bind, so a recycled row shows the new item's icon
        // rather than the old one.
        ImageUtils.loadUrlImage(mContext, item.icon, helper.getView(R.id.iv_logo));
    }
}
