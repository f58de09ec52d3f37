/*
 * Fills each grid cell with a favourite: image from thumb, name, start price, and market price
 * drawn with strike-through. Two child views are registered for clicks, the whole item and the
 * delete area. The fragment's OnItemChildClickListener tells them apart by view id.
 */
package com.velrilio.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.velrilio.R;
import com.velrilio.bean.FavListBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<FavListBean.Fav, BaseViewHolder> {
    public GoodsAdapter(int layoutResId, @Nullable List<FavListBean.Fav> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavListBean.Fav item) {
        TextView tv= helper.getView(R.id.goods_item_tv_price1);
        ImageUtils.loadUrlImage(mContext,item.thumb, helper.getView(R.id.goods_item_iv_logo));
        helper.setText(R.id.goods_item_tv_name,item.pro_name);
        // Only price_start is shown; price_end is not used here.
        helper.setText(R.id.goods_item_tv_price,item.price_start);
        // ORs the strike-through bit into the existing paint flags, so other flags survive.
        // Recycled cells can run this again without any change, because OR is idempotent.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.goods_item_tv_price1,item.market_price);
        helper.addOnClickListener(R.id.fav_ll_item).addOnClickListener(R.id.goods_item_rl_delete);
    }
}
