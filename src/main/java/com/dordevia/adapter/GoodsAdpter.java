/*
 * Binds each checkout cart entry to a row showing only its thumbnail, loaded from the thumb URL
 * through the shared image helper, with no text or click targets.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.CheckBean;

import java.util.List;

public class GoodsAdpter extends BaseQuickAdapter<CheckBean.CCartBean,BaseViewHolder>{

    public GoodsAdpter(int layoutResId, @Nullable List<CheckBean.CCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean.CCartBean item) {
        ImageUtils.loadUrlImage(mContext, item.thumb , helper.getView(R.id.iv_goods));
    }

}
