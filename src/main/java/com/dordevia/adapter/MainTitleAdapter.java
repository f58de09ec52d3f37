/*
 * Binds each top title entry to a row showing its title text and an image loaded from its image
 * URL through the shared image helper. It holds no state and sets no click targets, so tap
 * handling rests with whatever listener the caller attaches.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.MainBean;

import java.util.List;

/**
 * 首页title的适配器
 */

public class MainTitleAdapter extends BaseQuickAdapter<MainBean.TopTitleBean, BaseViewHolder> {


    public MainTitleAdapter(int layoutResId, @Nullable List<MainBean.TopTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.TopTitleBean item) {
        helper.setText(R.id.main_item_tv_title , item.title);
        ImageUtils.loadUrlImage(mContext, item.image , helper.getView(R.id.main_item_iv_title));
    }
}
