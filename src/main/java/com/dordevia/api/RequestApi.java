/*
 * Declares the shop backend's HTTP endpoints as a Retrofit service interface; RequestClient gets
 * an implementation of it and calls one method per request. GET methods send their map as URL
 * query parameters through @QueryMap. POST methods are form-encoded and send their map as the
 * request body through @FieldMap. Paths are relative and resolve against the base URL of the
 * Retrofit instance that creates the proxy, and each method returns an RxJava 1 Observable of the
 * parsed body.
 */
package com.dordevia.api;

import com.library_netapi.BaseResultBean;
import com.dordevia.bean.CartBean;
import com.dordevia.bean.CheckBean;
import com.dordevia.bean.FilterBean;
import com.dordevia.bean.FreightBean;
import com.dordevia.bean.GoodsDetailsBean;
import com.dordevia.bean.HomeBean;
import com.dordevia.bean.ListBean;
import com.dordevia.bean.MainBean;
import com.dordevia.bean.SaveOrderBean;
import com.dordevia.bean.SortingBean;
import com.dordevia.bean.VsersionBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RequestApi {

    /**
     * This method declares the bare MainBean as its response type instead of wrapping it in
     * BaseResultBean, so the body is parsed straight into MainBean.
     */
    @GET("mainpage")
    Observable<MainBean> GetMainData(@QueryMap Map<String, Object> param);

    @GET("list")
    Observable<BaseResultBean<ListBean>> GetList(@QueryMap Map<String, Object> param);

    @GET("details")
    Observable<BaseResultBean<GoodsDetailsBean>> GetDetails(@QueryMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("add_cart")
    Observable<BaseResultBean> AddCart(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("add_fav")
    Observable<BaseResultBean> AddFav(@FieldMap Map<String, Object> param);

    @GET("mycart")
    Observable<BaseResultBean<CartBean>> GetCart(@QueryMap Map<String, Object> param);


    @FormUrlEncoded
    @POST("update_cart")
    Observable<BaseResultBean> UpdateCart(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("del_cart")
    Observable<BaseResultBean> DelCart(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("create_order")
    Observable<BaseResultBean> CreateOrder(@FieldMap Map<String, Object> param);

    @GET("search")
    Observable<BaseResultBean<ListBean>> Search(@QueryMap Map<String, Object> param);

    @GET("version")
    Observable<BaseResultBean<VsersionBean>> GetVsersion(@QueryMap Map<String, Object> param);

    @GET("get_filter")
    Observable<BaseResultBean<FilterBean>> GetFilter(@QueryMap Map<String, Object> param);

    @GET("home")
    Observable<BaseResultBean<HomeBean>> GetHome(@QueryMap Map<String, Object> param);

    @GET("get_sorting")
    Observable<BaseResultBean<SortingBean>> GetSorting(@QueryMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("make_payment")
    Observable<BaseResultBean> MakePayment(@FieldMap Map<String, Object> param);

    /**
     * Order confirmation and saving are GET requests, so their parameters, coupons included,
     * travel in the URL query rather than in a form body.
     */
    @GET("confirm_order")
    Observable<BaseResultBean<CheckBean>>ConfirmOrder(@QueryMap Map<String, Object> param);

    @GET("save_order")
    Observable<BaseResultBean<SaveOrderBean>>SaveOrder(@QueryMap Map<String, Object> param);

    @GET("pop_windows")
    Observable<BaseResultBean<FreightBean>> Getpop(@QueryMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("save_courier")
    Observable<BaseResultBean> SaveCourier(@FieldMap Map<String, Object> param);

}
