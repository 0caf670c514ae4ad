package androidx.lifecycle.viewmodel;

import android.view.View;

/**
 * What the minifier left of the shared include's view binding: the binding classes call c(view)
 * on the include's root and drop the result, so binding it has no effect.
 */
public final class c {
  public static void c(View view) {
  }
}
