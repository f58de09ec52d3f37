package com.library_netapi;

import android.content.Context;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on an io thread and delivers its result on the main thread.
 */
public class BaseRequestClient {
    // Raw types: MakePayment hands a raw BaseResultBean observable to a typed subscriber.
    @SuppressWarnings("unchecked")
    public static Subscription doRequest(Observable observable, Context context, NetSubscriber subscriber) {
        // Work runs on io and results arrive on the main thread, so subscribers may touch views.
        // The returned Subscription is what cancels the call.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
