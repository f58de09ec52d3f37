/*
 * Declares two form-encoded POST endpoints. One fetches the parameters needed to pay an order, and
 * the other reports that an order's payment succeeded, returning the result wrapper with no typed
 * data.
 */
package com.qualero.api;

import com.library_netapi.BaseResultBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RequestApi {
    /**
     *  获取支付返回的参数
     * */
    @FormUrlEncoded
    @POST("make_payment")
    Observable<BaseResultBean<PayBean>> MakePayment(
            @FieldMap Map<String,Object> params
    );

    /**
     * 订单支付成功通知
     * */
    @FormUrlEncoded
    @POST("payment_done")
    Observable<BaseResultBean> PaymentDone(
            @FieldMap Map<String,Object> params
    );
}
