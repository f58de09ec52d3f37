/*
 * Wraps each RequestApi call in a static helper. Each helper builds the request parameters,
 * creates the Retrofit service through RetrofitProxy.init(context) and passes the resulting
 * Observable to BaseRequestClient.doRequest with the caller's NetSubscriber. Results arrive
 * through that subscriber, and the returned Subscription lets the caller unsubscribe. Calls that
 * act on the current user read its id from SPUtils under Constans.USER_ID, so that id must already
 * be saved there.
 */
package com.quadator.api;

import android.content.Context;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;
import com.quadator.bean.CountryBean;
import com.quadator.bean.FreightBean;
import com.quadator.bean.RestBean;
import com.quadator.bean.UserBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscription;

public class RequestClient {
    /*-------------------------登录注册*/
    public static Subscription Login(String email, String pwd, Context context, NetSubscriber<UserBean> netSubscriber){
        // TreeMap keeps its keys sorted, so the map iterates in alphabetical key order: email
        // before password.
        Map<String, Object> param = new TreeMap<>();
        param.put("email",email);
        param.put("password",pwd);
        // A new service proxy is created on every call rather than cached, and each helper below
        // repeats this create-then-doRequest sequence.
        Observable<UserBean> observable = RetrofitProxy.init(context).create(RequestApi.class).Login(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }
    /**
     * The caller builds the whole field map and it is forwarded unchanged, so its keys must be the
     * names the reg endpoint reads.
     */
    public static Subscription Regist(Map<String, Object> param,Context context, NetSubscriber<UserBean> netSubscriber){
        Observable<UserBean> observable = RetrofitProxy.init(context).create(RequestApi.class).Regist(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }
    //第三方登录
    public static Subscription UnionLogin(int from, String email, String firstName, String lastName,
                                          String middleName, String name, String nameFormat, String picture,
                                          String shortName, String id, Context context,NetSubscriber<UserBean> netSubscriber){
        // Every argument is put into the map under a snake_case key: from becomes from_id and is
        // sent as an int.
        Map<String,Object> params = new TreeMap<>();
        params.put("from_id",from);
        params.put("email",email);
        params.put("first_name",firstName);
        params.put("last_name",lastName);
        params.put("middle_name",middleName);
        params.put("name",name);
        params.put("name_format",nameFormat);
        params.put("picture",picture);
        params.put("short_name",shortName);
        params.put("id",id);

        Observable<UserBean> observable = RetrofitProxy.init(context).create(RequestApi.class).UnionLogin(params);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }

    //忘记密码
    public static Subscription RestPwd(String email, Context context,NetSubscriber<BaseResultBean<RestBean>> netSubscriber){
        // Only the email is sent, and the reply's RestBean carries a result text and a status.
        Map<String,Object> params = new TreeMap<>();
        params.put("email",email);
        Observable<BaseResultBean<RestBean>> observable = RetrofitProxy.init(context).create(RequestApi.class).RestPwd(params);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }


    /*--------------------------国家*/
    //查询国家
    public static Subscription GetCountry(String from, Context context, NetSubscriber<BaseResultBean<List<CountryBean>>> netSubscriber){
        Map<String, Object> param = new TreeMap<>();
        // Putting the literal first makes the check null-safe. "buycart" sends types=1, while null
        // or any other value sends an empty query.
        if("buycart".equals(from)) param.put("types",1);
        Observable<BaseResultBean<List<CountryBean>>> observable = RetrofitProxy.init(context)
                .create(RequestApi.class).GetCountry(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }//查询当前国家
    public static Subscription SelectCountry(Context context, NetSubscriber<BaseResultBean<List<CountryBean>>> netSubscriber){
        Map<String, Object> param = new TreeMap<>();
        // The stored id is read as a string each time a request is built, so it belongs to
        // whichever user is saved at that moment.
        param.put("u_id",SPUtils.getInstance(context).getString(Constans.USER_ID));
        Observable<BaseResultBean<List<CountryBean>>> observable = RetrofitProxy.init(context)
                .create(RequestApi.class).SelectCountry(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }
    //保存国家
    public static Subscription SaveCountry(int countryId, Context context, NetSubscriber<BaseResultBean> netSubscriber){
        Map<String, Object> param = new TreeMap<>();
        param.put("u_id",SPUtils.getInstance(context).getString(Constans.USER_ID));
        // SaveCountry and SaveKd both pair the stored u_id with the chosen id, and their response
        // is an untyped BaseResultBean.
        param.put("country_id",countryId);
        Observable<BaseResultBean> observable = RetrofitProxy.init(context)
                .create(RequestApi.class).SaveCountry(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }

    //查询快递
    public static Subscription SelectKd(Context context, NetSubscriber<BaseResultBean<FreightBean>> netSubscriber){
        Map<String, Object> param = new TreeMap<>();
        param.put("u_id",SPUtils.getInstance(context).getString(Constans.USER_ID));
        Observable<BaseResultBean<FreightBean>> observable = RetrofitProxy.init(context)
                .create(RequestApi.class).select_kd(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }
    //保存快递
    public static Subscription SaveKd(int freight_id, Context context, NetSubscriber<BaseResultBean> netSubscriber){
        Map<String, Object> param = new TreeMap<>();
        param.put("u_id",SPUtils.getInstance(context).getString(Constans.USER_ID));
        param.put("freight_id",freight_id);
        Observable<BaseResultBean> observable = RetrofitProxy.init(context)
                .create(RequestApi.class).save_kd(param);
        return BaseRequestClient.doRequest(observable,context,netSubscriber);
    }
}
