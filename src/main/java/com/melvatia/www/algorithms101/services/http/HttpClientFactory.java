/*
 * Returns a new OkHttpClient with default settings on every call, so callers never share a client.
 */
package com.melvatia.www.algorithms101.services.http;

import okhttp3.OkHttpClient;

/**
 * Hands out the HTTP client that WebService posts quiz results with.
 */
public class HttpClientFactory {

    public static OkHttpClient getClient() {
        return new OkHttpClient();
    }
}
