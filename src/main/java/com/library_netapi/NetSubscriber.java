package com.library_netapi;

import android.app.Activity;
import android.content.Context;

import com.library_base.CustomProgress;
import com.library_base.utils.ToastUtils;

import rx.Subscriber;

/**
 * Subscriber of every request. With isShow a CustomProgress shows while the call runs. A wrapped
 * answer whose code is not 1 shows its msg and does not reach onResultNext, unless type is 1: then
 * the bean is handed on as it came, as those screens check code themselves.
 */
public abstract class NetSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private final boolean isShow;
    private final int type;
    private CustomProgress progress;

    public NetSubscriber(Context context) {
        this(context, false);
    }

    public NetSubscriber(Context context, boolean isShow) {
        this(context, isShow, 0);
    }

    public NetSubscriber(Context context, boolean isShow, int type) {
        this.context = context;
        this.isShow = isShow;
        this.type = type;
    }

    public abstract void onResultNext(T t);

    @Override
    public void onStart() {
        // Only an Activity that is not finishing gets the progress dialog; showing one on a
        // closing window fails.
        if (isShow && context instanceof Activity && !((Activity) context).isFinishing()) {
            progress = new CustomProgress(context);
            progress.show();
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        // Answers that are not a BaseResultBean, such as UserBean, always reach onResultNext.
        if (type != 1 && t instanceof BaseResultBean && ((BaseResultBean) t).code != 1) {
            ToastUtils.toast(((BaseResultBean) t).msg, context);
            return;
        }
        onResultNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // After an error no onCompleted follows, so the dialog must close here too.
        dismiss();
        ToastUtils.toast("Network error, please try again.", context);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    private void dismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Nulled so the onCompleted that follows onNext finds nothing to dismiss.
        progress = null;
    }
}
