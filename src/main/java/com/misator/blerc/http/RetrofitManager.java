package com.misator.blerc.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * The server's API root. It ends in /api/, so that "car" and "message/page" land under it. Set
     * it with -Dblerc.api=URL, or here before retrofit() is called.
     */
    public static String baseUrl = System.getProperty("blerc.api", "http://127.0.0.1:8080/api/");

    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
