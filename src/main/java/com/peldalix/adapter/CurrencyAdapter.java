/*
 * Binds currency entries to list rows, showing each entry's name and icon text and colouring the
 * row to mark the selected currency. The adapter's library calls convert for every row it binds,
 * and the colours are chosen per row from the entry's is_selected value.
 */
package com.peldalix.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldalix.R;
import com.peldalix.bean.CurrencyBean;

import java.util.List;

public class CurrencyAdapter extends BaseQuickAdapter<CurrencyBean.MyCurrency, BaseViewHolder> {
    public CurrencyAdapter(int layoutResId, @Nullable List<CurrencyBean.MyCurrency> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean.MyCurrency item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        TextView currencyName = helper.getView(R.id.currency_name);
        TextView currencyIcon = helper.getView(R.id.currency_icon);
        helper.setText(R.id.currency_name, item.currency_name);
        helper.setText(R.id.currency_icon, item.currency_icon);
        // Only an is_selected of exactly 0 gets the plain white row with dark text; any other
        // value, such as 1 or -1, gets the red row with white text. Both branches set all three
        // colours so that a recycled row never keeps the previous entry's highlight.
        if (item.is_selected == 0) {
            llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            currencyName.setTextColor(mContext.getResources().getColor(R.color.txt_dark));
            currencyIcon.setTextColor(mContext.getResources().getColor(R.color.txt_dark));
        } else {
            llItem.setBackgroundColor(mContext.getResources().getColor(R.color.txt_red));
            currencyName.setTextColor(mContext.getResources().getColor(R.color.white));
            currencyIcon.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
