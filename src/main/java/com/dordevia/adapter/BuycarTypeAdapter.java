/*
 * Binds each variant of a cart entry to a row with its quantity and minus/plus buttons. Each tap
 * changes the item's qty in place and refreshes the text. It then calls updata, which sends the
 * new quantity with countryId to the server and, on success, posts the string "updata" on the
 * default EventBus. Tapping the number itself posts a CartMsgBean with the id and current quantity
 * instead. countryId is static, so one setCountryId call applies to every instance, and it holds 0
 * until that call.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.dordevia.R;
import com.dordevia.api.RequestClient;
import com.dordevia.bean.CartBean;
import com.dordevia.bean.CartMsgBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuycarTypeAdapter extends BaseQuickAdapter<CartBean.Pro,BaseViewHolder>{

    private static int countryId;

    public BuycarTypeAdapter(int layoutResId, @Nullable List<CartBean.Pro> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CartBean.Pro item) {
        final TextView num = helper.getView(R.id.main_buycar_item_num);
        TextView name =helper.getView(R.id.main_buycar_item_typeName);
        RelativeLayout del = helper.getView(R.id.main_buycar_item_typeDel);
        RelativeLayout add = helper.getView(R.id.main_buycar_item_typeAdd);
        name.setText(item.title);
        num.setText(""+item.qty);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap at 0 returns before any change or request, so quantity 1 goes to 0 but 0
                // stays 0.
                if (item.qty<1){
                    return;
                }
                item.qty--;
                num.setText("" + item.qty);
                updata(item.id,item.qty);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends its own request, so three quick taps from quantity q send q+1,
                // q+2 and q+3 in turn.
                item.qty++;
                num.setText("" + item.qty);
                updata(item.id,item.qty);
            }
        });
        num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CartMsgBean(item.id, item.qty));
            }
        });
    }

    public static void setCountryId(int countryId) {
        BuycarTypeAdapter.countryId = countryId;
    }

    private void updata(int id , int qty){
        RequestClient.UpdateCart(id, qty, countryId, mContext, new NetSubscriber<BaseResultBean>(mContext,true) {
            @Override
            public void onResultNext(BaseResultBean baseResultBean) {
                EventBus.getDefault().post("updata");
            }
        });
    }
}
