/*
 * Serves as the click listener for two RecyclerView adapters. Each constructor fixes a type code
 * (0 for the left menu, 1 for search tags) and stores the adapter, the bound position and the
 * holder. For left-menu rows, onClick reports the category name to the adapter's listener. For
 * tags, it picks a destination from the adapter's category type and the tapped item's sub_count:
 * the season list, the video player or the live player. On every path except live, a first login
 * shows a login dialog instead.
 */
package com.mibeza.modules.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.liveplayer.LivePlayer;
import com.mibeza.model.CatThumburl;
import com.mibeza.model.Thumburl;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.modules.seasons.SeasonsActivity;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Position captured at bind time; some reads below use it, while others ask the holder for its
     * current adapter position.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    /**
     * Left-menu form; the position comes before the holder here but after it in the tag
     * constructor.
     */
    public CategoryClickListener(LeftMenuAdapter adapter, int position, LeftMenuAdapter.LeftMenuViewHolder holder) {
        this.type = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public CategoryClickListener(HomeSearchTagAdapter adapter, HomeSearchTagAdapter.HomeSearchTagViewHolder holder,
            int position) {
        this.type = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View v10) {
        // Code 0 handles left-menu rows; every other code handles search-tag rows.
        switch (this.type) {
            case 0: {
                LeftMenuAdapter menuAdapter = (LeftMenuAdapter) this.adapter;
                int index = this.position;
                RecyclerView.ViewHolder menuHolder = (LeftMenuAdapter.LeftMenuViewHolder) this.holder;
                LeftMenuAdapter.OnCategoryClickListener listener = menuAdapter.listener;
                // Reads the name at the bind-time index, so the list must still hold that index
                // when the row is tapped.
                String catName = menuAdapter.items.get(index).getCat_name();
                menuHolder.getAdapterPosition();
                listener.onCategorySelected(catName);
                return;
            }
            default: {
                HomeSearchTagAdapter tagAdapter = (HomeSearchTagAdapter) this.adapter;
                RecyclerView.ViewHolder tagHolder = (HomeSearchTagAdapter.HomeSearchTagViewHolder) this.holder;
                int index = this.position;
                String catType = tagAdapter.homeData.getCat_type();
                // areEqual accepts null, so a null category type is not a series and falls through
                // to the live and player checks.
                boolean isSeries = kotlin.jvm.internal.Intrinsics.areEqual(catType, "ser")
                        || kotlin.jvm.internal.Intrinsics.areEqual(catType, "sh")
                        || kotlin.jvm.internal.Intrinsics.areEqual(catType, "sea");
                // Series with sub entries open the season list, series without them and other items play directly
                if (isSeries && tagAdapter.tags.get(tagHolder.getAdapterPosition()).getSub_count() > 0) {
                    // On a first login, the login dialog is shown on the adapter's activity, which
                    // must be an AppCompatActivity, and no screen is opened.
                    if (tagAdapter.repository.isFirstLogin()) {
                        new LoginPopDialogFragment()
                                .show(((androidx.appcompat.app.AppCompatActivity) tagAdapter.activity).getSupportFragmentManager(), "LoginDialog");
                    } else {
                        Intent intent = new Intent(tagAdapter.context, SeasonsActivity.class);
                        // Thumbnail fields are read at the captured position, while the name and
                        // ID below are read at the index tagHolder.getAdapterPosition() returns.
                        String customUrl = tagAdapter.tags.get(index).getT_custom_url();
                        CatThumburl catThumburl = tagAdapter.tags.get(index).getCat_thumburl();
                        Thumburl thumburl = tagAdapter.tags.get(index).getThumburl();
                        // Pick the first usable thumbnail: custom, category horizontal/vertical, then item horizontal/vertical
                        if (customUrl != null && customUrl.length() > 0 && !kotlin.text.StringsKt.isBlank(customUrl)) {
                            intent.putExtra("thumb", customUrl);
                        } else if (catThumburl != null && catThumburl.getH_catthumburl() != null
                                && !kotlin.text.StringsKt.isBlank(catThumburl.getH_catthumburl())
                                && catThumburl.getH_catthumburl().length() > 0) {
                            intent.putExtra("thumb", catThumburl.getH_catthumburl());
                        } else if (catThumburl != null && catThumburl.getV_catthumburl() != null
                                && !kotlin.text.StringsKt.isBlank(catThumburl.getV_catthumburl())
                                && catThumburl.getV_catthumburl().length() > 0) {
                            intent.putExtra("thumb", catThumburl.getV_catthumburl());
                        } else if (thumburl != null && thumburl.getH_thumburl() != null
                                && !kotlin.text.StringsKt.isBlank(thumburl.getH_thumburl())
                                && thumburl.getH_thumburl().length() > 0) {
                            intent.putExtra("thumb", thumburl.getH_thumburl());
                        } else if (thumburl != null && thumburl.getV_thumburl() != null
                                && !kotlin.text.StringsKt.isBlank(thumburl.getV_thumburl())
                                && thumburl.getV_thumburl().length() > 0) {
                            intent.putExtra("thumb", thumburl.getV_thumburl());
                        }
                        // The ID is sent as a String through String.valueOf, so the season screen
                        // receives a string extra.
                        intent.putExtra("categoryName", tagAdapter.tags.get(tagHolder.getAdapterPosition()).getName());
                        intent.putExtra("categoryID", String.valueOf(tagAdapter.tags.get(tagHolder.getAdapterPosition()).getId()));
                        tagAdapter.context.startActivity(intent);
                    }
                } else if (isSeries && tagAdapter.tags.get(tagHolder.getAdapterPosition()).getSub_count() == 0) {
                    if (tagAdapter.repository.isFirstLogin()) {
                        new LoginPopDialogFragment()
                                .show(((androidx.appcompat.app.AppCompatActivity) tagAdapter.activity).getSupportFragmentManager(), "LoginDialog");
                    } else {
                        Intent intent = new Intent(tagAdapter.context, ExoplayerActivity.class);
                        // Unlike the season path, the thumbnail is the item's medium URL, no name
                        // is sent, and the item is identified by categoryID.
                        intent.putExtra("thumb", tagAdapter.tags.get(tagHolder.getAdapterPosition()).getT_medium_url());
                        intent.putExtra("categoryID", String.valueOf(tagAdapter.tags.get(tagHolder.getAdapterPosition()).getId()));
                        tagAdapter.context.startActivity(intent);
                    }
                } else if (kotlin.text.StringsKt.equals(catType, "live", true)) {
                    Intent intent = new Intent(tagAdapter.context, LivePlayer.class);
                    Thumburl thumburl = tagAdapter.tags.get(index).getThumburl();
                    // Only the horizontal thumbnail is passed, or null when the item has no
                    // thumburl, together with the download URL, both read at the bind-time index.
                    intent.putExtra("thumburl", thumburl != null ? thumburl.getH_thumburl() : null);
                    intent.putExtra("downloadUrl", tagAdapter.tags.get(index).getDownloadUrl());
                    tagAdapter.context.startActivity(intent);
                } else if (tagAdapter.repository.isFirstLogin()) {
                    new LoginPopDialogFragment()
                            .show(((androidx.appcompat.app.AppCompatActivity) tagAdapter.activity).getSupportFragmentManager(), "LoginDialog");
                } else {
                    // Every remaining type plays a single entry, identified by "entryId" instead
                    // of categoryID.
                    Intent intent = new Intent(tagAdapter.context, ExoplayerActivity.class);
                    Thumburl thumburl = tagAdapter.tags.get(tagHolder.getAdapterPosition()).getThumburl();
                    intent.putExtra("thumb", thumburl != null ? thumburl.getH_thumburl() : null);
                    intent.putExtra("entryId", String.valueOf(tagAdapter.tags.get(tagHolder.getAdapterPosition()).getEntryid()));
                    tagAdapter.context.startActivity(intent);
                }
                return;
            }
        }
    }
}
