/*
 * Posts a JSON body to a URL taken from the starting Intent and logs what comes back.
 * IntentService runs onHandleIntent on a worker thread, so the blocking OkHttp call in post does
 * not hold up the main thread, and all instances share one client from HttpClientFactory.
 */
package com.melvatia.www.algorithms101.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.melvatia.www.algorithms101.services.http.HttpClientFactory;

import java.io.IOException;

public class WebService extends IntentService {

    private static final String TAG = WebService.class.getSimpleName();

    public final static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient httpClient = HttpClientFactory.getClient();

    public WebService() {
        super("WebService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {

            String json = intent.getStringExtra("body");
            String url = intent.getStringExtra("url");
            // Any exception from post, such as a malformed or missing URL or a network failure, is
            // caught and its text is logged in place of the response, so nothing is retried or
            // passed on.
            String response = "";
            try {
                response = post(url, json);
            } catch (Exception e) {
                response = e.toString();
            }
            finally {
                Log.d(TAG, "Response: " + response);
            }
        }
    }

    private String post(String url, String json) throws IOException {

        Log.d(TAG, "post: " + url + ": " + json);

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        return httpClient.newCall(request).execute().body().string();
    }
}
