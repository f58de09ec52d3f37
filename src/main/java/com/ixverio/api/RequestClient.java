/*
 * Static entry points for the three contact calls. Each one builds the query map, creates the
 * Retrofit service through the shared proxy, and hands the observable to the shared request
 * runner. It returns that runner's Subscription. The service is created anew from the given
 * context on every call, and results reach the caller only through the supplied NetSubscriber.
 */
package com.ixverio.api;

import android.content.Context;

import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;
import com.ixverio.bean.ContantUsBean;
import com.ixverio.bean.SearchBean;
import com.ixverio.bean.WebBean;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscription;

public class RequestClient {

    /**联系我们 关键字搜索*/
    public static Subscription ContactSearch(String keywords,Context context,
                                          NetSubscriber<BaseResultBean<SearchBean>> listener){
        // A TreeMap keeps parameters ordered by key; here it holds just the keyword, which is not
        // validated, so whatever the caller passes is sent.
        Map<String, Object> params = new TreeMap<>();
        params.put("keywords",keywords);
        Observable<BaseResultBean<SearchBean>> observable =
                RetrofitProxy.init(context)
                        .create(RequestApi.class)
                        .ContactSearch(params);
        // The returned Subscription comes from the shared runner; the fragment registers it
        // through addSubscription.
        return BaseRequestClient.doRequest(observable, context, listener);
    }

    /**faq页面详情*/
    public static Subscription FaqDetails(int id,Context context,
                                          NetSubscriber<BaseResultBean<WebBean>> listener){
        Map<String, Object> params = new TreeMap<>();
        // The int id is autoboxed and sent as the id query parameter.
        params.put("id",id);
        Observable<BaseResultBean<WebBean>> observable =
                RetrofitProxy.init(context)
                        .create(RequestApi.class)
                        .FaqDetails(params);
        return BaseRequestClient.doRequest(observable, context, listener);
    }

    /**联系我们数据*/
    public static Subscription ContactUs(Context context,
                                          NetSubscriber<BaseResultBean<ContantUsBean>> listener){
        // This endpoint takes no parameters, so an empty map is passed to satisfy the QueryMap
        // signature.
        Map<String, Object> params = new TreeMap<>();
        Observable<BaseResultBean<ContantUsBean>> observable =
                RetrofitProxy.init(context)
                        .create(RequestApi.class)
                        .ContactUs(params);
        // Same request path as the other two calls; only the response type differs.
        return BaseRequestClient.doRequest(observable, context, listener);
    }
}
