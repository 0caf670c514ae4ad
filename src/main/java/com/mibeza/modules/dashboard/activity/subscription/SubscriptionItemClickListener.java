/*
 * Handles item clicks for four adapters, picked by type and reached by a cast. Type 0 selects a
 * plan in SubscriptionPlanAdapter, and type 1 opens a PdfAdapter item's URL in an external PDF
 * viewer. Type 2 opens a CategoryAdapter category in ViewMoreActivity or ViewMoreSeasonsActivity.
 * Any other value plays a SeasonItemAdapter entry, or asks for login. Adapter and position are
 * captured when the listener is built, so a click acts on the position bound then.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.model.Thumburl;
import com.mibeza.modules.dashboard.adapter.CategoryAdapter;
import com.mibeza.modules.dashboard.adapter.PdfAdapter;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreActivity;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreSeasonsActivity;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.modules.seasons.SeasonItemAdapter;

import java.io.Serializable;

/* Shared item click listener; the type selects which adapter it belongs to. */
public final class SubscriptionItemClickListener implements View.OnClickListener {
  /**
   * Must match the runtime class of adapter; a mismatch throws ClassCastException on click.
   */
  public final int type;
  public final RecyclerView.Adapter adapter;
  public final int position;

  /**
   * Arguments come as adapter, position, then type. Example: SubscriptionPlanAdapter passes (this,
   * position, 0).
   */
  public SubscriptionItemClickListener(RecyclerView.Adapter adapter, int i, int type) {
    this.type = type;
    this.adapter = adapter;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        SubscriptionPlanAdapter planAdapter = (SubscriptionPlanAdapter) adapter;
        int pos = position;
        // The listener hears of the plan before selectedPosition changes. notifyDataSetChanged
        // then rebinds every row, so the old row loses its highlight and the new one gains it.
        planAdapter.listener.onPlanSelected(planAdapter.subscriptionResponse, pos);
        planAdapter.selectedPosition = pos;
        planAdapter.notifyDataSetChanged();
        return;
      }
      case 1: {
        PdfAdapter pdfAdapter = (PdfAdapter) adapter;
        int pos = position;
        // The item's URL is used as-is as the data of a VIEW intent typed application/pdf, so
        // whatever installed app handles that type opens it.
        Uri uri = Uri.parse(pdfAdapter.items.get(pos).getUrl());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(67108864);
        intent.setDataAndType(uri, "application/pdf");
        try {
          pdfAdapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // No app available to open the PDF; ignore the click.
        }
        return;
      }
      case 2: {
        CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
        int pos = position;
        // areEqual is null-safe, so a null cat_type takes the else branch. Example: cat_type "cat"
        // opens ViewMoreActivity with id and name extras; any other value opens
        // ViewMoreSeasonsActivity with the search tag list as well.
        if (kotlin.jvm.internal.Intrinsics.areEqual(categoryAdapter.categories.get(pos).getCat_type(), "cat")) {
          Intent intent = new Intent(categoryAdapter.activity, ViewMoreActivity.class);
          // Calls toString() on the category id, so the id must be non-null here; the else branch
          // stores it directly.
          intent.putExtra("categoryID", categoryAdapter.categories.get(pos).getCategoryid().toString());
          intent.putExtra("categoryName", com.facebook.internal.f.b(categoryAdapter.categories.get(pos).getTitle_tag_name()));
          categoryAdapter.activity.startActivity(intent);
        } else {
          Bundle bundle = new Bundle();
          // The tag list is cast to Serializable, so its runtime type must implement Serializable
          // or the cast throws.
          bundle.putSerializable("categorylist", (Serializable) categoryAdapter.categories.get(pos).getSearch_tag());
          bundle.putString("catType", categoryAdapter.categories.get(pos).getCat_type());
          bundle.putString("categoryID", categoryAdapter.categories.get(pos).getCategoryid());
          bundle.putString("categoryName", categoryAdapter.categories.get(pos).getTitle_tag_name());
          Intent intent = new Intent(categoryAdapter.activity, ViewMoreSeasonsActivity.class);
          intent.putExtras(bundle);
          categoryAdapter.activity.startActivity(intent);
        }
        return;
      }
      default: {
        SeasonItemAdapter seasonAdapter = (SeasonItemAdapter) adapter;
        int pos = position;
        // While isFirstLogin is true, a click only shows the login dialog. activity must then be an
        // AppCompatActivity.
        if (seasonAdapter.repository.isFirstLogin()) {
          new LoginPopDialogFragment()
                  .show(((AppCompatActivity) seasonAdapter.activity).getSupportFragmentManager(), "LoginDialog");
        } else {
          Intent intent = new Intent(seasonAdapter.activity, ExoplayerActivity.class);
          Thumburl thumburl = seasonAdapter.searchTags.get(pos).getThumburl();
          // A missing thumburl puts a null "thumb" extra instead of failing.
          intent.putExtra("thumb", thumburl != null ? thumburl.getH_thumburl() : null);
          intent.putExtra("entryId", String.valueOf(seasonAdapter.searchTags.get(pos).getEntryid()));
          seasonAdapter.activity.startActivity(intent);
        }
        return;
      }
    }
  }
}
