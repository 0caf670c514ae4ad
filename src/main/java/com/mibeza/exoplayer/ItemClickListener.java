/*
 * Handles a tap on one list row by branching on which adapter built that row. For a
 * related-content row it passes the entry id to that adapter's EntryClickListener. For a
 * search-tag row it reads the adapter's category type, the tag at the stored position and the
 * repository's first-login flag. It then either shows a login dialog or starts the seasons screen,
 * the live player or the ExoPlayer screen, with extras taken from the tag. The adapter and
 * position are fixed when the listener is built, and the tag is read again from the adapter's list
 * on each click.
 */
package com.mibeza.exoplayer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.liveplayer.LivePlayer;
import com.mibeza.modules.dashboard.adapter.SearchTagAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.modules.seasons.SeasonsActivity;

/**
 * One instance is made per bound row, and type picks the cast used in onClick, so a type that
 * doesn't match the adapter's real class fails with a ClassCastException on the first tap.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects which adapter the click belongs to: 0 for {@link RelatedAdapter}, otherwise {@link SearchTagAdapter}
     */
    public final int type;
    /**
     * The adapter is cast to the concrete class chosen by type, and position indexes that
     * adapter's data list at click time, not at bind time.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * @param adapter  Adapter to handle a view holder
     * @param position position
     * @param type     type
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                final RelatedAdapter this_ = (RelatedAdapter) adapter;
                final int pos = position;
                {
                    RelatedAdapter.EntryClickListener entryClickListener = this_.listener;
                    this_.response.getData().get(pos).getThumburl().getH_thumburl();
                    // Only the entry id is sent on; the listener passed to RelatedAdapter's
                    // constructor decides what to open.
                    entryClickListener.onEntryClick(this_.response.getData().get(pos).getEntryid());
                }
                break;
            }

            default: {
                final SearchTagAdapter this_ = (SearchTagAdapter) adapter;
                final int pos = position;
                {
                    // Series-like categories ("ser", "sh", "sea") are matched exactly and
                    // case-sensitively; areEqual also accepts a null category type, which then
                    // goes to the non-series branch at the end.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this_.category.getCat_type(), "ser") || kotlin.jvm.internal.Intrinsics.areEqual(this_.category.getCat_type(), "sh") || kotlin.jvm.internal.Intrinsics.areEqual(this_.category.getCat_type(), "sea")) {
                        // A tag with a positive sub-item count opens the seasons list instead of
                        // playing anything directly.
                        if (this_.tags.get(pos).getSub_count() > 0) {

                            // While the repository reports a first login, only the login dialog is
                            // shown and no screen is started on this tap.
                            if (this_.repository.isFirstLogin()) {
                                LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                                loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) this_.fragmentManager).getSupportFragmentManager(), "LoginDialog");
                            } else {
                                Intent intent = new Intent(this_.context, SeasonsActivity.class);
                                {
                                    {
                                        // The thumb extra comes from the first usable URL in this
                                        // order: the tag's custom URL, the category's horizontal
                                        // URL, the category's vertical URL, the item's horizontal
                                        // URL, then the item's vertical URL. A URL counts only if
                                        // it is non-null and not blank. If none qualifies,
                                        // SeasonsActivity gets no thumb extra.
                                        if (this_.tags.get(pos).getT_custom_url() != null && this_.tags.get(pos).getT_custom_url().length() > 0 && !kotlin.text.StringsKt.isBlank(this_.tags.get(pos).getT_custom_url())) {
                                            intent.putExtra("thumb", this_.tags.get(pos).getT_custom_url());
                                        } else {
                                            if (this_.tags.get(pos).getCat_thumburl() != null && this_.tags.get(pos).getCat_thumburl().getH_catthumburl() != null && !kotlin.text.StringsKt.isBlank(this_.tags.get(pos).getCat_thumburl().getH_catthumburl()) && this_.tags.get(pos).getCat_thumburl().getH_catthumburl().length() > 0) {
                                                intent.putExtra("thumb", this_.tags.get(pos).getCat_thumburl().getH_catthumburl());
                                            } else {
                                                if (this_.tags.get(pos).getCat_thumburl() != null && this_.tags.get(pos).getCat_thumburl().getV_catthumburl() != null && !kotlin.text.StringsKt.isBlank(this_.tags.get(pos).getCat_thumburl().getV_catthumburl()) && this_.tags.get(pos).getCat_thumburl().getV_catthumburl().length() > 0) {
                                                    intent.putExtra("thumb", this_.tags.get(pos).getCat_thumburl().getV_catthumburl());
                                                } else {
                                                    if (this_.tags.get(pos).getThumburl() != null && this_.tags.get(pos).getThumburl().getH_thumburl() != null && !kotlin.text.StringsKt.isBlank(this_.tags.get(pos).getThumburl().getH_thumburl()) && this_.tags.get(pos).getThumburl().getH_thumburl().length() > 0) {
                                                        intent.putExtra("thumb", this_.tags.get(pos).getThumburl().getH_thumburl());
                                                    } else {
                                                        if (this_.tags.get(pos).getThumburl() != null && this_.tags.get(pos).getThumburl().getV_thumburl() != null && !kotlin.text.StringsKt.isBlank(this_.tags.get(pos).getThumburl().getV_thumburl()) && this_.tags.get(pos).getThumburl().getV_thumburl().length() > 0) {
                                                            intent.putExtra("thumb", this_.tags.get(pos).getThumburl().getV_thumburl());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                intent.putExtra("categoryName", this_.tags.get(pos).getName());
                                // The numeric id is sent as a String, for example id 42 becomes
                                // "42", so the receiver reads it as a string extra.
                                intent.putExtra("categoryID", String.valueOf(this_.tags.get(pos).getId()));
                                this_.context.startActivity(intent);
                            }
                        } else {
                            // In this branch sub_count is zero or below, so this test passes only
                            // for a negative count. A count of exactly zero goes to the
                            // login-or-play branch further down.
                            if (this_.tags.get(pos).getSub_count() != 0) {
                                // "live" is compared ignoring case, so "Live" or "LIVE" also opens
                                // the live player, and that path skips the first-login check.
                                if (kotlin.text.StringsKt.equals(this_.category.getCat_type(), "live", true)) {
                                    Intent intent = new Intent(this_.context, LivePlayer.class);
                                    {
                                        {
                                            // thumburl is null when the tag has no thumburl
                                            // object; downloadUrl is passed on unchanged.
                                            intent.putExtra("thumburl", this_.tags.get(pos).getThumburl() != null ? this_.tags.get(pos).getThumburl().getH_thumburl() : null);
                                            intent.putExtra("downloadUrl", this_.tags.get(pos).getDownloadUrl());
                                        }
                                    }
                                    this_.context.startActivity(intent);
                                } else if (this_.repository.isFirstLogin()) {
                                    LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                                    loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) this_.context).getSupportFragmentManager(), "LoginDialog");
                                } else {
                                    Intent intent = new Intent(this_.context, ExoplayerActivity.class);
                                    {
                                        {
                                            // Plays a single entry: the horizontal thumbnail, or
                                            // null, and the entry id converted to a String.
                                            intent.putExtra("thumb", this_.tags.get(pos).getThumburl() != null ? this_.tags.get(pos).getThumburl().getH_thumburl() : null);
                                            intent.putExtra("entryId", String.valueOf(this_.tags.get(pos).getEntryid()));
                                        }
                                    }
                                    this_.context.startActivity(intent);
                                }
                            } else if (this_.repository.isFirstLogin()) {
                                LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                                loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) this_.fragmentManager).getSupportFragmentManager(), "LoginDialog");
                            } else {
                                // For a zero-count tag the player gets the tag's medium URL as
                                // thumb and a category id in place of an entry id.
                                Intent intent = new Intent(this_.context, ExoplayerActivity.class);
                                {
                                    {
                                        intent.putExtra("thumb", this_.tags.get(pos).getT_medium_url());
                                        intent.putExtra("categoryID", String.valueOf(this_.tags.get(pos).getId()));
                                    }
                                }
                                this_.context.startActivity(intent);
                            }
                        }
                    } else {
                        // Categories outside the series types follow the same live, then login,
                        // then play rule as negative counts above, with no sub_count check.
                        if (kotlin.text.StringsKt.equals(this_.category.getCat_type(), "live", true)) {
                            Intent intent = new Intent(this_.context, LivePlayer.class);
                            {
                                {
                                    intent.putExtra("thumburl", this_.tags.get(pos).getThumburl() != null ? this_.tags.get(pos).getThumburl().getH_thumburl() : null);
                                    intent.putExtra("downloadUrl", this_.tags.get(pos).getDownloadUrl());
                                }
                            }
                            this_.context.startActivity(intent);
                        } else if (this_.repository.isFirstLogin()) {
                            LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                            loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) this_.context).getSupportFragmentManager(), "LoginDialog");
                        } else {
                            Intent intent = new Intent(this_.context, ExoplayerActivity.class);
                            {
                                {
                                    intent.putExtra("thumb", this_.tags.get(pos).getThumburl() != null ? this_.tags.get(pos).getThumburl().getH_thumburl() : null);
                                    intent.putExtra("entryId", String.valueOf(this_.tags.get(pos).getEntryid()));
                                }
                            }
                            this_.context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
