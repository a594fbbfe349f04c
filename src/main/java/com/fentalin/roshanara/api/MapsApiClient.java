/*
 * Builds a Retrofit client for the maps directions base, with RxJava call adapters and a lenient
 * Gson converter.
 */
package com.fentalin.roshanara.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fentalin.roshanara.Utils.Iconstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client for the maps directions base.
 */
public class MapsApiClient implements Iconstant {


    /**
     * Every call builds a new OkHttp client and Retrofit instance, and reads the base URL at that
     * moment.
     */
    public Retrofit retrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets only the connect timeout to 120 seconds; read and write keep OkHttp's defaults.
        builder.connectTimeout(120, TimeUnit.SECONDS);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE, so the interceptor logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(
                        Servers.maps()
                )
                .client(builder.build())
                .build();
    }


}
