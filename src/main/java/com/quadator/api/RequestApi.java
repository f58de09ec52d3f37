/*
 * Declares the Retrofit endpoints for login, registration, country and courier selection, and
 * password reset, each returning an RxJava Observable. Paths are relative to the base URL of the
 * Retrofit instance. RequestClient creates an implementation for each request and supplies every
 * parameter map.
 */
package com.quadator.api;

import com.library_netapi.BaseResultBean;
import com.quadator.bean.CountryBean;
import com.quadator.bean.FreightBean;
import com.quadator.bean.RestBean;
import com.quadator.bean.UserBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * POST methods are form-encoded and send their map as body fields, while GET methods turn their
 * map into query parameters. Login, Regist and UnionLogin return a bare UserBean, and the rest are
 * wrapped in BaseResultBean.
 */
public interface RequestApi {
    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<UserBean> Login(@FieldMap Map<String, Object> params);
    //注册
    @FormUrlEncoded
    @POST("reg")
    Observable<UserBean> Regist(@FieldMap Map<String, Object> params);
    //获取国家 buycart
    @GET("region")
    Observable<BaseResultBean<List<CountryBean>>> GetCountry(@QueryMap Map<String, Object> params);
    //读取保存的国家信息
    @GET("select_country")
    Observable<BaseResultBean<List<CountryBean>>> SelectCountry(@QueryMap Map<String, Object> params);
    //保存国家
    @FormUrlEncoded
    @POST("save_country")
    Observable<BaseResultBean> SaveCountry(@FieldMap Map<String, Object> params);

    //获取快递
    @GET("select_kd")
    Observable<BaseResultBean<FreightBean>> select_kd(@QueryMap Map<String, Object> params);

    //保存快递
    @FormUrlEncoded
    @POST("save_kd")
    Observable<BaseResultBean> save_kd(@FieldMap Map<String, Object> params);
    //第三方登录
    @FormUrlEncoded
    @POST("union_login")
    Observable<UserBean> UnionLogin(@FieldMap Map<String, Object> params);
    //忘记密码 RestBean
    @FormUrlEncoded
    @POST("reset_pwd")
    Observable<BaseResultBean<RestBean>> RestPwd(@FieldMap Map<String, Object> params);
}
