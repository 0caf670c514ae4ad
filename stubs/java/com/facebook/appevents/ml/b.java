// Stand-in for facebook-core's on-device model (R8 name ml.b): the served facebook-core keeps its
// Model constructor and weight-name mapping private, so the tree's ml.f (the model file reader)
// builds this instead. Only the library's own model download reaches that code.
package com.facebook.appevents.ml;

import java.util.Map;

public final class b {
    /** Maps the weight names of the model file to the model's names; null maps nothing. */
    public static Map<String, String> n;

    public final Map<String, a> weights;

    @SuppressWarnings("unchecked")
    public b(Map weights, Object unused) {
        this.weights = weights;
    }
}
