package com.mibeza.di.module;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.d0;
import okhttp3.e0;
import okhttp3.internal.c;
import okhttp3.internal.http.f;
import okhttp3.s;
import okhttp3.t;
import okhttp3.u;
import okhttp3.z;

// Rebuilds each outgoing request with a JSON Content-Type header added
public final class JsonContentTypeInterceptor implements u {

    @Override
    public final e0 a(u.a chain) throws IOException {
        // The chain must be an f; it supplies the current request and proceeds with the rebuilt
        // one. Any other chain type throws ClassCastException.
        f realChain = (f) chain;
        z request = realChain.f;
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        t url = request.b_3;
        String method = request.c_3;
        // Method and body pass through unchanged. Only the headers and tags are rebuilt.
        d0 body = request.e_3;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            // The rebuilt request gets its own tag map instead of sharing the original one.
            tags = new LinkedHashMap<>(requestTags);
        }
        s.a headersBuilder = request.d_4.k();
        headersBuilder.a("Content-Type", "application/json");
        if (url == null) {
            // Fails before the headers are built when the request has no url.
            throw new IllegalStateException("url == null".toString());
        }
        s headers = headersBuilder.d();
        byte[] emptyByteArray = c.a_4;
        // Empty tags reuse kotlin.collections.t.b. Otherwise a read-only copy of the map is passed
        // on.
        Map immutableTags = tags.isEmpty() ? kotlin.collections.t.b : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        return realChain.b(new z(url, method, headers, body, immutableTags));
    }
}
