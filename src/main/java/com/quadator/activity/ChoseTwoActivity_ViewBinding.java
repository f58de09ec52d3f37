/*
 * Binds ChoseTwoActivity's four view fields to views found by id, and clears them again in unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType throws if
 * an id is absent or the view has the wrong type, and the message names the field. unbind works
 * once; a second call throws IllegalStateException because target has been set to null.
 */
package com.quadator.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadator.R;

public class ChoseTwoActivity_ViewBinding  implements Unbinder {

    private ChoseTwoActivity target;

    @UiThread
    public ChoseTwoActivity_ViewBinding(ChoseTwoActivity target) {
        // The decor view covers the whole window, so this constructor only finds the views once
        // the content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseTwoActivity_ViewBinding(ChoseTwoActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title,"field 'title'",TextView.class);
        target.title1= Utils.findRequiredViewAsType(source, R.id.title1,"field 'title1'",TextView.class);
        target.rcvChoseOne = Utils.findRequiredViewAsType(source, R.id.rcv_chose_one, "field 'rcvChoseOne'", RecyclerView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoseTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes any later unbind call fail fast.
        this.target = null;

        target.title = null;
        target.title1 = null;
        target.rcvChoseOne = null;
        target.ivBg = null;
    }
}
