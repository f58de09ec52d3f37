/*
 * Binds each content entry of a home section to a grid cell showing its title and an image loaded
 * from its images URL; MainAdapter creates one per section and handles its clicks.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.MainBean;

import java.util.List;

public class MainItemAdapter extends BaseQuickAdapter<MainBean.ContentBean,BaseViewHolder>{

    public MainItemAdapter(int layoutResId, @Nullable List<MainBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.ContentBean item) {
        helper.setText(R.id.main_item_item_tv_content , item.title);
        ImageUtils.loadUrlImage(mContext, item.images , helper.getView(R.id.main_item_item_iv_conten));
    }
}
