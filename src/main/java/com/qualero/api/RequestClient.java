/*
 * Builds the form fields for the two payment calls, always including the stored user id and the
 * order id. It then creates the service through the shared proxy and passes the observable to the
 * shared request runner, returning that runner's Subscription to the caller.
 */
package com.qualero.api;

import android.content.Context;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscription;

public class RequestClient {

    /**
     *  获取支付返回的参数
     *  @param order_id  订单号
     *  @param type   订单标记  返回离线支付 type是1
     * */
    public static Subscription MakePayment(int order_id,int type, Context context,
                                           NetSubscriber<BaseResultBean<PayBean>> listener) {
        Map<String, Object> params = new TreeMap<>();
        // The user id is read from local preferences under USER_ID at call time rather than passed
        // in by the caller.
        params.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        params.put("order_id",order_id);
        // fod is added only when type is 1, the offline-payment marker; any other type, for
        // example 0 or 2, leaves the field out entirely.
        if (type==1){
            params.put("fod",type);
        }
        Observable<BaseResultBean<PayBean>> observable =
                RetrofitProxy.init(context)
                        .create(RequestApi.class)
                        .MakePayment(params);
        // The Subscription comes from the shared runner, and the listener receives the parsed
        // PayBean result.
        return BaseRequestClient.doRequest(observable, context, listener);
    }

    /**
     * 订单支付成功通知
     * */
    public static Subscription PaymentDone(int order_id, Context context,
                                           NetSubscriber<BaseResultBean> listener) {
        // Carries only the user and order ids, with no type flag, even for orders paid offline.
        Map<String, Object> params = new TreeMap<>();
        params.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        params.put("order_id",order_id);
        Observable<BaseResultBean> observable =
                RetrofitProxy.init(context)
                        .create(RequestApi.class)
                        .PaymentDone(params);
        return BaseRequestClient.doRequest(observable, context, listener);
    }
}
