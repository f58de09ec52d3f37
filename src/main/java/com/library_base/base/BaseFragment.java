package com.library_base.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tab fragments: inflates setLayoutResourceID, then once the view exists and the
 * subclass has bound it, runs setUpView and setUpData.
 */
public abstract class BaseFragment extends Fragment {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayoutResourceID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views and adapters are set up before setUpData asks for data.
        setUpView();
        setUpData();
    }

    /**
     * Returns null when the fragment is not attached.
     */
    public Context getMContext() {
        return getActivity();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Subclasses register on the bus in setUpView, so they leave it with their view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests last until the fragment itself is destroyed, after onDestroyView.
        subscriptions.unsubscribe();
    }
}
