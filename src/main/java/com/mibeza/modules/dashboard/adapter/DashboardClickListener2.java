/*
 * Routes clicks from three kinds of owner, chosen by the type code: category thumbnails, live feed
 * rows, and the cancel control of a snooze window on a Bank object. For the first two kinds, it
 * reads the owner's fields when the click happens. It shows a login dialog when the stored
 * preference reports a first login, and otherwise starts a seasons or player screen with extras
 * taken from the clicked item. The owner is cast to the class its type implies, so pairing an
 * owner with the wrong type throws ClassCastException on click.
 */
package com.mibeza.modules.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.liveplayer.LivePlayer;
import com.mibeza.model.CatThumburl;
import com.mibeza.model.SearchTag;
import com.mibeza.model.Thumburl;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.modules.seasons.SeasonsActivity;
import com.payu.custombrowser.Bank;

// type 0: category thumbnail, 1: live feed item, otherwise: cancel of the PayU snooze window
public final class DashboardClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for a CategoryThumbAdapter owner, 1 for a LiveFeedAdapter,
     * and any other value for a Bank.
     */
    public final int type;
    public final Object owner;
    /**
     * Index into the owner's list for types 0 and 1. In the default branch, a value of 2 also
     * kills the snooze service.
     */
    public final int position;

    public DashboardClickListener2(Object owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CategoryThumbAdapter adapter = (CategoryThumbAdapter) owner;
                SearchTag tag = adapter.searchTags.get(position);
                // sub_count picks the target. A count above zero opens SeasonsActivity, exactly
                // zero opens ExoplayerActivity with a category id, and a negative count opens
                // ExoplayerActivity with an entry id.
                if (tag.getSub_count() > 0) {
                    // A first-login user gets the login dialog instead. The cast means the
                    // adapter's activity must be an AppCompatActivity.
                    if (adapter.repository.isFirstLogin()) {
                        LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                        loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) adapter.activity).getSupportFragmentManager(), "LoginDialog");
                    } else {
                        Intent intent = new Intent(adapter.activity, SeasonsActivity.class);
                        CatThumburl catThumburl = tag.getCat_thumburl();
                        Thumburl thumburl = tag.getThumburl();
                        // First usable image: custom url, category horizontal/vertical, then horizontal/vertical thumb
                        if (tag.getT_custom_url() != null && tag.getT_custom_url().length() > 0
                                && !kotlin.text.StringsKt.isBlank(tag.getT_custom_url())) {
                            intent.putExtra("thumb", tag.getT_custom_url());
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
                        // If none of the five candidates passed, the intent carries no thumb
                        // extra. The name and the id, converted with String.valueOf, are always
                        // added.
                        intent.putExtra("categoryName", tag.getName());
                        intent.putExtra("categoryID", String.valueOf(tag.getId()));
                        adapter.activity.startActivity(intent);
                    }
                } else if (tag.getSub_count() == 0) {
                    if (adapter.repository.isFirstLogin()) {
                        LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                        loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) adapter.activity).getSupportFragmentManager(), "LoginDialog");
                    } else {
                        Intent intent = new Intent(adapter.activity, ExoplayerActivity.class);
                        // The medium URL is passed as returned, without the blank checks used in
                        // the branch above.
                        intent.putExtra("thumb", tag.getT_medium_url());
                        intent.putExtra("categoryID", String.valueOf(tag.getId()));
                        adapter.activity.startActivity(intent);
                    }
                } else if (adapter.repository.isFirstLogin()) {
                    LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                    loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) adapter.activity).getSupportFragmentManager(), "LoginDialog");
                } else {
                    Intent intent = new Intent(adapter.activity, ExoplayerActivity.class);
                    Thumburl thumburl = tag.getThumburl();
                    // A missing Thumburl gives a null thumb extra.
                    intent.putExtra("thumb", thumburl != null ? thumburl.getH_thumburl() : null);
                    // Tags with a negative count are played by entry id, not category id, under
                    // the key entryId.
                    intent.putExtra("entryId", String.valueOf(tag.getEntryid()));
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            case 1: {
                LiveFeedAdapter adapter = (LiveFeedAdapter) owner;
                // Live rows check the adapter's sessionRepository for the first-login state.
                if (adapter.sessionRepository.isFirstLogin()) {
                    LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
                    loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) adapter.activity).getSupportFragmentManager(), "LoginDialog");
                } else {
                    Intent intent = new Intent(adapter.activity, LivePlayer.class);
                    // Each extra reads liveFeeds at position again when the click happens, so the
                    // list must still hold that index.
                    intent.putExtra("thumburl", adapter.liveFeeds.get(position).getThumbnail());
                    intent.putExtra("entryid", adapter.liveFeeds.get(position).getEntryid());
                    // fragmenttype is always Live for clicks from this branch.
                    intent.putExtra("fragmenttype", "Live");
                    intent.putExtra("downloadUrl", adapter.liveFeeds.get(position).getDownloadurl());
                    intent.putExtra("Description", adapter.liveFeeds.get(position).getLongdescription());
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            default: {
                Bank bank = (Bank) owner;
                String version = Bank.Version;
                // Snooze clicks are counted separately for the backward journey and the forward
                // one.
                if (bank.backwardJourneyStarted) {
                    bank.snoozeCountBackwardJourney++;
                } else {
                    bank.snoozeCount++;
                }
                // Interaction time is logged as -1 on every cancel. The window action event is
                // logged only outside the backward journey.
                bank.addEventAnalytics("snooze_interaction_time", "-1");
                if (!bank.backwardJourneyStarted) {
                    bank.addEventAnalytics("snooze_window_action", "snooze_cancel_window_click");
                }
                // Position 2 stops the snooze service before the window is dismissed. Any other
                // value only dismisses it.
                if (position == 2) {
                    bank.killSnoozeService();
                }
                bank.dismissSnoozeWindow();
                return;
            }
        }
    }
}
