/*
 * Binds each cart entry to a row showing its title, image, totals, three fixed price tiers and a
 * nested list of its variants. The tiers are read from nums_arr at indexes 0, 1 and 2. A tier
 * whose is_active is 1 is painted red with white text; otherwise it gets a white background with
 * gray text. Each bind builds a new BuycarTypeAdapter for the nested RecyclerView, and that
 * adapter's own quantity buttons send updates to the server. Taps on the delete controls and the
 * product image are passed to the owner's child click listener.
 */
package com.dordevia.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.CartBean;

import java.util.List;

public class BuyCarAdapter extends BaseQuickAdapter<CartBean.Cart,BaseViewHolder>{

    public BuyCarAdapter(int layoutResId, @Nullable List<CartBean.Cart> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.Cart item) {
        helper.setText(R.id.main_buycart_item_sku , item.sku_title);
        TextView tv_totalNum = helper.getView(R.id.main_buycar_item_totalNum);
        TextView tv_totalPrice = helper.getView(R.id.main_buycar_item_totalPrice);
        LinearLayout ll1 = helper.getView(R.id.main_buycar_type1);
        LinearLayout ll2= helper.getView(R.id.main_buycar_type2);
        LinearLayout ll3= helper.getView(R.id.main_buycar_type3);
        TextView tv1 = helper.getView(R.id.main_goods_tv_type1);
        TextView tv2 = helper.getView(R.id.main_goods_tv_type2);
        TextView tv3 = helper.getView(R.id.main_goods_tv_type3);
        TextView price1 = helper.getView(R.id.main_goods_tv_pirce1);
        TextView price2 = helper.getView(R.id.main_goods_tv_pirce2);
        TextView price3 = helper.getView(R.id.main_goods_tv_pirce3);
        // nums_arr must hold at least three entries, or these get(0..2) calls throw
        // IndexOutOfBoundsException. Each branch sets the background and both text colors because
        // recycled rows would otherwise keep the colors of their previous item.
        if (item.nums_arr.get(0).is_active==1){
            ll1.setBackgroundColor(mContext.getResources().getColor(R.color.txt_red));
            tv1.setTextColor(Color.WHITE);
            price1.setTextColor(Color.WHITE);
        }else {
            ll1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv1.setTextColor(mContext.getResources().getColor(R.color.gray1));
            price1.setTextColor(mContext.getResources().getColor(R.color.gray1));
        }if (item.nums_arr.get(1).is_active==1){
            ll2.setBackgroundColor(mContext.getResources().getColor(R.color.txt_red));
            tv2.setTextColor(Color.WHITE);
            price2.setTextColor(Color.WHITE);
        }else {
            ll2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv2.setTextColor(mContext.getResources().getColor(R.color.gray1));
            price2.setTextColor(mContext.getResources().getColor(R.color.gray1));
        }if (item.nums_arr.get(2).is_active==1){
            ll3.setBackgroundColor(mContext.getResources().getColor(R.color.txt_red));
            tv3.setTextColor(Color.WHITE);
            price3.setTextColor(Color.WHITE);
        }else {
            ll3.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv3.setTextColor(mContext.getResources().getColor(R.color.gray1));
            price3.setTextColor(mContext.getResources().getColor(R.color.gray1));
        }
        tv1.setText(item.nums_arr.get(0).text);
        price1.setText(item.nums_arr.get(0).price);
        tv2.setText(item.nums_arr.get(1).text);
        price2.setText(item.nums_arr.get(1).price);
        tv3.setText(item.nums_arr.get(2).text);
        price3.setText(item.nums_arr.get(2).price);
        helper.setText(R.id.main_buycart_item_name , item.title);
        ImageUtils.loadUrlImage(mContext , item.img , helper.getView(R.id.main_buycar_item_goodslogo));
        // Concatenating with "" turns sub_total into its string form before it is shown.
        tv_totalNum.setText("" + item.sub_total);
        tv_totalPrice.setText( item.sub_total_amount);
        // A fresh nested adapter and LinearLayoutManager are set on every bind, so after recycling
        // the variant list always matches the row's current item.
        BuycarTypeAdapter buycarTypeAdapter = new BuycarTypeAdapter(R.layout.main_buycar_item_sku_layout,item.pro_list);
        RecyclerView recyclerView = helper.getView(R.id.main_item_rcv_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(buycarTypeAdapter);
        // Registers the ids whose taps reach the outer adapter's OnItemChildClickListener, where
        // the handler tells them apart by view id.
        helper.addOnClickListener(R.id.main_buycart_delete) //删除
        .addOnClickListener(R.id.main_buycar_item_goodslogo) //跳转至详情
        .addOnClickListener(R.id.rl_delete);
    }

}
