/*
 * Copies each request passing through the OkHttp chain, adds a Content-Type: application/json
 * header, keeps the URL, method, body and tags, and sends the copy on with proceed. The chain is
 * cast straight to RealInterceptorChain, so any other Chain implementation throws
 * ClassCastException.
 */
package com.mibeza.di.module;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

// Rebuilds each outgoing request with a JSON Content-Type header added
public final class JsonContentTypeInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // The tags are copied into a fresh map, so the new request never shares the original
        // request's mutable map.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.getTags$okhttp();
            tags = new LinkedHashMap<>(requestTags);
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Headers.Builder.add appends rather than replaces, so a request that already has a
        // Content-Type goes out with both values.
        headersBuilder.add("Content-Type", "application/json");
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyByteArray = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        // Empty tags reuse kotlin.collections.MapsKt.emptyMap(). Otherwise a read-only copy of the map is passed
        // on.
        Map immutableTags = tags.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        return realChain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
