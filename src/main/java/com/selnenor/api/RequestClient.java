/*
 * Builds and sends the order requests. Each method puts the stored user id and its own parameter
 * into a map, creates the RequestApi call through RetrofitProxy and passes it, with the caller's
 * subscriber, to BaseRequestClient.doRequest. The returned Subscription is what the activities
 * give to addSubscription.
 */
package com.selnenor.api;

import android.content.Context;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;
import com.selnenor.bean.OrderBean;
import com.selnenor.bean.OrderDetailsBean;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;

public class RequestClient {
    /** type: the status filter, 0 all, 1 pending, 2 ordered, 3 shipped, 4 delivered. */
    public static Subscription GetOrderList(int type, Context context, NetSubscriber<BaseResultBean<OrderBean>> listener) {
        // A TreeMap iterates its keys in sorted order, so the query parameters are added as type,
        // then u_id.
        Map<String, Object> map = new TreeMap<>();
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        map.put("type", type);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetOrderList(map), context, listener);
    }

    public static Subscription GetOrderDetails(int id, Context context, NetSubscriber<BaseResultBean<OrderDetailsBean>> listener) {
        Map<String, Object> map = new TreeMap<>();
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        map.put("id", id);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetOrderDetails(map), context, listener);
    }
}
