/*
 * Binds home entries of two item types, each with its own layout, and sizes the row's background
 * image to the entry's height before loading the image with rounded corners.
 * BaseMultiItemQuickAdapter picks the layout from the item's type, and convert branches on the
 * same view type to find the matching ImageView.
 */
package com.dordevia.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.HomeBean;

import java.util.List;

public class Main1Adapter extends BaseMultiItemQuickAdapter<HomeBean.Home , BaseViewHolder>{

    public Main1Adapter(List<HomeBean.Home> data) {
        super(data);
        addItemType(HomeBean.Home.TYPE1 , R.layout.main0_item_layout);
        addItemType(HomeBean.Home.TYPE2 , R.layout.main1_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.Home item) {
        // Both lookups run for every row; each layout holds only one of the ids, so the other
        // lookup gives null and goes unused.
        ImageView iv = helper.getView(R.id.main0_item_bg);
        ImageView iv1 = helper.getView(R.id.main_item_bg);
        // A view type other than TYPE1 or TYPE2 matches no case, and convert then changes nothing.
        switch (helper.getItemViewType()) {
            case HomeBean.Home.TYPE1:
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                ImageUtils.loadUrlCorners(mContext, item.image, helper.getView(R.id.main0_item_bg));
                // height is set on the existing LayoutParams, then passed back through
                // setLayoutParams so the view lays itself out at the new size.
                params.height = item.height;
                iv.setLayoutParams(params);
                break;
            case HomeBean.Home.TYPE2:
                ViewGroup.LayoutParams params1 = iv1.getLayoutParams();
                params1.height = item.height;
                iv1.setLayoutParams(params1);
                ImageUtils.loadUrlCorners(mContext, item.image, helper.getView(R.id.main_item_bg));
                break;
        }
    }
}
