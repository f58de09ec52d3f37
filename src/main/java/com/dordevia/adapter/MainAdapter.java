/*
 * Binds each home section to a row with a rounded background image and a nested two-column grid of
 * its contents. Every bind builds a new MainItemAdapter and GridLayoutManager. It also sets a
 * click listener that opens the goods screen through ARouter with the tapped entry's cate_id and
 * title.
 */
package com.dordevia.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library_base.utils.ImageUtils;
import com.dordevia.R;
import com.dordevia.bean.MainBean;

import java.util.List;

/**
 *  首页商品列表适配器
 */
public class MainAdapter extends BaseQuickAdapter<MainBean.MainContentBean, BaseViewHolder> {


    public MainAdapter(int layoutResId, @Nullable List<MainBean.MainContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainBean.MainContentBean item) {
        ImageUtils.loadUrlCorners(mContext, item.background_image, helper.getView(R.id.main_item_iv_content));
        RecyclerView rcv = helper.getView(R.id.main_item_rcv);

        MainItemAdapter mainItemAdapter = new MainItemAdapter(R.layout.main_item_item_layout, item.contents);
        rcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcv.setAdapter(mainItemAdapter);
        // position indexes item.contents, the same list the nested adapter shows, so a tap on cell
        // 3 sends contents.get(3).cate_id as cateId and its title as cateName.
        mainItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ARouter.getInstance()
                        .build("/mainActivity/Goods")
                        .withInt("cateId", item.contents.get(position).cate_id)
                        .withString("cateName", item.contents.get(position).title)
                        .navigation();
            }
        });
    }
}
