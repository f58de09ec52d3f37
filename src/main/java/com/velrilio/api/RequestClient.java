/*
 * Builds the parameter maps for the favourites endpoints. It passes each resulting Observable and
 * its listener to BaseRequestClient.doRequest and returns the Subscription it yields. Both methods
 * read the user id stored in SPUtils under Constans.USER_ID.
 */
package com.velrilio.api;

import android.content.Context;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;
import com.velrilio.bean.FavListBean;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;

public class RequestClient {
    public static Subscription GetList(Context context, NetSubscriber<BaseResultBean<FavListBean>> listener) {
        // TreeMap sorts keys, so parameters are sent in alphabetical order, for example id, types,
        // u_id for AddFav.
        Map<String, Object> map = new TreeMap<>();
        // GetList puts u_id whatever the stored value is. AddFav adds it only when it is
        // non-empty.
        map.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetList(map), context, listener);
    }

    /**
     * The fragment calls this to remove a favourite: add_fav with types 1 removes it.
     */
    public static Subscription AddFav(int id, Context context, NetSubscriber<BaseResultBean> listener) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("types", 1);
        // With no stored user id the request carries only id and types.
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))) {
            map.put("u_id",SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).AddFav(map), context, listener);
    }
}
