/*
 * Binds each product to a row showing its name, image, current price and struck-through market
 * price, plus two state icons for favorite and cart. The type field, set through setType, skips
 * the cart icon update when it is 1, so those rows keep whatever background the layout or a
 * previous bind gave them. Taps on the row, the cart icon, the like area and rl_buycart go to the
 * owner's child click listener.
 */
package com.dordevia.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.ListBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ListBean.GoodsBean,BaseViewHolder>{

    /**
     * Defaults to 0. Only the value 1 changes what convert does, and a change affects only rows
     * bound after it.
     */
    private int type=0; //1不更新加购图标

    public GoodsAdapter(int layoutResId, @Nullable List<ListBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean.GoodsBean item) {
        TextView end = helper.getView(R.id.goods_item_tv_end);
        ImageView iv_content = helper.getView(R.id.goods_item_iv_logo);
        ImageView iv_collect = helper.getView(R.id.main_item_goods_iv_state);
        ImageView iv_buycar = helper.getView(R.id.goods_item_iv_buycar);
        helper.setText(R.id.goods_item_tv_name, item.pro_name);
        ImageUtils.loadUrlImage(mContext, item.thumb, iv_content);
        helper.setText(R.id.goods_item_tv_start, item.price_start);
        // Adds the strike-through to the paint's flags, keeping the others (anti-aliasing).
        end.getPaint().setFlags(end.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //价格中间划横线
        helper.setText(R.id.goods_item_tv_end, item.market_price);
        //是否收藏状态
        if (item.is_fav==1){
            iv_collect.setBackgroundResource(R.drawable.icon_on);
        }else {
            iv_collect.setBackgroundResource(R.drawable.icon_off);
        }
        //是否加购状态
        if (type != 1) {
            if (item.is_cart == 1) {
                iv_buycar.setBackgroundResource(R.drawable.main_yesbuycar_icon);
            } else {
                iv_buycar.setBackgroundResource(R.drawable.main_buycar_icon);
            }
        }

        helper.addOnClickListener(R.id.main_goods_ll_item)
                .addOnClickListener(R.id.goods_item_iv_buycar)
                .addOnClickListener(R.id.goods_item_rl_like)
                .addOnClickListener(R.id.rl_buycart);
    }

    public void setType(int type) {
        this.type = type;
    }
}
