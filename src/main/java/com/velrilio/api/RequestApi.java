/*
 * Retrofit interface for two endpoints. fav_list is a GET whose map becomes query parameters.
 * add_fav is a form-encoded POST whose map becomes form fields. Both return RxJava Observables of
 * BaseResultBean.
 */
package com.velrilio.api;

import com.library_netapi.BaseResultBean;
import com.velrilio.bean.FavListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RequestApi {
    @GET("fav_list")
    Observable<BaseResultBean<FavListBean>> GetList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("add_fav")
    Observable<BaseResultBean> AddFav(@FieldMap Map<String, Object> map);
}
