/*
 * Renders a list of FAQ entries as rows, one row per entry, using a row layout chosen by the
 * caller.
 */
package com.ixverio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixverio.bean.SearchBean;

import java.util.List;

import sugarrush.com.ixverio.R;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.Faq, BaseViewHolder> {

    public SearchAdapter(int layoutResId, @Nullable List<SearchBean.Faq> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.Faq item) {
        // Only the title is shown; the entry's id is not displayed in the row.
        helper.setText(R.id.contact_tv_txt, item.title);
    }
}
