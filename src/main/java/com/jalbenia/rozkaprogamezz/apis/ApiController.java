package com.jalbenia.rozkaprogamezz.apis;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app. The base URL is the system property "api.base.url", this
 * machine by default; callbacks are delivered on the main thread.
 */
public class ApiController {
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");
    private static ApiController instance;
    private final ApiInterface api;

    private ApiController() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiInterface.class);
    }

    public static synchronized ApiController getInstance() {
        if (instance == null) {
            instance = new ApiController();
        }
        return instance;
    }

    public ApiInterface getApi() {
        return api;
    }
}
