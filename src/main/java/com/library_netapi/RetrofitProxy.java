package com.library_netapi;

import android.content.Context;

import com.library_base.constans.Constans;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, on Constans.HOST with Gson and the RxJava 1 call adapter.
 */
public class RetrofitProxy {
    private static Retrofit retrofit;

    /**
     * Synchronized so two first calls cannot each build a Retrofit; later calls return the same
     * one.
     */
    public static synchronized Retrofit init(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constans.HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
