/*
 * Binds each filter group to a row whose text shows the group's count and whose colors show
 * whether it is chosen.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevia.R;
import com.dordevia.bean.FilterBean;

import java.util.List;

public class PreparationLeftAdatper extends BaseQuickAdapter<FilterBean.Filters, BaseViewHolder> {


    public PreparationLeftAdatper(int layoutResId, @Nullable List<FilterBean.Filters> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean.Filters item) {
        TextView title = helper.getView(R.id.main_preparation_title);
        // A count is appended only when nums is above 0, so name Size with nums 3 shows "Size
        // (3)", while nums 0 shows just "Size".
        if (item.nums > 0) {
            title.setText(item.name + " (" + item.nums + ")");
        } else {
            title.setText(item.name);
        }
        // Chosen rows get red text on white, others dark text on gray; both branches set both
        // colors because rows are recycled.
        if (item.chose) {
            title.setTextColor(mContext.getResources().getColor(R.color.txt_red1));
            title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.txt_dark));
            title.setBackgroundColor(mContext.getResources().getColor(R.color.gray3));
        }
    }
}
