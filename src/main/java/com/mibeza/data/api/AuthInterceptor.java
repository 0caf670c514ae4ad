package com.mibeza.data.api;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.mibeza.data.repository.PreferenceStore;
import okhttp3.d0;
import okhttp3.e0;
import okhttp3.internal.http.f;
import okhttp3.s;
import okhttp3.t;
import okhttp3.u;
import okhttp3.z;

/**
 * Interceptor that puts the stored session token on every outgoing request as a "token" header.
 */
public final class AuthInterceptor implements u {
   public final PreferenceStore preferences;

   public AuthInterceptor(PreferenceStore preferences) {
      this.preferences = preferences;
   }

   // Adds the stored session token as a "token" header; on failure the original request is sent instead.
   @Override
   public final e0 a(u.a chain) throws IOException {
      f realChain = (f) chain;
      z originalRequest = realChain.f;
      Objects.requireNonNull(originalRequest);
      new LinkedHashMap<>();
      t url = originalRequest.b_3;
      String method = originalRequest.c_3;
      d0 body = originalRequest.e_3;
      Map tags;
      if (originalRequest.f.isEmpty()) {
         tags = new LinkedHashMap<>();
      } else {
         tags = new LinkedHashMap<>(originalRequest.f);
      }

      s.a headersBuilder = originalRequest.d_4.k();
      // Kept unchanged so the catch below can still send the request as it arrived.
      z fallbackRequest = realChain.f;
      String token = this.preferences.getValue("SESSION_TOKEN");
      // A missing key comes back from the store as "", not null, so the header is added whenever
      // this check passes.
      if (token != null) {
         headersBuilder.a("token", token);
      }

      e0 response;
      try {
         // Thrown here so a missing URL takes the fallback path instead of failing the call.
         if (url == null) {
            throw new IllegalStateException("url == null".toString());
         }

         s newHeaders = headersBuilder.d();
         byte[] emptyBytes = okhttp3.internal.c.a_4;
         // An empty tag map uses the shared empty map. Otherwise an unmodifiable copy is used, so
         // later edits to tags cannot reach the new request.
         Map requestTags = tags.isEmpty() ? kotlin.collections.t.b : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
         z newRequest = new z(url, method, newHeaders, body, requestTags);
         response = ((f) chain).b(newRequest);
      } catch (Exception e) {
         // Any exception lands here, including one raised while the new request was being sent. In
         // that case the request goes out a second time without the token.
         response = realChain.b(fallbackRequest);
      }

      return response;
   }
}
