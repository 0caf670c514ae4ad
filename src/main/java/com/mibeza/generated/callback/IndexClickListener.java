/*
 * Forwards a view click to an IndexCallback along with the index fixed at construction, so one
 * callback can serve many views told apart by position.
 */
package com.mibeza.generated.callback;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
  public final IndexClickListener.IndexCallback callback;

  public final int index;

  public IndexClickListener(IndexClickListener.IndexCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public final void onClick(android.view.View view) {
    callback.onIndexSelected(index);
  }

  public interface IndexCallback {
    void onIndexSelected(int index);
  }
}
