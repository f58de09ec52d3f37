/*
 * Declares three Retrofit GET endpoints for the contact page: keyword FAQ search, the detail of
 * one FAQ entry, and the contact-us page data. Each takes its query parameters as a map and
 * returns an RxJava Observable of the shared result wrapper.
 */
package com.ixverio.api;

import com.library_netapi.BaseResultBean;
import com.ixverio.bean.ContantUsBean;
import com.ixverio.bean.SearchBean;
import com.ixverio.bean.WebBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RequestApi {

    /**联系我们 关键字搜索*/
    @GET("contact_search")
    Observable<BaseResultBean<SearchBean>> ContactSearch(
            @QueryMap Map<String, Object> params
    );

    /**faq页面详情*/
    @GET("faq_details")
    Observable<BaseResultBean<WebBean>> FaqDetails(
            @QueryMap Map<String, Object> params
    );

    /**联系我们数据*/
    @GET("contactus")
    Observable<BaseResultBean<ContantUsBean>> ContactUs(
            @QueryMap Map<String, Object> params
    );
}
