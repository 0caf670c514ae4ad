/*
 * Attaches the session token stored in PreferenceStore under "SESSION_TOKEN" to outgoing OkHttp
 * requests when a non-empty token is stored. intercept copies the incoming request's url, method,
 * body and tags and extends its headers. It then builds a new Request from those parts and passes
 * it down the chain with proceed, returning the response unchanged. The store is read on every
 * call, so a token saved with putValue applies from the next request on.
 */
package com.mibeza.data.api;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.mibeza.data.repository.PreferenceStore;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class AuthInterceptor implements Interceptor {
   public final PreferenceStore preferences;

   public AuthInterceptor(PreferenceStore preferences) {
      this.preferences = preferences;
   }

   // Adds the stored session token as a "token" header; on failure the original request is sent instead.
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      // The cast ties this interceptor to OkHttp's own chain class; any other Chain implementation
      // throws ClassCastException here, before the try block.
      RealInterceptorChain realChain = (RealInterceptorChain) chain;
      Request originalRequest = realChain.request();
      Objects.requireNonNull(originalRequest);
      new LinkedHashMap<>();
      HttpUrl url = originalRequest.url();
      String method = originalRequest.method();
      RequestBody body = originalRequest.body();
      Map tags;
      // Tags are copied into a fresh map and are not shared with the original request.
      if (originalRequest.getTags$okhttp().isEmpty()) {
         tags = new LinkedHashMap<>();
      } else {
         tags = new LinkedHashMap<>(originalRequest.getTags$okhttp());
      }

      Headers.Builder headersBuilder = originalRequest.headers().newBuilder();
      Request fallbackRequest = realChain.request();
      // getValue returns "" for a missing key, so it is the isEmpty check that skips the header
      // when no token was ever stored.
      String token = this.preferences.getValue("SESSION_TOKEN");
      if (token != null && !token.isEmpty()) {
         // Headers.Builder.add appends, so a request that already carries a "token" header goes
         // out with two values.
         headersBuilder.add("token", token);
      }

      Response response;
      Request requestToSend;
      try {
         if (url == null) {
            throw new IllegalStateException("url == null".toString());
         }

         Headers newHeaders = headersBuilder.build();
         byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
         // An empty tag map becomes the shared empty map; otherwise the tags are wrapped
         // read-only, so later changes to tags cannot reach the request.
         Map requestTags = tags.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
         Request newRequest = new Request(url, method, newHeaders, body, requestTags);
         requestToSend = newRequest;
      } catch (Exception e) {
         // Any exception raised while building the new request lands here. In that case the
         // request goes out as it arrived, without the token.
         requestToSend = fallbackRequest;
      }

      // proceed runs once, with either the rebuilt request or the original one.
      response = realChain.proceed(requestToSend);
      return response;
   }
}
