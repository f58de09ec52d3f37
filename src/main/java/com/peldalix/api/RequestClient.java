/*
 * Wraps each RequestApi endpoint in a static helper. Each helper fills a parameter map, creates
 * the service through RetrofitProxy, and passes the Observable and the caller's NetSubscriber to
 * BaseRequestClient.doRequest, returning the Subscription so the caller can cancel it. Every
 * helper except GetPayoffline adds the logged-in user id as "u_id", read from SPUtils under
 * Constans.USER_ID. The maps are TreeMaps, so parameters go out in sorted key order.
 */
package com.peldalix.api;

import android.content.Context;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;
import com.peldalix.bean.AddressBean;
import com.peldalix.bean.CurrencyBean;
import com.peldalix.bean.PayofflineBean;
import com.peldalix.bean.UserBean;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;

public class RequestClient {

    /**
     * Retrofit rejects a null value in a QueryMap or FieldMap, so each u_id request needs a stored
     * user id before it is called.
     */
    public static Subscription GetUserInfo(Context context, NetSubscriber<UserBean> callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetUserInfo(params), context, callback);
    }

    /**
     * Writes u_id into the caller's own map rather than a copy, so the map passed in still holds
     * that key afterwards; AddAddress does the same.
     */
    public static Subscription SaveInfo(Map<String, Object> map, Context context, NetSubscriber<BaseResultBean> callback) {
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).SaveInfo(map), context, callback);
    }

    /**
     * Both passwords are passed through unchanged, and this method checks neither of them.
     */
    public static Subscription ChangePsw(String oldPsw, String newPsw, Context context, NetSubscriber<BaseResultBean> callback) {
        Map<String, Object> map = new TreeMap<>();
        map.put("old_pwd", oldPsw);
        map.put("new_pwd", newPsw);
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).ChangePsw(map), context, callback);
    }

    /**
     * A fresh map holding only u_id goes out as the query string; GetCurrency follows the same
     * pattern.
     */
    public static Subscription GetAddressList( Context context, NetSubscriber<BaseResultBean<AddressBean>> callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetAddressList(params), context, callback);
    }

    public static Subscription AddAddress(Map<String, Object> map, Context context, NetSubscriber<BaseResultBean> callback) {
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).AddAddress(map), context, callback);
    }

    /**
     * The int id is sent as its decimal text, so 42 becomes the form field id=42 next to u_id.
     */
    public static Subscription DelAddress(int id, Context context, NetSubscriber<BaseResultBean> callback) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id",id);
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).DelAddress(map), context, callback);
    }

    public static Subscription GetCurrency( Context context, NetSubscriber<BaseResultBean<CurrencyBean>> callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetCurrency(params), context, callback);
    }

    /**
     * Has the same shape as DelAddress: the chosen currency's id plus u_id, posted to
     * update_currency.
     */
    public static Subscription UpdateCurrency(int id, Context context, NetSubscriber<BaseResultBean> callback) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id",id);
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).UpdateCurrency(map), context, callback);
    }

    /**
     * Sends an empty query map, so this is the only call that carries no u_id.
     */
    public static Subscription GetPayoffline(Context context, NetSubscriber<BaseResultBean<PayofflineBean>> callback) {
        TreeMap<String, Object> map=new TreeMap<>();
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetPayoffline(map), context, callback);
    }
}
