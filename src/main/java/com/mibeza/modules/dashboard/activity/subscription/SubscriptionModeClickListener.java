/*
 * Carries two untyped objects whose meaning depends on type, cast only when clicked. For 0 they
 * must be a Dialog and a SubscriptionActivity; for any other type, a HomeCategoryViewHolder and
 * its HomeCategoryAdapter. A wrong pairing throws ClassCastException on click.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.model.HomeData;
import com.mibeza.modules.dashboard.adapter.HomeCategoryAdapter;

/* Shared click listener: type 0 closes the subscription dialog and activity, any other type handles a home category item. */
public final class SubscriptionModeClickListener implements View.OnClickListener {
  public final int type;
  public final Object first;
  public final Object second;

  public SubscriptionModeClickListener(Object obj, Object obj2, int i) {
    this.type = i;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        Dialog dialog = (Dialog) this.first;
        Activity activity = (SubscriptionActivity) this.second;
        int defaultValue = SubscriptionActivity.DEFAULT_VALUE;
        dialog.dismiss();
        // The dialog is dismissed before finish(), so it is closed before the activity finishes.
        activity.finish();
        return;
      }
      default: {
        RecyclerView.ViewHolder holder = (HomeCategoryAdapter.HomeCategoryViewHolder) this.first;
        PagingDataAdapter adapter = (HomeCategoryAdapter) this.second;
        int defaultValue = HomeCategoryAdapter.HomeCategoryViewHolder.VIEW_TYPE;
        int position = holder.getBindingAdapterPosition();
        // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or its
        // item is being removed. peek therefore runs only for a real position, and it reads a
        // loaded item without triggering a page load.
        if (position != -1) {
            HomeData homeData = (HomeData) adapter.peek(position);
        }
        return;
      }
    }
  }
}
