/*
 * Binds each address entry to one list row: six text fields come straight from the item, and a
 * state icon shows whether the entry is the default. Each bind sets the icon in both cases, so a
 * recycled row never keeps the previous entry's icon.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordevia.R;
import com.dordevia.bean.CheckBean;

import java.util.List;

/**
 * 地址列表的适配器
 */

public class AddressAdapter extends BaseQuickAdapter<CheckBean.AddressBean, BaseViewHolder> {


    public AddressAdapter(int layoutResId, @Nullable List<CheckBean.AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean.AddressBean item) {
        ImageView iv_state = helper.getView(R.id.user_item_iv_state);
        helper.setText(R.id.userinfo_item_tv_01 , item.address_name);
        helper.setText(R.id.userinfo_item_tv_02 , item.company_name);
        helper.setText(R.id.userinfo_item_tv_03 , item.company_gst);
        helper.setText(R.id.userinfo_item_tv_04 , item.address_info);
        // City, country and zip code share one field joined by hyphens, so city A, country B and
        // zip 123 show as "A-B-123".
        helper.setText(R.id.userinfo_item_tv_05 , item.city + "-" + item.country + "-" + item.zip_code);
        helper.setText(R.id.userinfo_item_tv_06 , item.mobi);

        if (item.is_default){
            iv_state.setBackgroundResource(R.drawable.chose_true_icon);
        }else {
            iv_state.setBackgroundResource(R.drawable.chose_flase_icon);
        }
    }
}
