/*
 * Binds each option in a filter group to a row with its title, inverting the colors for selected
 * options.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevia.R;
import com.dordevia.bean.FilterBean;

import java.util.List;

public class PreparationRightAdatper extends BaseQuickAdapter<FilterBean.Content, BaseViewHolder> {


    public PreparationRightAdatper(int layoutResId, @Nullable List<FilterBean.Content> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean.Content item) {
        TextView title = helper.getView(R.id.main_preparation_title);
        title.setText(item.title);
        // Only is_selected equal to 1 counts as selected and shows white text on dark; any other
        // value gives dark text on white. Both colors are reset on each bind, so a recycled row
        // drops its old state.
        if (item.is_selected == 1) {
            title.setTextColor(mContext.getResources().getColor(R.color.white));
            title.setBackgroundColor(mContext.getResources().getColor(R.color.txt_dark));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.txt_dark));
            title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }




}
