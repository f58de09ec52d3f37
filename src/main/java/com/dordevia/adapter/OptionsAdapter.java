/*
 * Binds each sort option to a row that shows only its title in the main_preparation_title view,
 * with no selection styling or click targets of its own.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevia.R;
import com.dordevia.bean.SortBean;

import java.util.List;

public class OptionsAdapter extends BaseQuickAdapter<SortBean,BaseViewHolder>{

    public OptionsAdapter(int layoutResId, @Nullable List<SortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        TextView tv = helper.getView(R.id.main_preparation_title);
        tv.setText(item.title);
    }
}
