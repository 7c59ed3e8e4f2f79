/*
 * Test helpers for the app under Robolectric. The first call to server() starts one local
 * ApiStandIn HTTP server and stores its address in the api.base.url system property. failCalls
 * replaces ApiController's api field with a Retrofit client built on ApiController.BASE_URL, whose
 * interceptor can make calls fail. waitFor drives the main looper, where that client delivers its
 * callbacks, until a test condition holds.
 */
package com.jalbenia.rozkaprogamezz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.ApiInterface;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.ApiStandIn;

/**
 * Starts the API stand-in once, points ApiController at it, and waits for the app's callbacks.
 */
public final class StandIn {
    /**
     * Created only on the first call and never reset here, so all callers in one JVM share a
     * single server, including its recorded visits and users.
     */
    private static ApiStandIn server;
    /**
     * Written on the test thread and read by the interceptor on OkHttp's call threads, which is
     * why it is volatile.
     */
    private static volatile boolean failing;

    public static synchronized ApiStandIn server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and port() then reports the port
                // actually bound.
                server = new ApiStandIn(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            System.setProperty("api.base.url", "http://localhost:" + server.port() + "/");
        }
        return server;
    }

    /** While on, API calls fail after the stand-in answers, with an IOException without a message. */
    public static void failCalls(boolean on) throws Exception {
        failing = on;
        // Reflection overwrites the api field of the existing singleton, so code that already
        // holds ApiController.getInstance() uses the new client on its next call.
        Field api = ApiController.class.getDeclaredField("api");
        api.setAccessible(true);
        // callbackExecutor posts to the main looper, so the app's callbacks run only when that
        // looper is idled, as waitFor does.
        api.set(ApiController.getInstance(), new Retrofit.Builder().baseUrl(ApiController.BASE_URL)
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    if (failing) {
                        // The request still reaches the server and the response is closed before
                        // the throw. The server therefore records the call, such as a visit or a
                        // new user, while the app sees an IOException whose getMessage() is null.
                        chain.proceed(chain.request()).close();
                        throw new IOException();
                    }
                    return chain.proceed(chain.request());
                }).build()).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(ApiInterface.class));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after each idle and condition check, so a condition that
        // becomes true on the last pass still returns normally.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives OkHttp's background threads time to post their results
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
