/*
 * ViewModel whose only state is a LinkedHashMap that keeps insertion order.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class r0 extends ViewModel {
    public final LinkedHashMap e = new LinkedHashMap<>();
}
