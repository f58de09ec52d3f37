/*
 * Binds saved addresses to list rows, filling five text fields and a default-marker image. It also
 * registers the delete button and the whole row for child clicks, so the adapter's item-child
 * click callback receives both taps and can tell them apart by view id.
 */
package com.peldalix.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldalix.R;
import com.peldalix.bean.AddressBean;

import java.util.List;

public class UserAddressAdapter extends BaseQuickAdapter<AddressBean.Address, BaseViewHolder> {

    public UserAddressAdapter(int layoutResId, @Nullable List<AddressBean.Address> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.Address item) {
        ImageView ivState = helper.getView(R.id.user_item_iv_state);

        // The first and last name are joined with a hyphen, so first_name "A" and last_name "B"
        // show as "A-B".
        helper.setText(R.id.userinfo_item_tv_01,item.first_name+"-"+item.last_name);
        helper.setText(R.id.userinfo_item_tv_02,item.address);
        helper.setText(R.id.userinfo_item_tv_03,item.city);
        helper.setText(R.id.userinfo_item_tv_04,item.country);
        helper.setText(R.id.userinfo_item_tv_05,item.zipcode);
        // Only an is_default of exactly 1 shows the chosen icon; 0 or any other value shows the
        // unchosen one.
        if(item.is_default==1){
            ivState.setBackgroundResource(R.drawable.chose_true_icon);
        }else{
            ivState.setBackgroundResource(R.drawable.chose_flase_icon);
        }

        helper.addOnClickListener(R.id.userinfo_address_del)
                .addOnClickListener(R.id.ll_item);

    }
}
