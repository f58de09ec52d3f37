/*
 * Binds each category to a row that shows its cate_name as the title; the adapter keeps no state
 * and registers no child click targets.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevia.R;
import com.dordevia.bean.ListBean;

import java.util.List;

public class GoodsTitleAdapter extends BaseQuickAdapter<ListBean.CateBean, BaseViewHolder>{

    public GoodsTitleAdapter(int layoutResId, @Nullable List<ListBean.CateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean.CateBean item) {
        helper.setText(R.id.main_item_goods_tv_title , item.cate_name);
    }
}
