/*
 * Binds FavFragment's grid and search icon inside the given root view. Clicks on the icon go to
 * onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * clears both fields and detaches the listener. A second unbind throws IllegalStateException
 * because target has been set to null.
 */
package com.velrilio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrilio.R;

public class FavFragment_ViewBinding implements Unbinder {

    private FavFragment target;

    @UiThread
    public FavFragment_ViewBinding(FavFragment target, View source) {
        this.target = target;
        target.goodsRcv = Utils.findRequiredViewAsType(source, R.id.goods_rcv,"field 'goodsRcv'",RecyclerView.class);
        // Throws if the id is absent. The message names both the field and the click method that
        // depend on it.
        View view = Utils.findRequiredView(source, R.id.main_iv_search,"field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.main_iv_search, "field 'search'", ImageView.class);
        // Kept so unbind can remove the click listener; the field is declared below the
        // constructor.
        mainIvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    private View mainIvSearchView;

    @Override
    @CallSuper
    public void unbind() {
        FavFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsRcv = null;
        target.search = null;

        // Detaching the listener stops clicks from reaching the fragment after its fields are
        // cleared.
        mainIvSearchView.setOnClickListener(null);
        mainIvSearchView = null;
    }
}
