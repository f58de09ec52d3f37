/*
 * Declares the Retrofit endpoints for the profile, password, address, currency and offline-payment
 * calls, each returning an RxJava Observable that RequestClient hands to BaseRequestClient. GET
 * methods send their map as query parameters, and POST methods marked FormUrlEncoded send it as a
 * form body.
 */
package com.peldalix.api;

import com.library_netapi.BaseResultBean;
import com.peldalix.bean.AddressBean;
import com.peldalix.bean.CurrencyBean;
import com.peldalix.bean.PayofflineBean;
import com.peldalix.bean.UserBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RequestApi {
    /**
     * UserBean is not wrapped in BaseResultBean, so the usercenter response carries its own code
     * and msg fields.
     */
    @GET("usercenter")
    Observable<UserBean> GetUserInfo(@QueryMap Map<String, Object> map);

    @POST("save_profile")
    @FormUrlEncoded
    Observable<BaseResultBean> SaveInfo(@FieldMap Map<String, Object> map);

    @POST("changepwd")
    @FormUrlEncoded
    Observable<BaseResultBean> ChangePsw(@FieldMap Map<String, Object> map);

    @GET("address_list")
    Observable<BaseResultBean<AddressBean>> GetAddressList(@QueryMap Map<String, Object> map);

    @POST("add_address")
    @FormUrlEncoded
    Observable<BaseResultBean> AddAddress(@FieldMap Map<String, Object> map);

    @POST("del_address")
    @FormUrlEncoded
    Observable<BaseResultBean> DelAddress(@FieldMap Map<String, Object> map);

    @GET("currency_list")
    Observable<BaseResultBean<CurrencyBean>> GetCurrency(@QueryMap Map<String, Object> map);

    @POST("update_currency")
    @FormUrlEncoded
    Observable<BaseResultBean> UpdateCurrency(@FieldMap Map<String, Object> map);

    @GET("payoffline")
    Observable<BaseResultBean<PayofflineBean>> GetPayoffline(@QueryMap Map<String, Object> map);


}
