/*
 * Declares the two Retrofit GET calls of the order screens; each takes its query parameters as a
 * map and returns an RxJava Observable of the wrapped response bean.
 */
package com.selnenor.api;

import com.library_netapi.BaseResultBean;
import com.selnenor.bean.OrderBean;
import com.selnenor.bean.OrderDetailsBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit endpoints for the order list and one order's details.
 */
public interface RequestApi {
    @GET("order_list")
    Observable<BaseResultBean<OrderBean>> GetOrderList(@QueryMap Map<String, Object> map);

    @GET("order_details")
    Observable<BaseResultBean<OrderDetailsBean>> GetOrderDetails(@QueryMap Map<String, Object> map);
}
