/*
 * Binds each FreightData delivery option to a caller-supplied row layout. freight_text, small_text
 * and remarks fill tv_01, tv_02 and tv_03 in that order, and the icon URL is loaded into iv_logo
 * through ImageUtils using the adapter's mContext.
 */
package com.quadator.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.quadator.R;
import com.quadator.bean.FreightBean;

import java.util.List;

public class FreightAdapter extends BaseQuickAdapter<FreightBean.FreightData, BaseViewHolder> {

    public FreightAdapter(int layId, @Nullable List<FreightBean.FreightData> items) {
        super(layId, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightBean.FreightData item) {
        helper.setText(R.id.tv_01, item.freight_text);
        helper.setText(R.id.tv_02, item.small_text);
        helper.setText(R.id.tv_03, item.remarks);

        ImageUtils.loadUrlImage(mContext,item.icon,helper.getView(R.id.iv_logo));
    }
}
