/*
 * Wraps each RequestApi endpoint in a static method that turns typed arguments into a parameter
 * map. It then builds the Retrofit service through RetrofitProxy.init(context) and passes the
 * resulting Observable, with the caller's NetSubscriber, to BaseRequestClient.doRequest, returning
 * the Subscription it yields. The only shared input is the user id read from SPUtils under
 * Constans.USER_ID and sent as u_id. Browsing calls add u_id only when that id is non-empty, while
 * cart, order and payment calls always add it. Optional filters are left out of the map by
 * sentinel values, so the server sees no key at all instead of a default.
 */
package com.dordevia.api;

import android.content.Context;

import com.library_base.constans.Constans;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.library_netapi.BaseRequestClient;
import com.library_netapi.BaseResultBean;
import com.library_netapi.NetSubscriber;
import com.library_netapi.RetrofitProxy;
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
import java.util.TreeMap;

import rx.Subscription;

public class RequestClient {

    /**
     * 首页
     */
    public static Subscription GetMainData(int id, Context context, NetSubscriber<MainBean> netSubscriber) {
        // A TreeMap keeps its keys sorted, so Retrofit writes the parameters in alphabetical order
        // (here id before u_id) whatever order they are put in. Every method below builds its map
        // this way.
        Map<String, Object> param = new TreeMap<>();
        // The stored id is read once for the check and again for the value. When it is empty, the
        // request goes out with no u_id key.
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))){
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        param.put("id", id);
        // The service call only builds the Observable. doRequest receives it with the context and
        // subscriber, and the Subscription it returns is handed back so the caller can
        // unsubscribe.
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetMainData(param), context, netSubscriber);
    }

    /**
     * 商品列表
     */
    public static Subscription GetList(int cate_id,int cat_id,String age_id,String gender_id, int f_start_price, int f_end_price, int w_start_price,
                                       int w_end_price, String types_id, String season_id, String color_id, String occasion_id,
                                       String sleeves_id, String pattern_id, String fit_id, String fabric_id, String material_id,
                                       int sorting, int page,Context context, NetSubscriber<BaseResultBean<ListBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("cate_id", cate_id);
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))){
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        // A cat_id of 0 leaves the key out, but cate_id above is always sent, even when it is 0.
        if (cat_id != 0){
            param.put("cat_id",cat_id);
        }
        // Each string filter is added only when StrUtils.isEmpty says it is not empty. Passing an
        // empty value drops that filter instead of sending an empty parameter.
        if (!StrUtils.isEmpty(age_id)){
            param.put("age_id",age_id);
        }
        if (!StrUtils.isEmpty(gender_id)){
            param.put("gender_id",gender_id);
        }
        if (!StrUtils.isEmpty(types_id)){
            param.put("types_id", types_id);
        }
        // The four price bounds, the page and the sorting value are always sent, so a 0 reaches
        // the server as 0 and not as a missing key. Example: cate_id 3, cat_id 0, every string
        // filter empty, all prices 0, sorting 1 and page 2 give cate_id=3, f_end_price=0,
        // f_start_price=0, page=2, sorting=1, w_end_price=0, w_start_price=0. When a user id is
        // stored, u_id falls between sorting and w_end_price.
        param.put("f_start_price", f_start_price);
        param.put("f_end_price", f_end_price);
        param.put("w_end_price", w_end_price);
        param.put("w_start_price", w_start_price);
        param.put("page", page);
        if (!StrUtils.isEmpty(season_id)){
            param.put("season_id", season_id);
        }
        if (!StrUtils.isEmpty(color_id)){
            param.put("color_id", color_id);
        }
        if (!StrUtils.isEmpty(occasion_id)){
            param.put("occasion_id", occasion_id);
        }
        if (!StrUtils.isEmpty(sleeves_id)){
            param.put("sleeves_id", sleeves_id);
        }
        if (!StrUtils.isEmpty(pattern_id)){
            param.put("pattern_id", pattern_id);
        }
        if (!StrUtils.isEmpty(fit_id)){
            param.put("fit_id", fit_id);
        }
        if (!StrUtils.isEmpty(fabric_id)){
            param.put("fabric_id", fabric_id);
        }
        if (!StrUtils.isEmpty(material_id)){
            param.put("material_id", material_id);
        }
        param.put("sorting",sorting);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetList(param), context, netSubscriber);
    }

    /**
     * 列表详情
     */
    public static Subscription GetDetails(int id, Context context, NetSubscriber<BaseResultBean<GoodsDetailsBean>> netSubscriber) {
        // The goods id is always sent, and u_id joins only when a user id is stored, the same
        // pattern as GetMainData.
        Map<String, Object> param = new TreeMap<>();
        param.put("id", id);
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))){
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetDetails(param), context, netSubscriber);
    }

    /**
     * 添加购物车
     */
    public static Subscription AddCart(int id, Context context, NetSubscriber<BaseResultBean> netSubscriber) {
        // Only the goods id is required. With no stored user id the form post still goes out, just
        // without u_id.
        Map<String, Object> param = new TreeMap<>();
        param.put("id", id);
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))){
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).AddCart(param), context, netSubscriber);
    }

    /**
     * 收藏和取消收藏
     */
    public static Subscription AddFav(int id, int types, Context context, NetSubscriber<BaseResultBean> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("id", id);
        // types is forwarded as given next to id, with no range check here.
        param.put("types", types);
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))){
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).AddFav(param), context, netSubscriber);
    }

    /**
     * 获取购物车数据
     */
    public static Subscription GetCart(int country_id,int freight_id, Context context, NetSubscriber<BaseResultBean<CartBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        // -1 is the sentinel for leaving a key out. GetCart(-1, 7, ...) sends only freight_id=7
        // and u_id, while 0 is not a sentinel and would be sent as country_id=0.
        if (country_id!=-1){
            param.put("country_id", country_id);
        }
        if (freight_id!=-1){
            param.put("freight_id", freight_id);
        }
        // From here on, the cart, order and payment calls put u_id without the empty check, so the
        // key is present whatever value is stored.
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetCart(param), context, netSubscriber);
    }

    /**
     * 修改购物车数量
     */
    public static Subscription UpdateCart(int id, int qty,int country_id, Context context, NetSubscriber<BaseResultBean> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("id", id);
        param.put("qty", qty);
        // Unlike GetCart, this call always sends country_id, so a -1 is not filtered and reaches
        // the server as given.
        param.put("country_id", country_id);
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).UpdateCart(param), context, netSubscriber);
    }

    /**
     * 删除购物车数据
     */
    public static Subscription DelCart(int id, Context context, NetSubscriber<BaseResultBean> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("id", id);
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).DelCart(param), context, netSubscriber);
    }

    /**
     * 创建订单
     */
    public static Subscription CreateOrder(int freight_id,int country_id, Context context, NetSubscriber<BaseResultBean> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        // Both ids are sent as given, with none of the -1 filtering used in GetCart.
        param.put("freight_id", freight_id);
        param.put("country_id", country_id);
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).CreateOrder(param), context, netSubscriber);
    }

    /**
     * 搜索
     */
    public static Subscription Search(String keywords, int u_id, Context context, NetSubscriber<BaseResultBean<ListBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))) {
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        // keywords is put without an empty check, so an empty search still sends the key.
        param.put("keywords",keywords);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).Search(param), context, netSubscriber);
    }

    /**
     * 版本更新
     */
    public static Subscription GetVsersion(Context context, NetSubscriber<BaseResultBean<VsersionBean>> netSubscriber) {
        // The empty map means the version request carries no query parameters.
        TreeMap<String, Object> param = new TreeMap<>();
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetVsersion(param), context, netSubscriber);
    }

    /**
     * 获取筛选
     */
    public static Subscription GetFilter(int cate_id,int cat_id,String age_id,String gender_id, String types_id,
                                            String season_id,String color_id,String occasion_id,String sleeves_id,
                                            String pattern_id, String fit_id,String fabric_id,String material_id,
                                             Context context, NetSubscriber<BaseResultBean<FilterBean>> netSubscriber) {
        // Follows GetList's filter handling, with two differences: cate_id is also dropped when 0,
        // and no price, page or sorting keys are sent.
        Map<String, Object> param = new TreeMap<>();



        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))) {
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        if (cate_id!=0){
            param.put("cate_id", cate_id);
        }
        if (cat_id!=0){
            param.put("cat_id", cat_id);
        }
        if (!StrUtils.isEmpty(age_id)){
            param.put("age_id", age_id);
        }
        if (!StrUtils.isEmpty(gender_id)){
            param.put("gender_id", gender_id);
        }
        if (!StrUtils.isEmpty(types_id)){
            param.put("types_id", types_id);
        }
        if (!StrUtils.isEmpty(season_id)){
            param.put("season_id", season_id);
        }
        if (!StrUtils.isEmpty(color_id)){
            param.put("color_id", color_id);
        }
        if (!StrUtils.isEmpty(occasion_id)){
            param.put("occasion_id", occasion_id);
        }
        if (!StrUtils.isEmpty(sleeves_id)){
            param.put("sleeves_id", sleeves_id);
        }
        if (!StrUtils.isEmpty(pattern_id)){
            param.put("pattern_id", pattern_id);
        }
        if (!StrUtils.isEmpty(fit_id)){
            param.put("fit_id", fit_id);
        }
        if (!StrUtils.isEmpty(fabric_id)){
            param.put("fabric_id", fabric_id);
        }
        if (!StrUtils.isEmpty(material_id)){
            param.put("material_id", material_id);
        }
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetFilter(param), context, netSubscriber);
    }


    /**
     * 获取首页数据
     */
    public static Subscription GetHome(Context context, NetSubscriber<BaseResultBean<HomeBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        if (!StrUtils.isEmpty(SPUtils.getInstance(context).getString(Constans.USER_ID))) {
            param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        }
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetHome(param), context, netSubscriber);
    }

    /**
     * 排序
     */
    public static Subscription GetSorting(Context context, NetSubscriber<BaseResultBean<SortingBean>> netSubscriber) {
        // As with the version check, an empty map sends the request with no query parameters.
        TreeMap<String, Object> param = new TreeMap<>();
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).GetSorting(param), context, netSubscriber);
    }

    /**
     * 支付订单
     */
    public static Subscription MakePayment(int order_id,Context context, NetSubscriber<BaseResultBean<SortingBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        // u_id is put first here, but the TreeMap sorts it after order_id, so the form body lists
        // order_id before u_id.
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        param.put("order_id",order_id);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).MakePayment(param), context, netSubscriber);
    }

    /**
     * 确认订单
     */
    public static Subscription ConfirmOrder(int freight_id,String coupons,Context context, NetSubscriber<BaseResultBean<CheckBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        param.put("freight_id",freight_id);
        // coupons is put as given. Retrofit's @QueryMap rejects a null value with an
        // IllegalArgumentException, so callers must pass a non-null string; an empty one is sent
        // as an empty parameter.
        param.put("coupons",coupons);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).ConfirmOrder(param), context, netSubscriber);
    }

    /**
     * 保存订单
     */
    public static Subscription SaveOrder(int freight_id,String coupons,int address_id,int pay_type,Context context, NetSubscriber<BaseResultBean<SaveOrderBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        param.put("freight_id",freight_id);
        // As in ConfirmOrder, coupons must be non-null. address_id and pay_type are forwarded
        // unchecked alongside freight_id.
        param.put("coupons",coupons);
        param.put("address_id",address_id);
        param.put("pay_type",pay_type);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).SaveOrder(param), context, netSubscriber);
    }

    /**
     * 获取弹窗接口
     */
    public static Subscription Getpop(int country_id,Context context, NetSubscriber<BaseResultBean<FreightBean>> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        // country_id is always sent, so a -1 here would reach the server as is rather than being
        // dropped as in GetCart.
        param.put("country_id",country_id);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).Getpop(param), context, netSubscriber);
    }

    /**
     * 选择全球速递
     */
    public static Subscription SaveCourier(int country_id,int freight_id,Context context, NetSubscriber<BaseResultBean> netSubscriber) {
        Map<String, Object> param = new TreeMap<>();
        // Both ids go into the form body unfiltered, so each is always present in the saved
        // courier request.
        param.put("u_id", SPUtils.getInstance(context).getString(Constans.USER_ID));
        param.put("country_id",country_id);
        param.put("freight_id",freight_id);
        return BaseRequestClient.doRequest(RetrofitProxy.init(context).create(RequestApi.class).SaveCourier(param), context, netSubscriber);
    }
}
