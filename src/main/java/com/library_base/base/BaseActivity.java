/*
 * Runs each screen's lifecycle in a fixed order. onCreate adds the screen to ActivityUtil, then
 * calls initContentView, then ButterKnife.bind, then init. onDestroy cancels every subscription
 * added, leaves EventBus if registered, and removes the screen from ActivityUtil.
 */
package com.library_base.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: onCreate runs initContentView, binds the views, then init. Clicks handed to
 * it as View.OnClickListener reach onUserClick. Requests added with addSubscription end with the
 * screen.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so exitSystem can reach every live screen.
        ActivityUtil.getInstance().addActivity(this);
        initContentView(savedInstanceState);
        // Binding looks up ids in the window content, so it must follow initContentView; init runs
        // after, when the bound fields are set.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onClick(View v) {
        // Clicks reach onUserClick, which does nothing unless a subclass overrides it.
        onUserClick(v);
    }

    public void onUserClick(View v) {
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type throws ClassCastException
     * where the result is used.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once unsubscribed, a CompositeSubscription also unsubscribes anything added to it later.
        subscriptions.unsubscribe();
        // Only a registered screen unregisters, so screens that never used the bus pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityUtil.getInstance().removeActivity(this);
    }
}
