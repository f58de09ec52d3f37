/*
 * Fills the rows of a country list. Each row gets a round logo from the item's image URL and a
 * label whose content and colour depend on the mode set through setFrom.
 */
package com.quadator.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.library_base.utils.StrUtils;
import com.quadator.R;
import com.quadator.bean.CountryBean;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {
    /**
     * Display mode: 1 gives the white two-language label with the divider hidden. Any other value,
     * including the default 0, gives the English-only dark label.
     */
    private int from = 0;

    public CountryAdapter(int layoutId , @Nullable List<CountryBean> items) {
        super(layoutId,items);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryBean item) {
        TextView tvCountry = helper.getView(R.id.login_item_tv_country);
        // With no image URL the row's logo is cleared, so a recycled row keeps no other country's.
        if(!StrUtils.isEmpty(item.img)) {
            ImageUtils.loadUrlCircleImage(mContext, item.img, helper.getView(R.id.login_country_logo));
        } else {
            Glide.with(mContext).clear((View) helper.getView(R.id.login_country_logo));
        }
        if(from == 1){
            // The label is the en name, two spaces, then the cn name.
            helper.setText(R.id.login_item_tv_country,item.en+"  "+item.cn);
            tvCountry.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.iv_item_line).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.login_item_tv_country, item.en);
            tvCountry.setTextColor(mContext.getResources().getColor(R.color.txt_dark));
        }
    }

    /**
     * convert reads the mode only when a row is bound, so rows already on screen keep their old
     * look until they are bound again, for example after notifyDataSetChanged.
     */
    public void setFrom(int from) {
        this.from = from;
    }
}
